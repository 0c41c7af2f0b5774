/*
 * Holds the user's target step count as an int body; an unset value reads as 0.
 */
package com.android.scjkgj.response.healthmanage;

import net.jalvovia.lib.BaseResponse;

/**
 * 用户的目标步数
 */
public class TargetStepsResponse extends BaseResponse {
    private int body;

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }
}
