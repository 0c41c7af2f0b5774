/*
 * Formats chart point values by casting the float to int, which truncates toward zero: 72.9 shows
 * as "72" and -3.7 as "-3".
 */
package com.android.scjkgj.activitys.healthmanage.step.widget;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 折线图节点上的数值：取整显示
 */
public class ValueFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf((int) value);
    }
}
