/*
 * Groups a list of SugarGroupItemEntity entries under one long date; BloodSugarItemEntity holds a
 * list of these groups.
 */
package com.android.scjkgj.bean.bloodsugar;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;

public class SugarGroupEntity extends BaseEntity {
    private long date;
    /**
     * Null until set, and the getter hands back the same list, so edits made through it change
     * this group.
     */
    private ArrayList<SugarGroupItemEntity> records;

    public long getDate() {
        return date;
    }

    public ArrayList<SugarGroupItemEntity> getRecords() {
        return records;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setRecords(ArrayList<SugarGroupItemEntity> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // Prints each entry through SugarGroupItemEntity.toString. With a date of 0 and an empty
        // list, the result is SugarGroupEntity{date=0, records=[]}.
        return "SugarGroupEntity{" +
                "date=" + date +
                ", records=" + records +
                '}';
    }
}
