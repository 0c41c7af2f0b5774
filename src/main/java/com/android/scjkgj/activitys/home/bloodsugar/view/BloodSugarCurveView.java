/*
 * Receives the curve request result: the curve data and its day window, or a failure message.
 */
package com.android.scjkgj.activitys.home.bloodsugar.view;

import com.android.scjkgj.bean.bloodsugar.CurveRecord;

public interface BloodSugarCurveView {

    void getCurveRecordSuc(CurveRecord body,int days);

    void getCurveRecordFail(String msg);
}
