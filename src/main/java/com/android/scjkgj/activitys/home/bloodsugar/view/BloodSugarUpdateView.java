package com.android.scjkgj.activitys.home.bloodsugar.view;

/**
 * Function: 更新血糖数据
 */

public interface BloodSugarUpdateView {

    void updateSuc();

    /**
     * Covers both a rejected reply and a failed request.
     */
    void updateFail();
}
