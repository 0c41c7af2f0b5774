/*
 * Holds one blood pressure reading, with an id, a time, a rate, and BpCrestEntity and
 * BpTroughEntity values, as plain get/set pairs and a toString.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

public class BpRecordEntity extends BaseEntity
{


    /**
     * id : 319
     * time : 1477437300
     * crest : {"V":120,"I":90}
     * rate : 72
     * trough : {"V":79,"I":85}
     * drugUsed : false
     */

    private BpCrestEntity crest;
    /**
     * The sample lists drugUsed, but this class has no such field, so that value is not kept here;
     * Record does have one. id and time are longs, while Record keeps its id as an int.
     */
    private long id;
    private int rate;
    private BpTroughEntity trough;
    private long time;

    public void setCrest(BpCrestEntity crest) {
        this.crest = crest;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setTrough(BpTroughEntity trough) {
        this.trough = trough;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public BpCrestEntity getCrest() {
        return crest;
    }

    public long getId() {
        return id;
    }

    public int getRate() {
        return rate;
    }

    public BpTroughEntity getTrough() {
        return trough;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString()
    {
        // The nested crest and trough print through their own toString, or as null when unset.
        return "BpRecordEntity{" +
                "crest=" + crest +
                ", id=" + id +
                ", time=" + time +
                ", rate=" + rate +
                ", trough=" + trough +
                '}';
    }
}
