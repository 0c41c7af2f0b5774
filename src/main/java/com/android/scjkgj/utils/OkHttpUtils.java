/*
 * A lazily created singleton issues GET requests through the zhy OkHttpUtils library and forwards
 * each string result or error to an HttpCallBack.
 */
package com.android.scjkgj.utils;

import com.android.scjkgj.tools.HttpCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 第三方接口（春雨医生）的 GET 请求，结果以字符串回调
 */
public class OkHttpUtils {

    private static OkHttpUtils instance;

    private OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /**
     * onstart fires synchronously before the request is queued, and the outcome then reaches
     * onError or onSusscess through the StringCallback below.
     */
    public void ChunyuGet(String url, final HttpCallBack<String> callBack) {
        callBack.onstart();
        // The name is fully qualified because this class shares the simple name OkHttpUtils with
        // the library's entry point.
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null exception becomes an empty message instead of a NullPointerException.
                callBack.onError(e == null ? "" : e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onSusscess(response);
            }
        });
    }
}
