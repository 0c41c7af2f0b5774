/*
 * Callbacks getPrescription uses to deliver the prescription body or a failure message.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import com.android.scjkgj.bean.PrescriptionBodyEntity;

public interface PrescriptionView {

    public void getPrescriptionSuc(PrescriptionBodyEntity list);

    public void getPrescriptionFailed(String reason);
}
