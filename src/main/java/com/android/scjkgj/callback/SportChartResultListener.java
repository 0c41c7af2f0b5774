package com.android.scjkgj.callback;

import com.android.scjkgj.response.healthmanage.LastRecordsResponse;
import com.android.scjkgj.response.healthmanage.PerMonthRecordsResponse;
import com.android.scjkgj.response.healthmanage.TodayStepsResponse;

/**
 * 获取运动数据在折线图上显示的回调
 */
public interface SportChartResultListener {
    // 获取当天运动数据成功
    void onGetTodayStepsSuc(TodayStepsResponse todayStepsResponse);
    // 获取历史运动数据成功
    void onGetLastStepsSuc(LastRecordsResponse lastRecordsResponse);
    // 获取月运动数据成功
    void onGetMonthStepsSuc(PerMonthRecordsResponse perMonthRecordsResponse);

    // 获取当天运动数据失败
    void onGetTodayStepsFail();
    //获取历史运动数据失败
    void onGetLastStepsFail();
    // 获取月运动数据失败
    void onGetMonthStepsFail();
}
