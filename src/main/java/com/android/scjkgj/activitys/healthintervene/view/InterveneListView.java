/*
 * Callbacks through which InterveneListController reports list loading and task completion, each
 * with success and failure.
 */
package com.android.scjkgj.activitys.healthintervene.view;

import com.android.scjkgj.response.healthintervene.IntervenePlanListResponse;

public interface InterveneListView {
    void onGetInterveneListSuc(IntervenePlanListResponse response);
    void onGetInterveneListFail(String msg);
    void onFinishSuc();
    void onFinishFail(String msg);
}
