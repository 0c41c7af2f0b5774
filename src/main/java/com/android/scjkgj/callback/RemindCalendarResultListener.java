package com.android.scjkgj.callback;

import com.android.scjkgj.response.healthmanage.PerMonthForCalendarResponse;

/**
 * 获取复查提醒数据在日历上显示前的回调
 */
public interface RemindCalendarResultListener {
    // 获取血压数据成功
    void onGetBpPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar);
    // 获取血压数据失败
    void onGetBpPerMonthDataFailed();
    // 获取血糖数据成功
    void onGetBsPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar);
    // 获取血糖数据失败
    void onGetBsPerMonthDataFailed();
}
