/*
 * Carries a MyAppraiseEntity as the body of a BaseResponse, through a plain getter and setter; the
 * body is null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.MyAppraiseEntity;

import net.jalvovia.lib.BaseResponse;

public class MyAppraiseResponse extends BaseResponse {

    private MyAppraiseEntity body;

    public MyAppraiseEntity getBody() {
        return body;
    }

    public void setBody(MyAppraiseEntity body) {
        this.body = body;
    }
}
