/*
 * Receives one page of history records from the paged request, or a failure message.
 */
package com.android.scjkgj.activitys.home.bloodsugar.view;

import com.android.scjkgj.bean.bloodsugar.HistoryRecord;

import java.util.List;

public interface BloodSugarHistoryView {

    void getHistoryRecordSuc(List<HistoryRecord> body);

    void getHistoryRecordFail(String msg);
}
