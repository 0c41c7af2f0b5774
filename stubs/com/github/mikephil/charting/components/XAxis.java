// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the horizontal axis.
package com.github.mikephil.charting.components;

/**
 * The position is only stored here; no renderer reads it.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping = false;

    public void setPosition(XAxisPosition pos) {
        this.mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /**
     * The flag is only stored here; nothing reads it.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
        this.mAvoidFirstLastClipping = enabled;
    }
}
