// Stand-in for Tencent X5 (com.tencent.smtt.sdk): a callback that receives one value.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
