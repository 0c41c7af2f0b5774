/*
 * Holds a plan's name, its start and end as strings, and an ordered ArrayList of DayPlanEntity
 * rows. Meal headings and their food rows share this one flat list and are told apart by each
 * row's canTitle flag.
 */
package com.android.scjkgj.bean.healthintervene;

import com.android.scjkgj.bean.BaseEntity;
import java.util.ArrayList;

/**
 * 干预计划任务列表
 */
public class IntervenePlanEntity extends BaseEntity {

    private String name;
    private String start;
    private String end;
    private ArrayList<DayPlanEntity> plans;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public ArrayList<DayPlanEntity> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<DayPlanEntity> plans) {
        this.plans = plans;
    }

}
