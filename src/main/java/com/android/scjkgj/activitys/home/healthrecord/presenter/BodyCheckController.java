/*
 * Loads a user's body check records for BodyCheckRecordFragment. getBodyCheckList POSTs the user
 * id. When the response arrives, it passes the body to setListData if the server reports success.
 * It calls getListFailed if the server reports failure or the request itself fails.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import com.android.scjkgj.activitys.home.healthrecord.widget.BodyCheckRecordFragment;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.BodyCheckResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 体检记录：POST HealthCheckList
 */
public class BodyCheckController {

    private BodyCheckRecordFragment fragment;

    public BodyCheckController(BodyCheckRecordFragment fragment) {
        this.fragment = fragment;
    }

    public void getBodyCheckList(int userId) {
        JavaBeanRequest<BodyCheckResponse> request = new JavaBeanRequest<>(HTTPCenterJKGJ.APP_ROOT + HTTPCenterJKGJ.GET_BODY_CHECK_LIST,
                RequestMethod.POST, BodyCheckResponse.class);
        request.add("userId", userId);
        // The fragment's activity is the request's context, so this should run while the fragment
        // is attached; getActivity returns null otherwise.
        HTTPCenterJKGJ.getInstance().runPri(fragment.getActivity(), request, new HttpListener<BodyCheckResponse>() {
            @Override
            public void onSucceed(int what, Response<BodyCheckResponse> response) {
                // Logs the whole parsed response before checking it.
                LogJKGJUtils.i("zh getBodyCheckList = " + response.get());
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    fragment.setListData(response.get().getBody());
                } else {
                    fragment.getListFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<BodyCheckResponse> response) {
                fragment.getListFailed();
            }
        });
    }
}
