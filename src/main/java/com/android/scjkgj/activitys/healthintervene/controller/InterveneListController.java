/*
 * Drives the intervention task list screen through two POST calls that both report back to one
 * InterveneListView: getInterveneList loads the task list, and finish marks a single task complete
 * by id. Both calls route a body that passes HTTPCenter.suc to the success callback and a body
 * that fails it to the fail callback with its message. A failed request goes to the fail callback
 * with 请求失败！. The view is cast to Context for both requests, so it must be a Context.
 */
package com.android.scjkgj.activitys.healthintervene.controller;

import android.content.Context;

import com.android.scjkgj.activitys.healthintervene.view.InterveneListView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthintervene.IntervenePlanListResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class InterveneListController {
    InterveneListView interveneListView;

    public InterveneListController(InterveneListView interveneListView) {
        this.interveneListView = interveneListView;
    }

    public void getInterveneList() {
        JavaBeanRequest<IntervenePlanListResponse> request = new JavaBeanRequest<>("https://health.example/app/HealthPlan/GetUserTaskList_V2", RequestMethod.POST, IntervenePlanListResponse.class);
        HTTPCenterJKGJ.getInstance().runPri((Context) interveneListView, request, new HttpListener<IntervenePlanListResponse>() {
            @Override
            public void onSucceed(int what, Response<IntervenePlanListResponse> response) {
                if (HTTPCenter.getInstance().suc(response)){
                    interveneListView.onGetInterveneListSuc(response.get());
                }else {
                    interveneListView.onGetInterveneListFail(response.get().getMsg());
                }
            }

            @Override
            public void onFailed(int what, Response<IntervenePlanListResponse> response) {
                interveneListView.onGetInterveneListFail("请求失败！");
            }
        });
    }

    /**
     * Sends the task id as the id parameter. On success only onFinishSuc is called, with no data,
     * so the view gets no updated list from this call; it can load one, for example by calling
     * getInterveneList again.
     */
    public void finish(String id) {
        Request<BaseResponse> request = new JavaBeanRequest<BaseResponse>("https://health.example/app/HealthPlan/ChangeTaskComplete", RequestMethod.POST, BaseResponse.class);
        request.add("id",id);
        HTTPCenterJKGJ.getInstance().runPri((Context) interveneListView, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (HTTPCenter.getInstance().suc(response)){
                    interveneListView.onFinishSuc();
                }else {
                    interveneListView.onFinishFail(response.get().getMsg());
                }
            }
            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                interveneListView.onFinishFail("请求失败！");
            }
        });
    }
}
