// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.rest.RestRequest): base of the app's own requests, which
// override parseResponse.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.RequestMethod;

public abstract class RestRequest<T> extends BasicRequest implements Request<T> {

    public RestRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }
}
