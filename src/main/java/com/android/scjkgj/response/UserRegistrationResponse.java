/*
 * Carries a BaseEntity body on top of BaseResponse, read and written through getBody and setBody,
 * and printed by toString.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.BaseEntity;

import net.jalvovia.lib.BaseResponse;

public class UserRegistrationResponse extends BaseResponse {
    private BaseEntity body;

    public BaseEntity getBody() {
        return body;
    }

    public void setBody(BaseEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "AuthCodeResponse{" +
                "body=" + body +
                '}';
    }
}
