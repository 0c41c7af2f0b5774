/*
 * Fetches the follow-up categories of one user with a single POST through HTTPCenterJKGJ.runPri,
 * reporting to the VistorRecordTypeView given at construction. setListData gets the parsed body
 * when the suc check passes. getListDateFailed covers both a failing reply and a transport
 * failure.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.home.healthrecord.view.VistorRecordTypeView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.UserFollowTypeResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 随访类别：POST FollowupTypes
 */
public class VisitTypeRecordPresenterImp implements VisitTypeRecordPresenter {

    private Context context;
    private VistorRecordTypeView typeView;

    public VisitTypeRecordPresenterImp(Context context, VistorRecordTypeView typeView) {
        this.context = context;
        this.typeView = typeView;
    }

    @Override
    public void getAppointedUserList(int userId) {
        JavaBeanRequest<UserFollowTypeResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.USER_FOLLOW_TYPE,
                RequestMethod.POST, UserFollowTypeResponse.class);
        // userId is the only form field, and the context is the one passed at construction.
        request.add("userId", userId);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<UserFollowTypeResponse>() {
            @Override
            public void onSucceed(int what, Response<UserFollowTypeResponse> response) {
                // Logs before the success check, so failing replies are logged too.
                LogJKGJUtils.i("zh getAppointedUserList = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    // body 为空时由界面显示空页面
                    typeView.setListData(response.get().getBody());
                } else {
                    typeView.getListDateFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<UserFollowTypeResponse> response) {
                typeView.getListDateFailed();
            }
        });
    }
}
