/*
 * Turns an HTTP response body into an object of the given class. The body is decoded to text,
 * logged together with the URL, and mapped by Gson.
 */
package net.jalvovia.lib;

import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.RestRequest;
import com.yolanda.nohttp.rest.StringRequest;

public class JavaBeanRequest<T> extends RestRequest<T> {

    private Class<T> clazz;

    /**
     * Uses GET when no method is given.
     */
    public JavaBeanRequest(String url, Class<T> clazz) {
        this(url, RequestMethod.GET, clazz);
    }

    public JavaBeanRequest(String url, RequestMethod requestMethod, Class<T> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] responseBody) throws Throwable {
        // Decoding goes through StringRequest, so the body text is decoded as that request type
        // decodes it, based on the response headers.
        String responseString = StringRequest.parseResponseString(responseHeaders, responseBody);

        LogJKGJUtils.e("JavaBeanRequest url = " + url());
        LogJKGJUtils.e("JavaBeanRequest response data = " + responseString);

        // A JsonSyntaxException from malformed text leaves this method as the declared Throwable.
        return GsonUtils.fromJsonString(responseString, clazz);
    }

    @Override
    public String toString() {
        return "JavaBeanRequest{" +
                "clazz=" + clazz +
                '}';
    }
}
