/*
 * Carries one String body, a diet-task suggestion text, together with the fields BaseResponse
 * supplies.
 */
package com.android.scjkgj.response;

import net.jalvovia.lib.BaseResponse;

/**
 * 饮食任务的随机建议文案
 */
public class DietDocumentResponse extends BaseResponse {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
