/*
 * Pairs an event time string and an integer finish marker with one ScheduleListMainEntity, the
 * outer layer of a three-level schedule structure whose innermost items are
 * ScheduleListInnerEntity.
 */
package com.android.scjkgj.bean.schedule;

import com.android.scjkgj.bean.BaseEntity;

public class ScheduleListEntity extends BaseEntity {

    private String eventTime;
    private ScheduleListMainEntity data;

    /**
     * An int rather than a boolean, defaulting to 0 when unset.
     */
    private int isFinished;

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public String getEventTime() {
        return eventTime;
    }

    public ScheduleListMainEntity getData() {
        return data;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setData(ScheduleListMainEntity data) {
        this.data = data;
    }
}
