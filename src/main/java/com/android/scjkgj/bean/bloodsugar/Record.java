/*
 * Holds an id, a time, a period and a nested Value, with plain accessors and no checks.
 */
package com.android.scjkgj.bean.bloodsugar;

public class Record {
    private int id;
    /**
     * Stored as a double, so a whole-number time stays exact only up to 2^53 (about 9.0e15); a
     * value such as 1500000000000 fits.
     */
    private double time;
    private Value value;
    private int period;

    public int getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    public double getTime() {
        return time;
    }

    public Value getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
