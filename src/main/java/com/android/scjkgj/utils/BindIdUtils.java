/*
 * Requests the current user's binding proof from the server through HTTPCenterJKGJ's runPriSlient
 * and hands the response body to a BindIdListener. The listener is called only when suc accepts
 * the response and the body is non-null. On failure the error is only logged and the listener gets
 * no callback, so callers must not wait on it for an answer.
 */
package com.android.scjkgj.utils;

import android.content.Context;

import com.android.scjkgj.callback.BindIdListener;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.UserBindResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 获取当前用户的绑定信息（姓名、身份证号）
 */
public class BindIdUtils {

    private static BindIdUtils instance;

    /**
     * Lazily created singleton. The method is synchronized, so two threads asking at once still
     * get the same instance.
     */
    public static synchronized BindIdUtils getInstance() {
        if (instance == null) {
            instance = new BindIdUtils();
        }
        return instance;
    }

    public void getBindIdInfo(Context context, final BindIdListener listener) {
        JavaBeanRequest<UserBindResponse> request = new JavaBeanRequest<>("https://api.health.example/app/PHService/GetCurrentUserBindingProof", RequestMethod.POST, UserBindResponse.class);
        HTTPCenterJKGJ.getInstance().runPriSlient(context, request, new HttpListener<UserBindResponse>() {
            @Override
            public void onSucceed(int what, Response<UserBindResponse> response) {
                // A response that suc accepts but that has a null body is dropped without a
                // callback, the same as a failure.
                if (HTTPCenterJKGJ.getInstance().suc(response) && response.get().getBody() != null) {
                    listener.getConfirmInfo(response.get().getBody());
                }
            }

            @Override
            public void onFailed(int what, Response<UserBindResponse> response) {
                // Nothing is passed to the listener here, so any waiting state in the caller stays
                // as it was.
                LogJKGJUtils.d("bindId", "get bind info failed");
            }
        });
    }
}
