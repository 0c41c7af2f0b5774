// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.rest.Request): a request whose answer is parsed into T.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.tools.MultiValueMap;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface Request<T> {

    Request<T> add(String key, String value);

    Request<T> add(String key, int value);

    Request<T> add(String key, long value);

    Request<T> add(String key, boolean value);

    Request<T> add(String key, float value);

    Request<T> add(String key, File file);

    Request<T> add(String key, List<Binary> binaries);

    /** Each key of the map replaces the values added under it before. */
    void set(Map<String, String> params);

    void setHeader(String key, String value);

    MultiValueMap<String, Object> getParamKeyValues();

    String getParamsEncoding();

    void setConnectTimeout(int connectTimeout);

    void setReadTimeout(int readTimeout);

    void setDefineRequestBodyForJson(String jsonBody);

    String url();

    /** Runs on the queue's worker thread; what it throws makes the request fail. */
    T parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable;
}
