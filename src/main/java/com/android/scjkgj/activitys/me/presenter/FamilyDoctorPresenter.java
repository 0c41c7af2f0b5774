package com.android.scjkgj.activitys.me.presenter;

/**
 * 我对家庭医生的评价
 */
public interface FamilyDoctorPresenter {

    //分页获取评价列表，page 从1开始
    void getDoctorList(int pageSize, int page);
}
