/*
 * Holds the same five fields as BpRecordEntity, typed the same way, and differs only in the class
 * name printed by toString; the two are separate types, so one cannot be passed where the other is
 * expected.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

public class BpRecordGetEntity extends BaseEntity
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
     * As in BpRecordEntity, drugUsed from the sample has no field here.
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

    /**
     * getTime and setTime come after the other accessors but behave like them, returning and
     * storing the long as given.
     */
    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    @Override
    public String toString()
    {
        return "BpRecordGetEntity{" +
                "crest=" + crest +
                ", id=" + id +
                ", time=" + time +
                ", rate=" + rate +
                ", trough=" + trough +
                '}';
    }
}
