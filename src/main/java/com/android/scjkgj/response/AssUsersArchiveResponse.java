/*
 * Carries one AssUsersArchiveEntity as the body of a BaseResponse; getBody returns null until
 * setBody or another writer fills the field.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.AssUsersArchiveEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 用户档案返回对象
 */
public class AssUsersArchiveResponse extends BaseResponse {
    private AssUsersArchiveEntity body;

    public AssUsersArchiveEntity getBody() {
        return body;
    }

    public void setBody(AssUsersArchiveEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // A null body prints as AssUsersArchiveResponse{body=null}; otherwise the entity's own
        // toString supplies the text.
        return "AssUsersArchiveResponse{" +
                "body=" + body +
                '}';
    }
}
