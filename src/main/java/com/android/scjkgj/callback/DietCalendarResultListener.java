package com.android.scjkgj.callback;

import com.android.scjkgj.response.healthmanage.PerMonthForCalendarResponse;

/**
 * 获取饮食记录在日历上显示的回调
 */
public interface DietCalendarResultListener {
    // 获取数据成功
    void getCalendrPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar);
    // 获取数据失败
    void getCalendrPerMonthDataFailed();
}
