/*
 * Holds one reading for BloodPressureEntity: an int id, a long time, Crest and Trough values, a
 * rate, a creator id and a drugUsed flag, all as get/set pairs.
 */
package com.android.scjkgj.bean.bloodpressure;

public class Record {

    /**
     * creatorId has no counterpart in BpRecordEntity, and it reads 0 until set.
     */
    private int creatorId;
    /**
     * drugUsed : false
     */
    private boolean drugUsed;

    /**
     * drugUsed is a boolean, so an unset flag reads false, the same as the sample value.
     */
    public boolean isDrugUsed() {
        return drugUsed;
    }

    public void setDrugUsed(boolean drugUsed) {
        this.drugUsed = drugUsed;
    }

    /**
     * id : 319
     * time : 1477437300
     * crest : {"V":120,"I":90}
     * rate : 72
     * trough : {"V":79,"I":85}
     */

    private int id;
    private long time;
    private Crest crest;
    private Trough trough;
    private int rate;

    /**
     * id is an int here but a long in BpRecordEntity, so ids above the int range fit only the
     * latter.
     */
    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public Crest getCrest() {
        return crest;
    }

    public Trough getTrough() {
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

    public void setCrest(Crest crest) {
        this.crest = crest;
    }

    public void setTrough(Trough trough) {
        this.trough = trough;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }
}
