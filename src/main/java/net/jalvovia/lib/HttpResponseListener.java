/*
 * Adapts a request-queue listener to an HttpListener, forwarding success and failure, with the
 * request id and response, whenever a callback is set. Start and finish events are ignored.
 */
package net.jalvovia.lib;

import android.content.Context;

import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * Passes the queue's answers on to an HttpListener; the context may be null.
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {

    protected Context mContext;

    protected Request<T> mRequest;

    private HttpListener<T> callback;

    /**
     * This flag, isLoading, the context and the request are only stored here, for subclasses to
     * read.
     */
    protected boolean canCancel;

    protected boolean isLoading;

    public HttpResponseListener(Context context, Request<T> request, HttpListener<T> httpCallback, boolean canCancel, boolean isLoading) {
        this.mContext = context;
        this.mRequest = request;
        this.callback = httpCallback;
        this.canCancel = canCancel;
        this.isLoading = isLoading;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        // With a null callback, the response is dropped without any notice.
        if (callback != null) {
            callback.onSucceed(what, response);
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        if (callback != null) {
            callback.onFailed(what, response);
        }
    }

    @Override
    public void onFinish(int what) {
    }
}
