/*
 * Holds one day of a health plan: a date string and that day's list of schedule entries. Both are
 * plain fields with get/set pairs, and schedules stays null until assigned.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.BaseEntity;
import com.android.scjkgj.bean.HealthManager.HealthScheduleEntity;

import java.util.List;

/**
 * 健康计划某一天的日程
 */
public class DayShedules extends BaseEntity {
    private String date;
    private List<HealthScheduleEntity> schedules;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<HealthScheduleEntity> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<HealthScheduleEntity> schedules) {
        this.schedules = schedules;
    }
}
