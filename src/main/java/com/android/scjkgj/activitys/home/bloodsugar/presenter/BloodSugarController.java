/*
 * Loads data for the blood sugar screen through two independent requests, each reporting to
 * BloodSugarActivity. getFamilyMember fetches the associated users' archive. When the server
 * refuses, it maps four known status strings to needToBindId and any other status to
 * getFamilyMemberFailed. getBloodSugarInfo fetches one user's readings and mirrors the result in
 * the "BSData" preference: the whole response as JSON on success, and an empty string when the
 * request is rejected or fails.
 */
package com.android.scjkgj.activitys.home.bloodsugar.presenter;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.bloodsugar.BloodSugarItemEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AssUsersArchiveResponse;
import com.android.scjkgj.response.BloodSugarResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodSugarController {

    private BloodSugarActivity activity;

    public BloodSugarController(BloodSugarActivity activity) {
        this.activity = activity;
    }

    public void getFamilyMember() {
        String url = "https://health-api.example/app/PHService/AssociatedUsersArchive";
        Request<AssUsersArchiveResponse> request = new JavaBeanRequest<AssUsersArchiveResponse>(url, RequestMethod.POST, AssUsersArchiveResponse.class);

        // Only this request sets its own timeouts: 90 * 1000 = 90000 ms to connect and 70 * 1000 =
        // 70000 ms to read.
        request.setConnectTimeout(90 * 1000);
        request.setReadTimeout(70 * 1000);

        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<AssUsersArchiveResponse>() {
            @Override
            public void onSucceed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devlog", "devlog get data successful bloodSugar");
                // A null response is ignored, so the activity gets neither a success nor a failure
                // call.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        AssUsersArchiveEntity assUsersArchiveEntity = response.get().getBody();
                        activity.setFamilyMember(assUsersArchiveEntity);
                    } else {
                        // Each of the four bond statuses is passed to needToBindId unchanged; for
                        // example, status "Bond_Notfound" leads to needToBindId("Bond_Notfound").
                        if (response.get().getStatus().equals("Bond_Proof_Unprovided")) {
                            activity.needToBindId("Bond_Proof_Unprovided");
                        } else if (response.get().getStatus().equals("Bond_Notfound")) {
                            activity.needToBindId("Bond_Notfound");
                        } else if (response.get().getStatus().equals("Bond_Proof_Unconfirmed")) {
                            activity.needToBindId("Bond_Proof_Unconfirmed");
                        } else if (response.get().getStatus().equals("Bond_Cellphone_NotMatch")) {
                            activity.needToBindId("Bond_Cellphone_NotMatch");
                        } else {
                            // Any other status that suc rejects, including an unknown one, ends in
                            // getFamilyMemberFailed.
                            activity.getFamilyMemberFailed();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devlog meFragment get info failed" + response.get());
                // getFamilyMemberFailed shows the toast and the error view.
                activity.getFamilyMemberFailed();
            }
        });
    }

    public void getBloodSugarInfo(int remoteUserId) {
        String url = "https://health-api.example/app/BloodGlucoseRecord/Index";
        Request<BloodSugarResponse> request = new JavaBeanRequest<BloodSugarResponse>(url, RequestMethod.POST, BloodSugarResponse.class);
        // Only remoteUserId is sent; it selects whose readings are returned.
        request.add("remoteUserId", remoteUserId);

        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BloodSugarResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodSugarResponse> response) {
                LogJKGJUtils.d("devlog", "get blood sugar info successfully");
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        // suc must accept the response before the body is read.
                        BloodSugarItemEntity entity = response.get().getBody();
                        // The whole response is serialized, not just the body, so a reader of
                        // BSData has to parse it back as a BloodSugarResponse.
                        String json = GsonUtils.toJsonString(response.get());
                        // The cache is written before getDataSuc runs, so it already holds the new
                        // data when the activity handles it.
                        PreferencesUtils.saveString(activity, "BSData", json);
                        activity.getDataSuc(entity);
                    } else {
                        // Clearing BSData on a rejected response stops an earlier successful copy
                        // from standing in for this failed load.
                        PreferencesUtils.saveString(activity, "BSData", "");
                        activity.getDataFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BloodSugarResponse> response) {
                // A transport failure clears the cache the same way and reports the same
                // getDataFailed as a refusal.
                PreferencesUtils.saveString(activity, "BSData", "");
                activity.getDataFailed();
            }
        });
    }
}
