// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.NoHttp): set-up, request queues and requests; the work is
// handed on to okhttp3 (see com.yanzhenjie.nohttp.OkHttpNetworkExecutor).
package com.yolanda.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.cache.DBCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.RequestRunner;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.StringRequest;

public class NoHttp {

    private static Config sConfig;

    public static void initialize(Context context, Config config) {
        sConfig = config;
    }

    /** The last config given to initialize; NoHttp's defaults before that. */
    public static Config getConfig() {
        if (sConfig == null) {
            sConfig = new Config();
        }
        return sConfig;
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }

    public static Request<String> createStringRequest(String url, RequestMethod requestMethod) {
        return new StringRequest(url, requestMethod);
    }

    /** Runs the request on the calling thread. */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        return RequestRunner.run(request);
    }

    public static class Config {

        private int connectTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        /**
         * Both stores are only held: nothing in this stub reads them, unlike NoHttp, whose
         * requests use the cookie store for their cookies.
         */
        private DBCacheStore cacheStore;
        private DBCookieStore cookieStore;
        private NetworkExecutor networkExecutor;

        public Config setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Config setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Config setCacheStore(DBCacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        public Config setCookieStore(DBCookieStore cookieStore) {
            this.cookieStore = cookieStore;
            return this;
        }

        public Config setNetworkExecutor(NetworkExecutor networkExecutor) {
            this.networkExecutor = networkExecutor;
            return this;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public int getReadTimeout() {
            return readTimeout;
        }

        /** The stand-in only sends over okhttp3, so that is also the default. */
        public NetworkExecutor getNetworkExecutor() {
            if (networkExecutor == null) {
                networkExecutor = new OkHttpNetworkExecutor();
            }
            return networkExecutor;
        }
    }
}
