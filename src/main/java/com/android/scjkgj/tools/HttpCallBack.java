/*
 * Defines a request callback with a start hook, a typed success result and an error message.
 */
package com.android.scjkgj.tools;

/**
 * 网络请求回调：开始、成功、失败
 */
public interface HttpCallBack<T> {

    void onstart();

    void onSusscess(T data);

    void onError(String msg);
}
