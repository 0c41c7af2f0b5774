/*
 * Carries one diet task from the task list: an integer id, display name, picture path, a finished
 * flag, the qr mode and a unit string. All members are plain accessors with no checks, so nothing
 * here limits qr to the values named in the class comment.
 */
package com.android.scjkgj.bean.HealthManager;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 饮食任务（/app/UserDiet/AllTasks 列表中的一项）
 * qr: 1 直接完成，2/3 需要选择食用量
 */
public class DietTaskEntity extends BaseEntity {
    private int id;
    private String name;
    private String picture;
    /**
     * Defaults to false, so a task whose data lacks this field reads as unfinished.
     */
    private boolean finished;
    private int qr;
    private String unit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getQr() {
        return qr;
    }

    public void setQr(int qr) {
        this.qr = qr;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
