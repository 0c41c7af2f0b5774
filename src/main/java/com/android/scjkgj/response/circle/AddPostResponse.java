/*
 * Wraps an AddPostEntity as the body of a BaseResponse, set and read through setBody and getBody.
 */
package com.android.scjkgj.response.circle;

import com.android.scjkgj.bean.circle.AddPostEntity;

import net.jalvovia.lib.BaseResponse;

public class AddPostResponse extends BaseResponse {
    private AddPostEntity body;

    public AddPostEntity getBody() {
        return body;
    }

    public void setBody(AddPostEntity body) {
        this.body = body;
    }
}
