/*
 * Groups a list of Record readings under one long date; BloodPressureEntity holds a list of these,
 * and this class does not extend BaseEntity.
 */
package com.android.scjkgj.bean.bloodpressure;

import java.util.List;

public class Group {
    /**
     * date : 1477152000
     * records : [{"id":319,"time":1477437300,"crest":{"V":120,"I":90},"rate":72,"trough":{"V":79,"I":85},"drugUsed":false},{"id":317,"time":1477393500,"crest":{"V":110,"I":85},"rate":63,"trough":{"V":98,"I":99},"drugUsed":false}]
     */

    private long date;
    /**
     * Stays null until setRecords is called, and getRecords returns that same list.
     */
    private List<Record> records;

    public void setDate(long date) {
        this.date = date;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public long getDate() {
        return date;
    }

    public List<Record> getRecords() {
        return records;
    }
}
