/*
 * Lets each request proceed, then checks the final response. On HTTP 401 it shows a failure toast
 * and posts event 7013, yet still returns the response unchanged to the caller. isSessionValid is
 * a separate check of stored session data against an expiry time.
 */
package com.android.scjkgj.http.interceptor;

import android.text.TextUtils;

import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用到所有请求
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        LogJKGJUtils.e("TokenInterceptor Response.code="+response.code());
        if (response.code() == 401) { //token过期
            ToastUtil.showMessage("请求失败，请稍后重试");
            CommonUtils.postEvent(7013);
        }
        return response;
    }

    /**
     * SESSION是否有效
     */
    public boolean isSessionValid(long client_expires_at, String oldSessionData){
        // Missing or empty session data is invalid whatever the expiry.
        if(TextUtils.isEmpty(oldSessionData)){
            return false;
        }
        // An expiry of 0 means no expiry. Otherwise the session is valid only while the current
        // time in milliseconds is earlier: with expiry 1000, a time of 999 gives true and 1000
        // gives false.
        if (client_expires_at == 0 || System.currentTimeMillis() < client_expires_at){
            return true;
        }
        return false;
    }

}
