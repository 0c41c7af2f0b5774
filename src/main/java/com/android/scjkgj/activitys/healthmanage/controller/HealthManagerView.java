/*
 * Callbacks through which HealthManagerController reports the user plan result.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import com.android.scjkgj.response.healthmanage.HealthManageResponse;

public interface HealthManagerView {
    void getUserPlanSuc(HealthManageResponse response);
    void getUserPlanFail();
}
