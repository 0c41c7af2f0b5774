/*
 * Receives the statistics request result: a summary record on success, or a failure message.
 */
package com.android.scjkgj.activitys.home.bloodsugar.view;

import com.android.scjkgj.bean.bloodsugar.StatisticRecord;

public interface BloodSugarStatisticView {

    void getStatisticRecordSuc(StatisticRecord response);

    void getStatisticRecordFail(String msg);
}
