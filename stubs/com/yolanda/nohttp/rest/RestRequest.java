// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.rest.RestRequest): base of the app's own requests, which
// override parseResponse; the params and headers the app adds.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.util.List;
import java.util.Map;

public abstract class RestRequest<T> extends BasicRequest implements Request<T> {

    public RestRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public Request<T> add(String key, String value) {
        getParamKeyValues().add(key, value == null ? "" : value);
        return this;
    }

    @Override
    public Request<T> add(String key, int value) {
        return add(key, Integer.toString(value));
    }

    @Override
    public Request<T> add(String key, long value) {
        return add(key, Long.toString(value));
    }

    @Override
    public Request<T> add(String key, boolean value) {
        return add(key, Boolean.toString(value));
    }

    @Override
    public Request<T> add(String key, float value) {
        return add(key, Float.toString(value));
    }

    @Override
    public Request<T> add(String key, File file) {
        getParamKeyValues().add(key, new FileBinary(file));
        return this;
    }

    @Override
    public Request<T> add(String key, List<Binary> binaries) {
        for (Binary binary : binaries) {
            getParamKeyValues().add(key, binary);
        }
        return this;
    }

    @Override
    public void set(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            getParamKeyValues().set(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
    }

    @Override
    public void setHeader(String key, String value) {
        getHeaders().put(key, value);
    }
}
