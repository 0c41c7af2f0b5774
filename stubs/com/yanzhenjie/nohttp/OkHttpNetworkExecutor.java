// Stand-in for com.yanzhenjie.nohttp:okhttp 1.1.0 (com.yanzhenjie.nohttp.OkHttpNetworkExecutor): NoHttp's
// network executor over okhttp3. Params go in the query for GET, form-encoded for POST, multipart when a
// Binary/File param is present; every URL goes through standin.ServerRoute (the server-address setting).
package com.yanzhenjie.nohttp;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.NetworkExecutor;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.tools.MultiValueMap;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.ServerRoute;

public class OkHttpNetworkExecutor implements NetworkExecutor {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public okhttp3.Response execute(BasicRequest request) throws IOException {
        NoHttp.Config config = NoHttp.getConfig();
        int connectTimeout = request.getConnectTimeout() > 0 ? request.getConnectTimeout() : config.getConnectTimeout();
        int readTimeout = request.getReadTimeout() > 0 ? request.getReadTimeout() : config.getReadTimeout();
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder builder = new Request.Builder().url(ServerRoute.rewrite(request.url()));
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // Only POST gets a body. Every other RequestMethod that NoHttp offers, such as PUT,
        // DELETE, PATCH or HEAD, is sent here as a plain GET with the params in the query string,
        // unlike NoHttp, which sends each request with its own method.
        if (request.getRequestMethod() == RequestMethod.POST) {
            builder.post(buildBody(request));
        } else {
            builder.get();
        }
        return client.newCall(builder.build()).execute();
    }

    private RequestBody buildBody(BasicRequest request) {
        if (request.getDefineRequestBody() != null) {
            return RequestBody.create(MediaType.parse(request.getDefineContentType() + "; charset=utf-8"),
                    request.getDefineRequestBody());
        }
        MultiValueMap<String, Object> params = request.getParamKeyValues();
        if (request.hasBinary()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                for (Object value : params.getValues(key)) {
                    if (value instanceof Binary) {
                        Binary binary = (Binary) value;
                        multipart.addFormDataPart(key, binary.getFileName(), binary.toRequestBody());
                    } else {
                        multipart.addFormDataPart(key, String.valueOf(value));
                    }
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder(Charset.forName(request.getParamsEncoding()));
        for (String key : params.keySet()) {
            for (Object value : params.getValues(key)) {
                form.add(key, String.valueOf(value));
            }
        }
        return form.build();
    }
}
