/*
 * Loads the plan for one day of one user by POSTing suid and day, then reports the parsed
 * InterveneDayPLanResponse or an error message to the InterveneDetailView. A response that arrives
 * but fails the HTTPCenter.suc check passes on the message from its body. A request that fails
 * outright passes the fixed text 请求失败！.
 */
package com.android.scjkgj.activitys.healthintervene.controller;

import android.content.Context;

import com.android.scjkgj.activitys.healthintervene.view.InterveneDetailView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthintervene.InterveneDayPLanResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class InterveneDetailController {
    InterveneDetailView interveneDetailView;

    public InterveneDetailController(InterveneDetailView interveneDetailView) {
        this.interveneDetailView = interveneDetailView;
    }

    public void getDayPlanDetail(String day, String suid) {
        Request<InterveneDayPLanResponse> request = new JavaBeanRequest<>("https://health.example/app/HealthPlan/GetUserTaskForDays", RequestMethod.POST, InterveneDayPLanResponse.class);
        request.add("suid", suid);
        request.add("day", day);
        // The view is cast to Context for the request, so whatever implements InterveneDetailView
        // here must be a Context such as an Activity, or the cast throws ClassCastException.
        HTTPCenterJKGJ.getInstance().runPri((Context) interveneDetailView, request, new HttpListener<InterveneDayPLanResponse>() {
            @Override
            public void onSucceed(int what, Response<InterveneDayPLanResponse> response) {
                if (HTTPCenter.getInstance().suc(response)){
                    interveneDetailView.onGetInterveneDetailSuc(response.get());
                }else {
                    interveneDetailView.onGetInterveneDetailFail(response.get().getMsg());
                }
            }

            @Override
            public void onFailed(int what, Response<InterveneDayPLanResponse> response) {
                interveneDetailView.onGetInterveneDetailFail("请求失败！");
            }
        });
    }


}
