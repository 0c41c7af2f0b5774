/*
 * Carries a BaseEntity as the body of a BaseResponse, with a getter, a setter and a debug string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.BaseEntity;

import net.jalvovia.lib.BaseResponse;

public class ForgetPwdResponse extends BaseResponse {
    private BaseEntity body;

    public BaseEntity getBody() {
        return body;
    }

    public void setBody(BaseEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Prints ForgetPwdResponse{body=null} when unset, and otherwise uses the entity's
        // toString.
        return "ForgetPwdResponse{" +
                "body=" + body +
                '}';
    }
}
