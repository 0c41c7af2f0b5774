// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): base of chart parts that can be switched on and off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
