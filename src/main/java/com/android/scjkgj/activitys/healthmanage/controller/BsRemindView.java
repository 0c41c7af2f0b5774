/*
 * Callbacks through which BsRemindController reports upload and task-status results.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

public interface BsRemindView {
    void uploadSuc(String verison);
    void uploadFail();
    void getTaskStatusSuc(boolean isDone);
    void getTaskStatusFailed();
}
