package com.android.scjkgj.activitys.home.healthrecord.presenter;

/**
 * 随访记录
 */
public interface VistorRecordPresenter {

    /**
     * 分页获取某一类随访记录
     */
    void getAppointFeaturesList(int type, int userId, int page);

    /**
     * 获取当前登录用户的token
     */
    void getOnLineToken();
}
