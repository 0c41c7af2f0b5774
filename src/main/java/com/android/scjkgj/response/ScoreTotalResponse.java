/*
 * Carries the user's total points as an int body; an absent value reads as 0.
 */
package com.android.scjkgj.response;

import net.jalvovia.lib.BaseResponse;

/**
 * 用户当前积分响应，body 为积分总数
 */
public class ScoreTotalResponse extends BaseResponse {

    private int body;

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }
}
