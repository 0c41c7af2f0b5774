// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.rest.StringRequest): the answer as text, in the charset the
// Content-Type names (UTF-8 if none).
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class StringRequest extends RestRequest<String> {

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public String parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable {
        return parseResponseString(responseHeaders, responseBody);
    }

    public static String parseResponseString(Headers responseHeaders, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) {
            return "";
        }
        Charset charset = Charset.forName("UTF-8");
        String contentType = responseHeaders == null ? null : responseHeaders.getContentType();
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        if (mediaType != null) {
            charset = mediaType.charset(charset);
        }
        return new String(responseBody, charset);
    }
}
