package com.android.scjkgj.activitys.home.healthrecord.presenter;

/**
 * 随访类别
 */
public interface VisitTypeRecordPresenter {

    /**
     * 获取指定用户的随访类别
     */
    void getAppointedUserList(int userId);
}
