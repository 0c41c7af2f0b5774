/*
 * Loads step data for sports charts (today's record, the last N records and one month's records)
 * and hands each parsed response to a SportChartResultListener given at construction. Each method
 * posts through runPriSlient with the stored context and calls the matching Suc method only when
 * HTTPCenter.suc accepts the reply. The matching Fail method is called from onFailed. A reply that
 * suc rejects reaches neither method, so in that case the listener gets no callback at all.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;

import com.android.scjkgj.callback.SportChartResultListener;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.LastRecordsResponse;
import com.android.scjkgj.response.healthmanage.PerMonthRecordsResponse;
import com.android.scjkgj.response.healthmanage.TodayStepsResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 数据请求
 *
 */

public class SportsChartController {
    /**
     * Used as the request context for all three calls.
     */
    private Context context;
    private SportChartResultListener sportChartResultListener;

    public SportsChartController(Context context, SportChartResultListener sportChartResultListener) {
        this.context = context;
        this.sportChartResultListener = sportChartResultListener;
    }

    public void getTodaySteps() {
        // No parameters are added to this request. The whole TodayStepsResponse, not only its
        // body, goes to onGetTodayStepsSuc.
        String url = "https://api.example/app/UserWalk/CurrentRecord";
        JavaBeanRequest<TodayStepsResponse> request = new JavaBeanRequest<>(url,
                RequestMethod.POST, TodayStepsResponse.class);
        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<TodayStepsResponse>() {
            @Override
            public void onSucceed(int what, Response<TodayStepsResponse> response) {
                if (HTTPCenter.getInstance().suc(response)) {
                    sportChartResultListener.onGetTodayStepsSuc(response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<TodayStepsResponse> response) {
                sportChartResultListener.onGetTodayStepsFail();
            }
        });
    }

    /**
     * 获取最近若干次的步数记录
     */
    public void getLastRecordSteps(int number) {
        String url = "https://api.example/app/UserWalk/LastRecords";
        JavaBeanRequest<LastRecordsResponse> request = new JavaBeanRequest<>(url,
                RequestMethod.POST, LastRecordsResponse.class);

        // number is sent as times without any check, so zero or a negative count reaches the
        // server as it is.
        request.add("times", number);

        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<LastRecordsResponse>() {
            @Override
            public void onSucceed(int what, Response<LastRecordsResponse> response) {
                if (HTTPCenter.getInstance().suc(response)) {
                    sportChartResultListener.onGetLastStepsSuc(response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<LastRecordsResponse> response) {
                sportChartResultListener.onGetLastStepsFail();
            }
        });
    }

    /**
     * 获取每月运动步数
     */
    public void getPerMonthSteps(int year, int month) {
        String url = "https://api.example/app/UserWalk/PerMonthRecords";
        JavaBeanRequest<PerMonthRecordsResponse> request = new JavaBeanRequest<>(url,
                RequestMethod.POST, PerMonthRecordsResponse.class);

        // year and month go out as given, with no validation or shifting, so the caller must use
        // the month numbering the endpoint expects.
        request.add("year", year);
        request.add("month", month);

        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<PerMonthRecordsResponse>() {
                    @Override
                    public void onSucceed(int what, Response<PerMonthRecordsResponse> response) {
                        // response is passed to suc without a null check, unlike the onSucceed
                        // handlers in MedicalController and RemindController.
                        if (HTTPCenter.getInstance().suc(response)) {
                            sportChartResultListener.onGetMonthStepsSuc(response.get());
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<PerMonthRecordsResponse> response) {
                        sportChartResultListener.onGetMonthStepsFail();
                    }
                }
        );
    }

}
