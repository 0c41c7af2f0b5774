/*
 * Carries a UserBindStatusEntity as the body of a BaseResponse, with a getter, a setter and a
 * debug string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.UserBindStatusEntity;

import net.jalvovia.lib.BaseResponse;

public class UserBindResponse extends BaseResponse {

    private UserBindStatusEntity body;

    public UserBindStatusEntity getBody() {
        return body;
    }

    public void setBody(UserBindStatusEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Prints UserBindResponse{body=null} when unset, and otherwise delegates to the entity's
        // own toString.
        return "UserBindResponse{" +
                "body=" + body +
                '}';
    }
}
