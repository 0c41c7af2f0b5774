// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): chart area handed to value formatters (the stand-in keeps only the size).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        this.chartWidth = width;
        this.chartHeight = height;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }
}
