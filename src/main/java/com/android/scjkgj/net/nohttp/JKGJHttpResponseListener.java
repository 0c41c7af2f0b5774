/*
 * Adds a loading dialog to the library's response listener. When a request finishes, the
 * superclass's finish handling runs first, then the dialog passed in, if any, is dismissed. The
 * constructor forwards its other arguments unchanged.
 */
package com.android.scjkgj.net.nohttp;

import android.content.Context;

import com.android.scjkgj.widget.dialog.LoadingDialog;
import com.yolanda.nohttp.rest.Request;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.HttpResponseListener;

/**
 * HttpResponseListener 加上等待框：请求结束时关闭（dialog 可为 null）
 */
public class JKGJHttpResponseListener<T> extends HttpResponseListener<T> {

    private LoadingDialog dialog;

    public JKGJHttpResponseListener(Context context, Request<T> request, HttpListener<T> httpCallback, boolean canCancel, boolean isLoading, LoadingDialog dialog) {
        super(context, request, httpCallback, canCancel, isLoading);
        this.dialog = dialog;
    }

    @Override
    public void onFinish(int what) {
        super.onFinish(what);
        if (dialog != null) {
            dialog.dismissHUD();
        }
    }
}
