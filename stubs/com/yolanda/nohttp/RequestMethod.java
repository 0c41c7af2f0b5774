// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.RequestMethod): the request methods the app uses.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET,
    POST
}
