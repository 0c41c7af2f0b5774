/*
 * Groups a list of MedicinePreEntity records with string time, period and remind id values and a
 * disabled flag, all exposed through plain getters and setters. Unlike the schedule beans it
 * extends no base class.
 */
package com.android.scjkgj.bean.medicine;

import java.util.List;

public class MedicineEntity {
    private List<MedicinePreEntity> prescriptions;//药品列表
    private String time;
    private String period;

    private String remindId;
    /**
     * Starts false, so a new entity is not disabled until setDisabled(true) is called.
     */
    private boolean disabled;


    public List<MedicinePreEntity> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(List<MedicinePreEntity> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
