/*
 * Carries summary figures: four per-category averages, an overall average, the highs, lows and
 * normals fields with a matching rate field for each, and float min and max. Every setter stores
 * its argument unchanged, so nothing here keeps the rates consistent with the tallies or keeps min
 * at or below max. That consistency is left to whatever code fills the object.
 */
package com.android.scjkgj.bean.bloodsugar;

public class StatisticRecord {

    private double aveAfterMeal;
    private double aveBeforeMeal;
    private double aveBeforeSleep;
    private double aveFasting;
    /**
     * The averages and tallies are doubles that default to 0.0, so an unset field cannot be told
     * apart from a real zero.
     */
    private double average;
    /**
     * highRate, lowRate and normalRate are never derived from highs, lows and normals in this
     * class; each must be set separately.
     */
    private double highRate;
    private double highs;
    private double lowRate;
    private double lows;
    /**
     * Only max and min are float; when they are combined with the double fields they widen to
     * double, so 7.8f becomes 7.800000190734863.
     */
    private float max;
    private float min;
    private double normalRate;
    private double normals;

    public double getAveAfterMeal() {
        return aveAfterMeal;
    }

    public double getAveBeforeMeal() {
        return aveBeforeMeal;
    }

    public double getAveBeforeSleep() {
        return aveBeforeSleep;
    }

    public double getAveFasting() {
        return aveFasting;
    }

    public double getAverage() {
        return average;
    }

    public double getHighRate() {
        return highRate;
    }

    public double getHighs() {
        return highs;
    }

    public double getLowRate() {
        return lowRate;
    }

    public double getLows() {
        return lows;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public double getNormalRate() {
        return normalRate;
    }

    public double getNormals() {
        return normals;
    }

    public void setAveAfterMeal(double aveAfterMeal) {
        this.aveAfterMeal = aveAfterMeal;
    }

    public void setAveBeforeMeal(double aveBeforeMeal) {
        this.aveBeforeMeal = aveBeforeMeal;
    }

    public void setAveBeforeSleep(double aveBeforeSleep) {
        this.aveBeforeSleep = aveBeforeSleep;
    }

    public void setAveFasting(double aveFasting) {
        this.aveFasting = aveFasting;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public void setHighRate(double highRate) {
        this.highRate = highRate;
    }

    public void setHighs(double highs) {
        this.highs = highs;
    }

    public void setLowRate(double lowRate) {
        this.lowRate = lowRate;
    }

    public void setLows(double lows) {
        this.lows = lows;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setNormalRate(double normalRate) {
        this.normalRate = normalRate;
    }

    public void setNormals(double normals) {
        this.normals = normals;
    }
}
