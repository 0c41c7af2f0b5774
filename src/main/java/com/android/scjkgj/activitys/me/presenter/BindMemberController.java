/*
 * Fetches the members a device can be bound to and hands them to SelMemberActivity. A successful
 * reply with a body and a non-null archive list goes to onGetMemberSuc. A rejected reply whose
 * status is one of four bonding statuses goes to needToBindId so the screen can ask for identity
 * binding. Any other status, and any transport failure, reaches the activity with no callback.
 */
package com.android.scjkgj.activitys.me.presenter;

import com.android.scjkgj.activitys.me.widget.device.SelMemberActivity;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AssUsersArchiveResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 绑定设备时获取可选的关联成员
 */
public class BindMemberController {

    private SelMemberActivity activity;

    public BindMemberController(SelMemberActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取服务器上关联用户
     */
    public void getUserAssociatedArchive() {
        JavaBeanRequest request = new JavaBeanRequest<>("https://api.health.example/app/PHService/AssociatedUsersArchive", RequestMethod.POST, AssUsersArchiveResponse.class);
        // Timeouts are in milliseconds: 90 s to connect and 70 s to read.
        request.setConnectTimeout(90000);
        request.setReadTimeout(70000);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<AssUsersArchiveResponse>() {
            @Override
            public void onSucceed(int what, Response<AssUsersArchiveResponse> response) {
                if (response != null && response.get() != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        AssUsersArchiveEntity userArchiveEntity = response.get().getBody();
                        // A body without an archive list is dropped, so the activity is never
                        // called with a null list.
                        if (userArchiveEntity != null && userArchiveEntity.getArchives() != null) {
                            activity.onGetMemberSuc(userArchiveEntity);
                        }
                    } else {
                        String status = response.get().getStatus();
                        // Only these four statuses are forwarded. The same check appears in
                        // MePresenterImp, so a new status must be added in both.
                        if ("Bond_Proof_Unprovided".equals(status)     //未上传院内证明
                                || "Bond_Notfound".equals(status)      //院内档案不存在
                                || "Bond_Proof_Unconfirmed".equals(status)
                                || "Bond_Cellphone_NotMatch".equals(status)) {
                            activity.needToBindId(status);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devC selMember get members failed");
            }
        });
    }
}
