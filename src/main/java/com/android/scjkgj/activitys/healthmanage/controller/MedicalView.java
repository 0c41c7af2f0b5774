/*
 * Callbacks getMedicalDay uses to return the reminder list or a failure message.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import com.android.scjkgj.bean.medicine.MedicineEntity;

import java.util.List;

public interface MedicalView {

    public void getMedicalSuc(List<MedicineEntity> list);

    public void getMedicalFailed(String reason);
}
