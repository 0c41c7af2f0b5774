/*
 * Sends one new blood pressure reading to the server and reports the outcome to a
 * BloodPressureAddView. bloodPressureAdd posts the reading through HTTPCenterJKGJ. An accepted
 * response hands its parsed body to onBloodPressureAddSuc, while a rejection or a transport
 * failure goes to onBloodPressureAddFailed.
 */
package com.android.scjkgj.activitys.home.bloodpressure.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureAddView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BloodPressureAddResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodPressureAddController {

    private BloodPressureAddView mBloodPressureView;

    public BloodPressureAddController(BloodPressureAddView mBloodPressureView) {
        this.mBloodPressureView = mBloodPressureView;
    }

    /**
     * All six arguments are sent as request parameters under their own names, with no validation
     * here. Any range or consistency check between crest, trough and rate has to be done by the
     * caller, and recordTime is sent exactly as given.
     */
    public void bloodPressureAdd(int remoteUserId, int crest, int trough, int rate, String recordTime, boolean drugUsed) {
        JavaBeanRequest<BloodPressureAddResponse> request = new JavaBeanRequest<>("https://api.health.example/app/BloodPressureRecord/CreateBloodPresureRecord", RequestMethod.POST, BloodPressureAddResponse.class);

        request.add("remoteUserId", remoteUserId);
        request.add("crest", crest);
        request.add("trough", trough);
        request.add("rate", rate);
        request.add("recordTime", recordTime);
        request.add("drugUsed", drugUsed);

        // The view is cast to Context, so the object that implements BloodPressureAddView must
        // also be a Context. Otherwise a ClassCastException is thrown before any request is made.
        HTTPCenterJKGJ.getInstance().runPri((Context) mBloodPressureView, request, new HttpListener<BloodPressureAddResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodPressureAddResponse> response) {
                LogJKGJUtils.i("devB onSucceed bloodPressureAdd = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    if (mBloodPressureView != null) {
                        mBloodPressureView.onBloodPressureAddSuc(response.get().getBody());
                    }
                } else {
                    if (mBloodPressureView != null) {
                        // A server rejection forwards the server's message; a transport failure in
                        // onFailed forwards a fixed message instead.
                        mBloodPressureView.onBloodPressureAddFailed(response.get().getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BloodPressureAddResponse> response) {
                LogJKGJUtils.i("devB onFailed bloodPressureAdd failed = " + response.get());
                if (mBloodPressureView != null) {
                    mBloodPressureView.onBloodPressureAddFailed("请求失败！");
                }
            }
        });
    }

}
