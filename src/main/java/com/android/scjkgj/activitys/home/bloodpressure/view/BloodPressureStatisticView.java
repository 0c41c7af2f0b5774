/*
 * Callbacks that receive blood-pressure records together with their day period, or a failure
 * message.
 */
package com.android.scjkgj.activitys.home.bloodpressure.view;

import com.android.scjkgj.bean.bloodpressure.BloodPressureEntity;

public interface BloodPressureStatisticView {

    void getRecordSuc(BloodPressureEntity bloodPressureResp, int lastDays);

    void getRecordFail(String msg);
}
