// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.rest.Response): the outcome of one request.
package com.yolanda.nohttp.rest;

public interface Response<T> {

    /** The parsed answer; null when the request failed. */
    T get();

    /** True when an HTTP answer came and parsed, whatever its status code. */
    boolean isSucceed();
}
