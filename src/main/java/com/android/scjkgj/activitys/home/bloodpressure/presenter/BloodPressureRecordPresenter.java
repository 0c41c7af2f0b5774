/*
 * Contract for requesting one user's blood pressure records over the last given number of days.
 */
package com.android.scjkgj.activitys.home.bloodpressure.presenter;

public interface BloodPressureRecordPresenter {
    void getRecordByLastDays(int remoteUserId,int days);
}
