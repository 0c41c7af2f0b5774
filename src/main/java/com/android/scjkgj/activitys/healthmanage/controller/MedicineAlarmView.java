/*
 * Callbacks through which setMedicineAlarm reports success or a failure message.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

public interface MedicineAlarmView {

    public void setAlarmSuc();

    public void setAlarmFailed(String reason);
}
