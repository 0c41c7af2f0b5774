/*
 * Loads the family members linked to the account and routes the reply to a HealthRecordView.
 * setMembers gets the body on success, needToBindId gets the status for four bond statuses, and
 * getMembersFailed covers everything else. The request runs through runPri with the context given
 * at construction and with explicit timeouts. getFamilyError on the view is not called by this
 * presenter.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.healthrecord.view.HealthRecordView;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AssUsersArchiveResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 健康档案首页：获取关联的家庭成员档案
 */
public class HealthRecordPresenterImp implements HealthRecordPresenter {

    private Context context;
    private HealthRecordView healthRecordView;

    public HealthRecordPresenterImp(Context context, HealthRecordView healthRecordView) {
        this.context = context;
        this.healthRecordView = healthRecordView;
    }

    /**
     * 获取服务器上关联用户
     */
    @Override
    public void getUserAssociatedArchive() {
        JavaBeanRequest<AssUsersArchiveResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.GET_USER_ASSO_ARCHIVE,
                RequestMethod.POST, AssUsersArchiveResponse.class);
        // Connect timeout is 90000 ms (90 s) and read timeout is 70000 ms (70 s). Both are set on
        // this request object before runPri, so they apply to this request.
        request.setConnectTimeout(90000);
        request.setReadTimeout(70000);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<AssUsersArchiveResponse>() {
            @Override
            public void onSucceed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devC", "healthRecord getUserAssociatedArchive successful");
                // Guards the status lookup below, which reads response.get() directly. Without it,
                // a missing body would throw instead of being reported as a failure.
                if (response == null || response.get() == null) {
                    healthRecordView.getMembersFailed();
                    return;
                }
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    AssUsersArchiveEntity userArchiveEntity = response.get().getBody();
                    healthRecordView.setMembers(userArchiveEntity);
                } else {
                    String status = response.get().getStatus();
                    if ("Bond_Proof_Unprovided".equals(status)     //未上传院内证明
                            || "Bond_Notfound".equals(status)      //院内档案不存在
                            || "Bond_Proof_Unconfirmed".equals(status)
                            || "Bond_Cellphone_NotMatch".equals(status)) {
                        // The raw status is passed on so the view can tell the four cases apart.
                        // Any other status, including null, falls through to getMembersFailed.
                        healthRecordView.needToBindId(status);
                    } else {
                        healthRecordView.getMembersFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devC", "healthRecord getUserAssociatedArchive failed");
                healthRecordView.getMembersFailed();
            }
        });
    }
}
