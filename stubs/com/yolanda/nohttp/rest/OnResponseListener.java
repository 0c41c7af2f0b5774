// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.rest.OnResponseListener): called on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
