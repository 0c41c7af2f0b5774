// Stand-in for NetEase NIM SDK (com.netease.nimlib): a pending request; its callback is answered on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
