// Stand-in for NetEase NIM SDK (com.netease.nimlib): a pending request that can be given up.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
