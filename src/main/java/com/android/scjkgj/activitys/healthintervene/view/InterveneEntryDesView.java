/*
 * Callbacks through which InterveneEntryController delivers the task detail response or an error
 * message.
 */
package com.android.scjkgj.activitys.healthintervene.view;

import com.android.scjkgj.response.healthintervene.InterveneEntryResponse;

public interface InterveneEntryDesView {
    void onGetInterveneEntrySuc(InterveneEntryResponse response);
    void onGetInterveneEntryFail(String msg);
}
