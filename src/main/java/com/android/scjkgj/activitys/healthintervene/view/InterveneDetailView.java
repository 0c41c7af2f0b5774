/*
 * Callbacks through which InterveneDetailController delivers a day's plan or an error message.
 */
package com.android.scjkgj.activitys.healthintervene.view;

import com.android.scjkgj.response.healthintervene.InterveneDayPLanResponse;

public interface InterveneDetailView {
    void onGetInterveneDetailSuc(InterveneDayPLanResponse response);
    void onGetInterveneDetailFail(String msg);
}
