/*
 * Groups a list of BpRecordEntity readings under one date value; BpBodyEntity holds a list of
 * these.
 */
package com.android.scjkgj.bean.bloodpressure;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;

public class BpGroupEntity extends BaseEntity
{

    /**
     * date : 1477152000
     * records : [{"id":319,"time":1477437300,"crest":{"V":120,"I":90},"rate":72,"trough":{"V":79,"I":85},"drugUsed":false},{"id":317,"time":1477393500,"crest":{"V":110,"I":85},"rate":63,"trough":{"V":98,"I":99},"drugUsed":false}]
     */

    private long date;
    private ArrayList<BpRecordEntity> records;

    /**
     * date is a long, as is each record's time; in the sample, every record's time is larger than
     * its group's date.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public ArrayList<BpRecordEntity> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<BpRecordEntity> records) {
        this.records = records;
    }

    @Override
    public String toString()
    {
        // Prints the nested records through their own toString, so the output includes each crest
        // and trough.
        return "BpGroupEntity{" +
                "date=" + date +
                ", records=" + records +
                '}';
    }
}
