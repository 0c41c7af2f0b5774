// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.BasicRequest): what every request holds (URL, method, params,
// headers, timeouts, a body of its own) and the common "k=v&k=v" parameter string.
package com.yolanda.nohttp;

import com.yolanda.nohttp.tools.MultiValueMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BasicRequest {

    private final String url;
    private final RequestMethod requestMethod;
    private final MultiValueMap<String, Object> params = new MultiValueMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    /** 0: NoHttp.Config's timeout. */
    private int connectTimeout;
    private int readTimeout;
    private String defineRequestBody;
    private String defineContentType;
    private volatile boolean canceled;

    public BasicRequest(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    /** String values only, URL-encoded with the given encoding; file parts are left out. */
    public static StringBuilder buildCommonParams(MultiValueMap<String, Object> paramMap, String encodeCharSet) {
        StringBuilder builder = new StringBuilder();
        for (String key : paramMap.keySet()) {
            for (Object value : paramMap.getValues(key)) {
                if (value instanceof CharSequence) {
                    if (builder.length() > 0) {
                        builder.append("&");
                    }
                    try {
                        builder.append(URLEncoder.encode(key, encodeCharSet)).append("=")
                                .append(URLEncoder.encode(value.toString(), encodeCharSet));
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            }
        }
        return builder;
    }

    public MultiValueMap<String, Object> getParamKeyValues() {
        return params;
    }

    public String getParamsEncoding() {
        return "utf-8";
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** The body is the JSON text; the params then go in the query string. */
    public void setDefineRequestBodyForJson(String jsonBody) {
        this.defineRequestBody = jsonBody;
        this.defineContentType = "application/json";
    }

    /** The URL as the app wrote it, with the params in the query string when they don't go in the body. */
    public String url() {
        if (requestMethod == RequestMethod.POST && defineRequestBody == null) {
            return url;
        }
        String query = buildCommonParams(params, getParamsEncoding()).toString();
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    // Below: read by the stand-in's queue and network executor.

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getDefineRequestBody() {
        return defineRequestBody;
    }

    public String getDefineContentType() {
        return defineContentType;
    }

    public boolean hasBinary() {
        for (String key : params.keySet()) {
            for (Object value : params.getValues(key)) {
                if (value instanceof Binary) {
                    return true;
                }
            }
        }
        return false;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
