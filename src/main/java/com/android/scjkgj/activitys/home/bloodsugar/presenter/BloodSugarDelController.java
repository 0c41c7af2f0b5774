/*
 * Fetches and deletes a single blood sugar record by id for BloodSugarDelActivity. getRecord and
 * onDel each send a POST with recordId through HTTPCenterJKGJ and turn the answer into one of two
 * activity callbacks. If suc accepts the response, getRecord passes the body to getRecordSuc and
 * onDel calls delRecordSuc. A rejected response or a transport failure calls getRecordFailed or
 * delRecordFailed. A null response in onSucceed triggers neither callback.
 */
package com.android.scjkgj.activitys.home.bloodsugar.presenter;

import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarDelActivity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarResultEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BloodSugarResultResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodSugarDelController {

    private BloodSugarDelActivity activity;

    public BloodSugarDelController(BloodSugarDelActivity activity) {
        this.activity = activity;
    }

    public void getRecord(int recordId) {
        String url = "https://health-api.example/app/BloodGlucoseRecord/GetRecord";
        // The reply is parsed into BloodSugarResultResponse, whose body is the record handed to
        // getRecordSuc.
        Request<BloodSugarResultResponse> request = new JavaBeanRequest<>(url, RequestMethod.POST, BloodSugarResultResponse.class);
        request.add("recordId", recordId);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BloodSugarResultResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodSugarResultResponse> response) {
                LogJKGJUtils.d("devlog", "get blood sugar info successfully");
                if (response != null) {
                    // Only a response that suc accepts has its body read; anything else counts as
                    // a failed lookup.
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        BloodSugarResultEntity resultEntity = response.get().getBody();
                        activity.getRecordSuc(resultEntity);
                    } else {
                        activity.getRecordFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BloodSugarResultResponse> response) {
                // A transport failure is reported the same way as a server refusal.
                activity.getRecordFailed();
            }
        });
    }

    /**
     * 删除血糖记录
     */
    public void onDel(int recordId) {
        String url = "https://health-api.example/app/BloodGlucoseRecord/DeleteRecord";
        // Deleting needs no result data, so the reply is parsed only as the BaseResponse envelope
        // for suc to check.
        Request<BaseResponse> request = new JavaBeanRequest<>(url, RequestMethod.POST, BaseResponse.class);
        request.add("recordId", recordId);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                LogJKGJUtils.d("devlog", "del blood sugar info successfully");
                if (response != null) {
                    // Success here depends only on suc; no field of the reply is read.
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        activity.delRecordSuc();
                    } else {
                        activity.delRecordFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                // Both failure paths call delRecordFailed with no argument, so the activity cannot
                // tell a transport failure from a refusal.
                activity.delRecordFailed();
            }
        });
    }
}
