/*
 * Carries a NewCaseEntity as the body of a BaseResponse, through a plain getter and setter; the
 * body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.NewCaseEntity;

import net.jalvovia.lib.BaseResponse;

public class NewCaseResponse extends BaseResponse {

    private NewCaseEntity body;

    public NewCaseEntity getBody() {
        return body;
    }

    public void setBody(NewCaseEntity body) {
        this.body = body;
    }
}
