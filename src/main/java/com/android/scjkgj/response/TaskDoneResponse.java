/*
 * Reports how much of the diet task is now done as an int body, reading 0 when unset.
 */
package com.android.scjkgj.response;

import net.jalvovia.lib.BaseResponse;

/**
 * 完成饮食任务：返回当前已完成的量
 */
public class TaskDoneResponse extends BaseResponse {
    private int body;

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }
}
