/*
 * Builds one OkHttp client and installs it in OkHttpUtils, so requests made through that library
 * pass the token check, the authorization header and logging. A single instance comes from a
 * lazily loaded holder class. initOKHttpUtils must run before getOkhttpClient can return this
 * configured client.
 */
package com.android.scjkgj.http;

import com.android.scjkgj.http.interceptor.RequestInterceptor;
import com.android.scjkgj.http.interceptor.TokenInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FinalHttp {

    private static class SingletonHolder {
        private static FinalHttp instance = new FinalHttp();
    }

    private FinalHttp(){}

    public static FinalHttp getInstance() {
        return SingletonHolder.instance;
    }

    public void initOKHttpUtils(){
        // TokenInterceptor is an application interceptor, so it sees only the final response. The
        // two network interceptors run for each network request, including redirects.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addNetworkInterceptor(new RequestInterceptor()) //添加Accesstoken
                .addNetworkInterceptor(new LoggerInterceptor("zzq"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS) //10秒
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    public OkHttpClient getOkhttpClient() {
        return OkHttpUtils.getInstance().getOkHttpClient();
    }

}
