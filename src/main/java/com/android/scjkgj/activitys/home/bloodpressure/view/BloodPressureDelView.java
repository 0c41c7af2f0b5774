/*
 * Callbacks for loading and deleting a blood-pressure record. Each action has a success method and
 * a failure method, and failures carry a message.
 */
package com.android.scjkgj.activitys.home.bloodpressure.view;

import com.android.scjkgj.bean.bloodpressure.BpGetRecordEntity;

public interface BloodPressureDelView {
    void onBloodPressureGetSuc(BpGetRecordEntity bpGetRecordEntity);

    void onBloodPressureGetFailed(String msg);

    void onBloodPressureDelSuc();

    void onBloodPressureDelFailed(String msg);
}
