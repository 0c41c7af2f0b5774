// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): an axis: range, label count, grid and formatter settings, kept as given.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected boolean mCustomAxisMax = false;
    protected boolean mCustomAxisMin = false;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    protected boolean mGridDashed = false;
    protected boolean mDrawLimitLinesBehindData = false;

    public void setValueFormatter(IAxisValueFormatter f) {
        this.mAxisValueFormatter = f;
    }

    /**
     * Returns null when none was set; MPAndroidChart then supplies a default formatter.
     */
    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /**
     * The count is stored as given, whereas MPAndroidChart clamps it to 2 through 25.
     */
    public void setLabelCount(int count, boolean force) {
        this.mLabelCount = count;
        this.mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashed = true;
    }

    /**
     * Empty body here; MPAndroidChart clears its limit lines.
     */
    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    /** the label the formatter gives for value, or the value itself */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter == null) {
            return String.valueOf(value);
        }
        return mAxisValueFormatter.getFormattedValue(value, this);
    }
}
