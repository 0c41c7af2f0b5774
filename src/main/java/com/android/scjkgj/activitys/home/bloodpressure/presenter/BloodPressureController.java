/*
 * Loads a user's blood pressure summary and the associated archive members for a
 * BloodPressureView. bloodPressureIndex posts the user id and a count of recent readings, stores
 * the accepted response as JSON in preferences, and then gives the body to the view.
 * getUserAssociatedArchive fetches the associated users with long timeouts and maps known binding
 * status codes to needToBindId calls. The view also serves as the Context for requests and
 * preferences, so it must be a Context.
 */
package com.android.scjkgj.activitys.home.bloodpressure.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.bloodpressure.view.BloodPressureView;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AssUsersArchiveResponse;
import com.android.scjkgj.response.BloodPressureIndexResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.GsonUtils;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BloodPressureController {

    private BloodPressureView mBloodPressureView;

    public BloodPressureController(BloodPressureView mBloodPressureView) {
        this.mBloodPressureView = mBloodPressureView;
    }

    /**
     * remoteUserId and recentTimes are passed through unchanged; nothing here bounds recentTimes.
     */
    public void bloodPressureIndex(int remoteUserId, int recentTimes) {
        JavaBeanRequest<BloodPressureIndexResponse> request = new JavaBeanRequest<>("https://api.health.example/app/BloodPressureRecord/Index", RequestMethod.POST, BloodPressureIndexResponse.class);

        request.add("remoteUserId", remoteUserId);
        request.add("recentTimes", recentTimes);
        HTTPCenterJKGJ.getInstance().runPri((Context) mBloodPressureView, request, new HttpListener<BloodPressureIndexResponse>() {
            @Override
            public void onSucceed(int what, Response<BloodPressureIndexResponse> response) {
                LogJKGJUtils.i("devB onSucceed getIMAccountPair = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    // The whole response is serialized, not just its body, so anything reading
                    // BPData has to parse it back as a BloodPressureIndexResponse. It is cached
                    // before the view is told.
                    String respListString = GsonUtils.toJsonString(response.get());
                    PreferencesUtils.saveString((Context) mBloodPressureView, "BPData", respListString);
                    if (mBloodPressureView != null) {
                        mBloodPressureView.onBloodPressureIndexSuc(response.get().getBody());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BloodPressureIndexResponse> response) {
                LogJKGJUtils.i("devB onFailed get initDoctor failed = " + response.get());
                if (mBloodPressureView != null) {
                    // Passes the body of any response object that exists, or null when there is
                    // none, so onBloodPressureIndexFailed must accept null.
                    mBloodPressureView.onBloodPressureIndexFailed(response.get() == null ? null : response.get().getBody());
                }
            }
        });
    }

    /**
     * 获取服务器上关联用户
     */
    public void getUserAssociatedArchive() {
        JavaBeanRequest request = new JavaBeanRequest<>("https://api.health.example/app/PHService/AssociatedUsersArchive", RequestMethod.POST, AssUsersArchiveResponse.class);
        // Timeouts are set per request, 90 s to connect and 70 s to read. They apply only to this
        // request.
        request.setConnectTimeout(90000);
        request.setReadTimeout(70000);
        HTTPCenterJKGJ.getInstance().runPri((Context) mBloodPressureView, request, new HttpListener<AssUsersArchiveResponse>() {
            @Override
            public void onSucceed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devC", "devB get getUserAssociatedArchive successful");
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        AssUsersArchiveEntity userArchiveEntity = response.get().getBody();
                        // An accepted response with a null body is ignored, and the view gets no
                        // callback.
                        if (userArchiveEntity != null) {
                            mBloodPressureView.onGetMembers(userArchiveEntity);
                        }
                    } else {

                        // Each recognised status is forwarded unchanged as the needToBindId
                        // argument; for example, Bond_Notfound gives
                        // needToBindId("Bond_Notfound"). Any other rejection status leaves the
                        // view without a callback.
                        if (response.get().getStatus().equals("Bond_Proof_Unprovided")) {     //未上传院内证明
                            mBloodPressureView.needToBindId("Bond_Proof_Unprovided");
                        } else if (response.get().getStatus().equals("Bond_Notfound")) {        //院内档案不存在
                            mBloodPressureView.needToBindId("Bond_Notfound");
                        } else if (response.get().getStatus().equals("Bond_Proof_Unconfirmed")) {
                            mBloodPressureView.needToBindId("Bond_Proof_Unconfirmed");
                        } else if (response.get().getStatus().equals("Bond_Cellphone_NotMatch")) {
                            mBloodPressureView.needToBindId("Bond_Cellphone_NotMatch");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devC meFragment get info failed" + response.get());
                mBloodPressureView.onGetMembersFailed();
            }
        });
    }
}
