// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine = false;

    /**
     * The library also offers a no-argument constructor, which gives LEFT.
     */
    public YAxis(AxisDependency position) {
        this.mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.mDrawZeroLine = drawZeroLine;
    }
}
