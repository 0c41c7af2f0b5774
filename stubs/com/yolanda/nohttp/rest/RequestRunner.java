// Part of the NoHttp 1.1.0 stand-in (no NoHttp counterpart): sends one request through the configured
// NetworkExecutor and parses the answer with the request's parseResponse. Any HTTP answer whose body parses
// succeeds (NoHttp doesn't fail on 4xx/5xx); transport and parse errors fail.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;

import okhttp3.ResponseBody;

public final class RequestRunner {

    private RequestRunner() {
    }

    public static <T> Response<T> run(Request<T> request) {
        try {
            okhttp3.Response response = NoHttp.getConfig().getNetworkExecutor().execute((BasicRequest) request);
            byte[] body;
            try (ResponseBody responseBody = response.body()) {
                body = responseBody == null ? new byte[0] : responseBody.bytes();
            }
            Logger.d(request.url() + " -> " + response.code());
            T result = request.parseResponse(new Headers(response.headers()), body);
            return new RestResponse<>(result, true);
        } catch (Throwable e) {
            Logger.d(request.url() + " failed: " + e);
            return new RestResponse<>(null, false);
        }
    }

    private static class RestResponse<T> implements Response<T> {

        private final T result;
        private final boolean succeed;

        RestResponse(T result, boolean succeed) {
            this.result = result;
            this.succeed = succeed;
        }

        @Override
        public T get() {
            return result;
        }

        @Override
        public boolean isSucceed() {
            return succeed;
        }
    }
}
