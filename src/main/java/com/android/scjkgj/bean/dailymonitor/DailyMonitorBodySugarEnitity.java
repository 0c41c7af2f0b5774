/*
 * Describes one glucose entry: an id, a long time, an int measuringR and two float readings,
 * afterV and fastingV, each stored as given.
 */
package com.android.scjkgj.bean.dailymonitor;

import com.android.scjkgj.bean.BaseEntity;

public class DailyMonitorBodySugarEnitity extends BaseEntity {
   private int id ;
    private long time ;
    private int  measuringR ;
    /**
     * afterV and fastingV are separate floats that default to 0.0f. If only one is set, the other
     * stays 0.0 and cannot be told apart from a measured zero.
     */
    private float afterV ;
    private float fastingV ;

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public int getMeasuringR() {
        return measuringR;
    }

    public float getAfterV() {
        return afterV;
    }

    public float getFastingV() {
        return fastingV;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMeasuringR(int measuringR) {
        this.measuringR = measuringR;
    }

    public void setAfterV(float afterV) {
        this.afterV = afterV;
    }

    public void setFastingV(float fastingV) {
        this.fastingV = fastingV;
    }
}
