/*
 * Deletes or fetches a single blood pressure record by its id for a BloodPressureDelView. Both
 * methods post recordId through HTTPCenterJKGJ with the view cast to Context, so the view must be
 * a Context. An accepted response calls the matching success callback. A rejected response passes
 * the server's message to the failure callback, and a transport failure passes a fixed message
 * instead.
 */
package com.android.scjkgj.activitys.home.bloodpressure.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureDelView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BloodPressureGetResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodPressureDelController {

    private BloodPressureDelView mBloodPressureView;

    public BloodPressureDelController(BloodPressureDelView mBloodPressureView) {
        this.mBloodPressureView = mBloodPressureView;
    }

    /**
     * Parsed as a plain BaseResponse, because only the accepted or rejected outcome is used.
     * onBloodPressureDelSuc receives no arguments, so the view must itself remember which record
     * it asked to delete.
     */
    public void bloodPressureDel(int recordId) {
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>("https://api.health.example/app/BloodPressureRecord/DeleteRecord", RequestMethod.POST, BaseResponse.class);

        request.add("recordId", recordId);

        HTTPCenterJKGJ.getInstance().runPri((Context) mBloodPressureView, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                LogJKGJUtils.i("devB onSucceed bloodPressureGet = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    if (mBloodPressureView != null) {
                        mBloodPressureView.onBloodPressureDelSuc();
                    }
                } else {
                    if (mBloodPressureView != null) {
                        // getMsg is read from the parsed response without a null check, so this
                        // branch expects the server to send a body even when it rejects the
                        // delete.
                        mBloodPressureView.onBloodPressureDelFailed(response.get().getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                // Transport failure is logged and reported to the view, so it knows the delete did
                // not happen.
                LogJKGJUtils.i("devB onFailed bloodPressureAdd failed = " + response.get());
                if (mBloodPressureView != null) {
                    mBloodPressureView.onBloodPressureDelFailed("请求失败！");
                }
            }
        });
    }

    /**
     * Mirrors bloodPressureDel: rejection and transport failure both reach
     * onBloodPressureGetFailed.
     */
    public void bloodPressureGet(int recordId) {
        JavaBeanRequest<BloodPressureGetResponse> request = new JavaBeanRequest<>("https://api.health.example/app/BloodPressureRecord/GetRecord", RequestMethod.POST, BloodPressureGetResponse.class);

        request.add("recordId", recordId);

        HTTPCenterJKGJ.getInstance().runPri((Context) mBloodPressureView, request, new HttpListener<BloodPressureGetResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodPressureGetResponse> response) {
                LogJKGJUtils.i("devB onSucceed bloodPressureGet = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    if (mBloodPressureView != null) {
                        // Only the body reaches the view. The status and message of an accepted
                        // response are not passed on.
                        mBloodPressureView.onBloodPressureGetSuc(response.get().getBody());
                    }
                } else {
                    if (mBloodPressureView != null) {
                        mBloodPressureView.onBloodPressureGetFailed(response.get().getMsg());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BloodPressureGetResponse> response) {
                LogJKGJUtils.i("devB onFailed bloodPressureGet failed = " + response.get());
                if (mBloodPressureView != null) {
                    mBloodPressureView.onBloodPressureGetFailed("请求失败！");
                }
            }
        });
    }
}
