/*
 * Carries a BaseEntity as the body of a BaseResponse, with a getter, a setter and a debug string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.BaseEntity;

import net.jalvovia.lib.BaseResponse;

public class UpdatePwdResponse extends BaseResponse {

    private BaseEntity body;

    public BaseEntity getBody() {
        return body;
    }

    public void setBody(BaseEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // An unset body prints as UpdatePwdResponse{body=null}; otherwise the entity's toString
        // supplies the text.
        return "UpdatePwdResponse{" +
                "body=" + body +
                '}';
    }
}
