/*
 * Requests one month of blood-pressure or blood-glucose check history and passes the parsed
 * response to a RemindCalendarResultListener fixed at construction. Both methods post year and
 * month through runPriSlient and differ only in the endpoint and in which listener pair they call.
 * Success is judged by HTTPCenter.suc, not by the HTTPCenterJKGJ.suc used in MedicalController and
 * RemindController.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;

import com.android.scjkgj.callback.RemindCalendarResultListener;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.PerMonthForCalendarResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 获取血压、血糖每月日历数据
 */

public class RemindCalendarController {

    private Context context;
    private RemindCalendarResultListener listener;

    public RemindCalendarController(Context context, RemindCalendarResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取血压每月数据
     * @param year 年份
     * @param month 月份
     */
    public void getBpPerMonthCalendarData(int year, int month) {
        // year and month are sent exactly as given, with no range check or shifting of the month
        // value.
        String url = "https://api.example/app/HealthRecords/BP_CheckHistoriesPerMonth";
        JavaBeanRequest<PerMonthForCalendarResponse> request = new JavaBeanRequest<>(url,
                RequestMethod.POST, PerMonthForCalendarResponse.class);
        request.add("year", year);
        request.add("month", month);

        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<PerMonthForCalendarResponse>() {
            @Override
            public void onSucceed(int what, Response<PerMonthForCalendarResponse> response) {
                // When suc rejects the reply, neither listener method runs. The whole response
                // object, not just its body, goes to the listener, and response is not
                // null-checked before suc.
                if (HTTPCenter.getInstance().suc(response)) {
                    listener.onGetBpPerMonthDataSuc(response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<PerMonthForCalendarResponse> response) {
                listener.onGetBpPerMonthDataFailed();
            }
        });
    }

    /**
     * 获取血糖每月数据
     * @param year 年份
     * @param month 月份
     */
    public void getBsPerMonthCalendarData(int year, int month) {
        // Same flow as the blood-pressure call, but results go to the Bs listener pair, and a
        // reply that suc rejects again triggers no callback.
        String url = "https://api.example/app/HealthRecords/BG_CheckHistoriesPerMonth";
        JavaBeanRequest<PerMonthForCalendarResponse> request = new JavaBeanRequest<>(url,
                RequestMethod.POST, PerMonthForCalendarResponse.class);
        request.add("year", year);
        request.add("month", month);

        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<PerMonthForCalendarResponse>() {
            @Override
            public void onSucceed(int what, Response<PerMonthForCalendarResponse> response) {
                if (HTTPCenter.getInstance().suc(response))
                    listener.onGetBsPerMonthDataSuc(response.get());
            }

            @Override
            public void onFailed(int what, Response<PerMonthForCalendarResponse> response) {
                listener.onGetBsPerMonthDataFailed();
            }
        });
    }
}
