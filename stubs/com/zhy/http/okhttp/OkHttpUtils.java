// Stand-in for zhy okhttputils (com.zhy.http.okhttp.OkHttpUtils): holds the app's okhttp3 client and starts
// GET requests; answers come on the main looper. Every request goes through standin.ServerRoute.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.ServerRoute;

public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = route(okHttpClient == null ? new OkHttpClient() : okHttpClient);
    }

    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            mInstance = new OkHttpUtils(okHttpClient);
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(null);
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Adds the server-address setting as the last interceptor. okhttp3 lets no network interceptor
     * change the host, so the client's network interceptors move in front of it as application
     * interceptors, in their order: they still see the app's own URLs (the HMP token interceptor
     * matches on them).
     */
    private static OkHttpClient route(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        List<Interceptor> networkInterceptors = new ArrayList<>(builder.networkInterceptors());
        builder.networkInterceptors().clear();
        builder.interceptors().addAll(networkInterceptors);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = HttpUrl.get(ServerRoute.rewrite(request.url().toString()));
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
        return builder.build();
    }
}
