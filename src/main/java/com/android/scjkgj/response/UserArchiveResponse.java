/*
 * Carries a UserArchiveEntity as the body of a BaseResponse, through a plain getter and setter;
 * the body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.UserArchiveEntity;

import net.jalvovia.lib.BaseResponse;

public class UserArchiveResponse extends BaseResponse {

    private UserArchiveEntity body;

    public UserArchiveEntity getBody() {
        return body;
    }

    public void setBody(UserArchiveEntity body) {
        this.body = body;
    }
}
