/*
 * Groups one day's date and weekday strings with the list of DaySubPlanEntity tasks for that day;
 * the task list stays null until set, which callers must tell apart from a day with no tasks.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;
import java.util.ArrayList;

/**
 * 某天的干预任务：日期、星期及任务列表
 */
public class InterveneHisDayPlanEntity extends BaseEntity {

    private String date;
    private String week;
    private ArrayList<DaySubPlanEntity> task;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public ArrayList<DaySubPlanEntity> getTask() {
        return task;
    }

    public void setTask(ArrayList<DaySubPlanEntity> task) {
        this.task = task;
    }

}
