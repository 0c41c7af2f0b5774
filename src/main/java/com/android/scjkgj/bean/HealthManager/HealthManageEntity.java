/*
 * Plain data holder for a health management plan: its id, name, number of days, creation time
 * string, one walking task and a list of diet items. It ties HealthManageWalkEntity and
 * HealthManageDietEntity together. None of its fields are copied, so callers share the list and
 * walk object they pass to the setters. Unlike its diet items, it is neither Serializable nor
 * Parcelable.
 */
package com.android.scjkgj.bean.HealthManager;

import java.util.ArrayList;

/**
 * 健康管理主实体
 */

public class HealthManageEntity {

    private int planId;
    private String planName;
    private int days;
    private String createdTime;
    private HealthManageWalkEntity walkTask;
    /**
     * This is null until setDiets is called; the getter returns the stored list itself, so edits
     * to that list change this plan.
     */
    private ArrayList<HealthManageDietEntity> diets;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public HealthManageWalkEntity getWalkTask() {
        return walkTask;
    }

    public void setWalkTask(HealthManageWalkEntity walkTask) {
        this.walkTask = walkTask;
    }

    public ArrayList<HealthManageDietEntity> getDiets() {
        return diets;
    }

    public void setDiets(ArrayList<HealthManageDietEntity> diets) {
        this.diets = diets;
    }
}
