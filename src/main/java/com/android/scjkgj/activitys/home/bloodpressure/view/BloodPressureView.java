/*
 * Callbacks for blood-pressure index results, which pass a body entity even on failure. The view
 * is also told when an ID must be bound and given the outcome of loading members.
 */
package com.android.scjkgj.activitys.home.bloodpressure.view;

import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.bloodpressure.BpBodyEntity;

public interface BloodPressureView {
    void onBloodPressureIndexSuc(BpBodyEntity bpBodyResp);

    void onBloodPressureIndexFailed(BpBodyEntity bpBodyResp);

    void needToBindId(String descrip);

    void onGetMembers(AssUsersArchiveEntity body);

    void onGetMembersFailed();
}
