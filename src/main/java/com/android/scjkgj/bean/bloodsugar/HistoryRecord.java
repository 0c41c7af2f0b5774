/*
 * Holds one history entry: id, time as a long, a period code, a drug-used flag, a creator id and a
 * nested HistoryValue. If time is in epoch seconds, as the ten-digit sample 1477437300 suggests,
 * it must be multiplied by 1000 before use with Java millisecond APIs.
 */
package com.android.scjkgj.bean.bloodsugar;

/**
 * 血糖历史记录中的一条
 */
public class HistoryRecord {
    /**
     * id : 319
     * time : 1477437300
     * period : 6
     * drugUsed : false
     * creatorId : 0 (设备上传)
     * value : {"I":8,"V":"5.6"}
     */
    private int id;
    private long time;
    private int period;
    private boolean drugUsed;
    /**
     * Defaults to 0 when absent, the same value the field comment gives for a device upload, so a
     * missing field and a device upload look alike.
     */
    private int creatorId;
    private HistoryValue value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public boolean isDrugUsed() {
        return drugUsed;
    }

    public void setDrugUsed(boolean drugUsed) {
        this.drugUsed = drugUsed;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public HistoryValue getValue() {
        return value;
    }

    public void setValue(HistoryValue value) {
        this.value = value;
    }
}
