/*
 * Holds one day's step count as two strings, date and steps, with plain getters and setters;
 * nothing here parses or checks either value.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 某一天的步数记录
 */
public class DaySteps extends BaseEntity {
    private String date;
    private String steps;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }
}
