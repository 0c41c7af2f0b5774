/*
 * Receives the outcome of a record edit: the updated record on success, or a bare failure signal.
 */
package com.android.scjkgj.activitys.home.bloodsugar.view;

import com.android.scjkgj.bean.bloodsugar.HistoryRecord;

/**
 * Function: 更新血糖数据
 */

public interface BloodSugarUpdateView {

    void updateSuc(HistoryRecord record);

    void updateFail();
}
