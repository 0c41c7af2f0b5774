/*
 * Callback that receives a request's what code and its response.
 */
package net.jalvovia.lib;

import com.yolanda.nohttp.rest.Response;

public interface HttpListener<T>{
    void onSucceed(int what, Response<T> response);

    void onFailed(int what,  Response<T> response);
}
