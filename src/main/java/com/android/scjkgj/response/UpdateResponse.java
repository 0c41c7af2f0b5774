/*
 * Carries an UpdateEntity as the body of a BaseResponse, with a getter, a setter and a debug
 * string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.UpdateEntity;

import net.jalvovia.lib.BaseResponse;

public class UpdateResponse extends BaseResponse {

    private UpdateEntity body;

    public UpdateEntity getBody() {
        return body;
    }

    public void setBody(UpdateEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Concatenation prints UpdateResponse{body=null} when nothing is set, rather than
        // throwing.
        return "UpdateResponse{" +
                "body=" + body +
                '}';
    }
}
