package com.android.scjkgj.activitys.me.presenter;

/**
 * 我的页面presenter
 */
public interface MePresenter {

    //获取关联用户档案（同时刷新积分）
    void getUserAssociatedArchive();

    //获取个人评估报告
    void getMyEvaluateReport();

    //获取服务网页入口，type 0 转诊，其他 服务包
    void getServiceWebUrl(int type);
}
