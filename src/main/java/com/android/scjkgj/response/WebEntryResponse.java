/*
 * Pairs a BaseResponse with a WebEntryEntity body that callers read and set through getBody and
 * setBody.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.WebEntryEntity;

import net.jalvovia.lib.BaseResponse;

public class WebEntryResponse extends BaseResponse {

    private WebEntryEntity body;

    public WebEntryEntity getBody() {
        return body;
    }

    public void setBody(WebEntryEntity body) {
        this.body = body;
    }
}
