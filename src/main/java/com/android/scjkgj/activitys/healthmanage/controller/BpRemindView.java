/*
 * Callbacks that BpRemindController uses to report day-state and upload results.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

public interface BpRemindView {
    void onGetDayBpStateSuc(Boolean isBody);
    void onGetDayBpStateFailed();
    void uploadSuc(String version);
    void uploadFail();
}
