// Stand-in for zhy okhttputils (com.zhy.http.okhttp.callback.StringCallback): the answer as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;

public abstract class StringCallback {

    /** Before the request is sent, on the caller's thread. */
    public void onBefore(Request request, int id) {
    }

    /** After onResponse or onError, on the main thread. */
    public void onAfter(int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
