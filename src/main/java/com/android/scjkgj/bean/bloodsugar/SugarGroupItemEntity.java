/*
 * Describes one entry inside a SugarGroupEntity, with an int id, a long time, an int period and a
 * SugarGroupItemValueEntity value. Its fields match BloodSugarResultItemEntity, but it has its own
 * value type and a toString.
 */
package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

public class SugarGroupItemEntity extends BaseEntity {
    private int id;
    private long time;
    private int period;
    private SugarGroupItemValueEntity value;


    public int getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    public long getTime() {
        return time;
    }

    public SugarGroupItemValueEntity getValue() {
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

    public void setValue(SugarGroupItemValueEntity value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The value part delegates to SugarGroupItemValueEntity.toString. With id 3, time 0,
        // period 1, I 2 and V 5.6f, the result is SugarGroupItemEntity{id=3, time=0, period=1,
        // value=SugarGroupItemValueEntity{I=2, V=5.6}}. A null value prints as null.
        return "SugarGroupItemEntity{" +
                "id=" + id +
                ", time=" + time +
                ", period=" + period +
                ", value=" + value +
                '}';
    }
}
