// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.Binary): a file part of a multipart request.
package com.yolanda.nohttp;

import okhttp3.RequestBody;

public interface Binary {

    String getFileName();

    /** The part's content, handed to okhttp3's multipart body. */
    RequestBody toRequestBody();
}
