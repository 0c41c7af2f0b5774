/*
 * Maps an x-axis position to a label from the given array. It returns an empty label for any
 * position outside the array or whose entry is null.
 */
package com.android.scjkgj.activitys.healthmanage.step.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X 轴标签：按下标取日期文字，没有对应日期时为空
 */
public class XAxisValueFormatter implements IAxisValueFormatter {

    private String[] labels;

    public XAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero: 2.7 picks labels[2], and -0.5 becomes 0 and picks
        // labels[0] rather than the empty label.
        int index = (int) value;
        if (labels == null || index < 0 || index >= labels.length || labels[index] == null) {
            return "";
        }
        return labels[index];
    }

    public int getDecimalDigits() {
        return 0;
    }
}
