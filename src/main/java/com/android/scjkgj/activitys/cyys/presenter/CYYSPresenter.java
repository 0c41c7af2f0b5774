/*
 * Requests a sign response from the server by POST and hands the result to a CYYSView. A response
 * that passes the HTTP center's suc check reaches getSignSuccess, and a transport failure reaches
 * getSignFailed with a fixed message.
 */
package com.android.scjkgj.activitys.cyys.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.scjkgj.activitys.cyys.view.CYYSView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.ChunyuSignResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class CYYSPresenter{

    /**
     * Returns at once; the outcome reaches the view later through one of the listener's two
     * callbacks.
     */
    public void getSign(String mobile, final CYYSView view) {

        Request<ChunyuSignResponse> request = new JavaBeanRequest<ChunyuSignResponse>("https://api.service.example/app/ChunYuYiSheng/GetSign",
               RequestMethod.POST, ChunyuSignResponse.class);
        // The view must be a Context (or a Fragment, whose Activity is used) that also implements
        // CYYSView.
        HTTPCenterJKGJ.getInstance().runPri(view instanceof Fragment ? ((Fragment) view).getActivity() : (Context) view, request, new HttpListener<ChunyuSignResponse>() {
            @Override
            public void onSucceed(int what, Response<ChunyuSignResponse> response) {
                LogJKGJUtils.i("kly onSucceed get getSign = " + response.get());
                // A response that suc rejects is only logged above, and the view hears nothing in
                // that case.
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    if(null!=view){
                        view.getSignSuccess(response.get());
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<ChunyuSignResponse> response) {

                LogJKGJUtils.i("kly onFailed get getSign failed = " + response.get());
                // The server's body is only logged; the view always receives the same fixed text.
                view.getSignFailed("get chunyun sign error");

            }
        });
    }


}
