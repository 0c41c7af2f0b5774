/*
 * Plain holder for a walking task's id and target step count, used as the walk task of
 * HealthManageEntity; both values default to 0.
 */
package com.android.scjkgj.bean.HealthManager;

/**
 * 来源：已有计划
 * 设置步行计划-计划步数饮食计划
 */

public class HealthManageWalkEntity {

    private int walkId;
    private int walkSteps;

    public int getWalkId() {
        return walkId;
    }

    public void setWalkId(int walkId) {
        this.walkId = walkId;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }
}
