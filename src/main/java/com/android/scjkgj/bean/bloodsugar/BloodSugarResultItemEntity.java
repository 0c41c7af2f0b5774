/*
 * Describes one entry with an int id, a long time, an int period and a nested
 * BloodSugarResultItemValueEntity, stored and returned as given.
 */
package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

public class  BloodSugarResultItemEntity extends BaseEntity{
    private int id ;
    /**
     * Kept as a long with no unit conversion here, the same type SugarGroupItemEntity uses; Record
     * stores its time as a double instead.
     */
    private long time ;
    private int period ;
    /**
     * Null until setValue runs, and getValue returns this same object, not a copy.
     */
    private BloodSugarResultItemValueEntity value ;

    public int getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    public long getTime() {
        return time;
    }

    public BloodSugarResultItemValueEntity getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setValue(BloodSugarResultItemValueEntity value) {
        this.value = value;
    }
}
