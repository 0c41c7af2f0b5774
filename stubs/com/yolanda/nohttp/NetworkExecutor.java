// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.NetworkExecutor): what sends one request over the network.
package com.yolanda.nohttp;

import java.io.IOException;

public interface NetworkExecutor {

    /** Sends the request as it is (the server-address setting applied) and returns the HTTP answer. */
    okhttp3.Response execute(BasicRequest request) throws IOException;
}
