/*
 * Callbacks reporting whether adding a blood-pressure record succeeded, carrying either the
 * returned indicator entity or a failure message.
 */
package com.android.scjkgj.activitys.home.bloodpressure.view;

import com.android.scjkgj.bean.bloodpressure.BpRecordIndicatorEntity;

public interface BloodPressureAddView {

    void onBloodPressureAddSuc(BpRecordIndicatorEntity bpRecordResp);

    void onBloodPressureAddFailed(String msg);
}
