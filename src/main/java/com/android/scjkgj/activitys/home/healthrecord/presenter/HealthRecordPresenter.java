package com.android.scjkgj.activitys.home.healthrecord.presenter;

/**
 * 健康档案首页
 */
public interface HealthRecordPresenter {

    /**
     * 获取服务器上关联用户档案
     */
    void getUserAssociatedArchive();
}
