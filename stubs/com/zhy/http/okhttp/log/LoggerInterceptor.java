// Stand-in for zhy okhttputils (com.zhy.http.okhttp.log.LoggerInterceptor): logs each request's method and
// URL and the answer's code under the given tag.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.e(tag, "request: " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.e(tag, "response: " + response.code() + " " + response.request().url());
        return response;
    }
}
