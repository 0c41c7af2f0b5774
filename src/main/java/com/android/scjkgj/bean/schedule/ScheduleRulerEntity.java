/*
 * Stores four string reminder settings, reminderBefore, remindTime, LMP and AMC, filled one by one
 * through setters or all at once through the four-argument constructor.
 */
package com.android.scjkgj.bean.schedule;

import com.android.scjkgj.bean.BaseEntity;

public class ScheduleRulerEntity extends BaseEntity {

    private String reminderBefore;
    private String remindTime;
    private String LMP;
    private String AMC;

    public ScheduleRulerEntity() {
    }

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles; the
     * order must be reminderBefore, remindTime, LMP, AMC.
     */
    public ScheduleRulerEntity(String reminderBefore, String remindTime, String lmp, String amc) {
        this.reminderBefore = reminderBefore;
        this.remindTime = remindTime;
        LMP = lmp;
        AMC = amc;
    }

    public String getReminderBefore() {
        return reminderBefore;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getLMP() {
        return LMP;
    }

    public String getAMC() {
        return AMC;
    }

    public void setReminderBefore(String reminderBefore) {
        this.reminderBefore = reminderBefore;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setLMP(String LMP) {
        this.LMP = LMP;
    }

    public void setAMC(String AMC) {
        this.AMC = AMC;
    }
}
