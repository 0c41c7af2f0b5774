// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.Headers): the response headers handed to parseResponse,
// backed by okhttp3's headers.
package com.yolanda.nohttp;

public class Headers {

    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String getContentType() {
        return headers.get("Content-Type");
    }
}
