/*
 * Fetches one month of diet calendar data for a given year and month and hands it to a
 * DietCalendarResultListener.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;

import com.android.scjkgj.callback.DietCalendarResultListener;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.PerMonthForCalendarResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class DietCalendarController {
    private Context context;
    private DietCalendarResultListener listener;
    public DietCalendarController(Context context, DietCalendarResultListener listener) {
        this.context = context;
        this.listener = listener;
    }
    //获取饮食日历一个月的数据
    public void getDietPerMonthCalendarData(int year, int month) {
        // Year and month go as two separate int parameters; their numbering is set by the caller
        // and is not checked here.
        Request<PerMonthForCalendarResponse> mRequest = new JavaBeanRequest<PerMonthForCalendarResponse>("https://api.healthservice.example/app/UserDiet/HistoriesPerMonth", RequestMethod.POST, PerMonthForCalendarResponse.class);
        mRequest.add("year", year);
        mRequest.add("month", month);
        // Sent with runPriSlient rather than the runPri used by the other controllers.
        HTTPCenterJKGJ.getInstance().runPriSlient(context, mRequest, new HttpListener<PerMonthForCalendarResponse>() {
            @Override
            public void onSucceed(int what, Response<PerMonthForCalendarResponse> response) {
                        // There is no null or HTTPCenterJKGJ.suc check here. The parsed body from
                        // response.get() reaches getCalendrPerMonthDataSuc whatever status it
                        // carries.
                        listener.getCalendrPerMonthDataSuc(response.get());
            }
            @Override
            public void onFailed(int what, Response<PerMonthForCalendarResponse> response) {
                listener.getCalendrPerMonthDataFailed();
            }
        });
    }
}
