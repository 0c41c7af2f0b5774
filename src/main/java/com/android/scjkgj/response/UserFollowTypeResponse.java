/*
 * Wraps one UserFollowEntity as the body of a BaseResponse, with a getter, a setter and a toString
 * that prints the body.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.UserFollowEntity;

import net.jalvovia.lib.BaseResponse;

public class UserFollowTypeResponse extends BaseResponse{
    private UserFollowEntity body;

    public UserFollowEntity getBody() {
        return body;
    }

    public void setBody(UserFollowEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "UserFollowTypeResponse{" +
                "body=" + body +
                '}';
    }
}
