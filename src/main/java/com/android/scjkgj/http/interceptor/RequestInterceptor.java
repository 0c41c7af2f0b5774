/*
 * Adds a Bearer Authorization header carrying the saved access token, but only to requests whose
 * URL contains the configured server root.
 */
package com.android.scjkgj.http.interceptor;

import android.text.TextUtils;

import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加Accesstoken
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogJKGJUtils.e("HMP 接口 拦截请求头 = "+request.toString());
        //添加Accesstoken
        String accessToken = PreferencesUtils.getStringValues(BaseClientApplication.getInstance(), "access_token_health");
        Request.Builder newBuilder = request.newBuilder();
        // The URL check keeps the token off requests to other hosts. An empty or missing token
        // leaves the request unchanged apart from the rebuild.
        if(!TextUtils.isEmpty(accessToken) && request.url().toString().contains(HmpGlobal.HMP_HTTP_ROOT)) {
            newBuilder.addHeader("Authorization", "Bearer "+accessToken);
        }
        Request build = newBuilder.build();
        return chain.proceed(build);
    }
}
