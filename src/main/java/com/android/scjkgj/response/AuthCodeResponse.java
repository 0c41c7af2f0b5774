/*
 * Carries a RegisterCodeEntity as the body of a BaseResponse, with a getter, a setter and a debug
 * string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.RegisterCodeEntity;

import net.jalvovia.lib.BaseResponse;

public class AuthCodeResponse extends BaseResponse {

    private RegisterCodeEntity body;

    public RegisterCodeEntity getBody() {
        return body;
    }

    public void setBody(RegisterCodeEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Concatenation never fails on a null body: it prints AuthCodeResponse{body=null},
        // otherwise it uses the entity's toString.
        return "AuthCodeResponse{" +
                "body=" + body +
                '}';
    }
}
