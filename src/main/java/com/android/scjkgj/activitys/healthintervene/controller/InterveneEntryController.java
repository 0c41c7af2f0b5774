/*
 * Requests the user's task detail with a POST that carries no parameters, and reports the parsed
 * InterveneEntryResponse or a message to the InterveneEntryDesView. A body that fails
 * HTTPCenter.suc yields its own message; a request that fails outright yields 请求失败！.
 */
package com.android.scjkgj.activitys.healthintervene.controller;

import android.content.Context;

import com.android.scjkgj.activitys.healthintervene.view.InterveneEntryDesView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthintervene.InterveneEntryResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class InterveneEntryController {
    InterveneEntryDesView interveneDetailView;

    public InterveneEntryController(InterveneEntryDesView interveneDetailView) {
        this.interveneDetailView = interveneDetailView;
    }

    public void getInterveneEntry() {
        JavaBeanRequest<InterveneEntryResponse> request = new JavaBeanRequest<>("https://health.example/app/HealthPlan/GetUserTaskDetail", RequestMethod.POST, InterveneEntryResponse.class);
        // The view doubles as the Context for the request, so the InterveneEntryDesView
        // implementation must be a Context or this cast throws ClassCastException.
        HTTPCenterJKGJ.getInstance().runPri((Context) interveneDetailView, request, new HttpListener<InterveneEntryResponse>() {
            @Override
            public void onSucceed(int what, Response<InterveneEntryResponse> response) {
                if (HTTPCenter.getInstance().suc(response)){
                    // response.get() is the parsed body, handed to the view whole.
                    interveneDetailView.onGetInterveneEntrySuc(response.get());
                }else {
                    interveneDetailView.onGetInterveneEntryFail(response.get().getMsg());
                }
            }

            @Override
            public void onFailed(int what, Response<InterveneEntryResponse> response) {
                interveneDetailView.onGetInterveneEntryFail("请求失败！");
            }
        });
    }


}
