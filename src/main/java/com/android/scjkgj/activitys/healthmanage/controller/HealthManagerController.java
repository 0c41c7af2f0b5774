/*
 * Requests the user's recommended health plan. It passes the whole parsed response to a
 * HealthManagerView, or calls getUserPlanFail when HTTPCenterJKGJ.suc rejects the body or the
 * request fails.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;

import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.HealthManageResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class HealthManagerController {
   private Context context;
   private HealthManagerView view;
    public HealthManagerController(Context context, HealthManagerView view) {
        this.context = context;
        this.view = view;
    }
    //获取推荐的计划
    public void GetUserPlan() {
        // A parameterless POST whose body JavaBeanRequest parses into HealthManageResponse.
        Request<HealthManageResponse> mRequestt = new JavaBeanRequest<HealthManageResponse>("https://api.healthservice.example/app/HealthPlan/UserGetPlan", RequestMethod.POST, HealthManageResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(context, mRequestt, new HttpListener<HealthManageResponse>() {
            @Override
            public void onSucceed(int what, Response<HealthManageResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    // The view receives the full response object, not only its body.
                    view.getUserPlanSuc(response.get());
                } else {
                    view.getUserPlanFail();
                }
            }
            @Override
            public void onFailed(int what, Response<HealthManageResponse> response) {
                view.getUserPlanFail();
            }
        });
    }
}
