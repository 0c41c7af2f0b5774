/*
 * Describes one pressure entry with an id, a long time, an int rate and two nested int pairs, a
 * BodyPresCrestEntity and a BodyPresTroughEntity. The accessors store and return references
 * directly, so crest and trough start null.
 */
package com.android.scjkgj.bean.dailymonitor;

import com.android.scjkgj.bean.BaseEntity;

public class DailyMonitorBodyPreEnitity extends BaseEntity {
    private int id ;
    private long time ;
    /**
     * crest and trough are separate objects, and nothing here checks that the crest's V is at
     * least the trough's V.
     */
    private BodyPresCrestEntity crest ;
    private BodyPresTroughEntity trough ;
    /**
     * An int that defaults to 0, so a rate that was never set reads the same as a rate of 0.
     */
    private int rate;

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public BodyPresCrestEntity getCrest() {
        return crest;
    }

    public BodyPresTroughEntity getTrough() {
        return trough;
    }

    public int getRate() {
        return rate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setCrest(BodyPresCrestEntity crest) {
        this.crest = crest;
    }

    public void setTrough(BodyPresTroughEntity trough) {
        this.trough = trough;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
