/*
 * Results of RemindController; uploadSuc receives the version text, the type and delType, in that
 * order.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import com.android.scjkgj.bean.HealthManager.RemindServerEntity;

public interface RemindView {

    public void uploadSuc(String newVersion, int version, int delType);

    public void uploadFail();

    public void serverGetSuc(RemindServerEntity entity, String tpy);

    public void serverGetFailed();
}
