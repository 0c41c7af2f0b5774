/*
 * Carries the POI introduction as a single String body, which may be plain text or HTML.
 */
package com.android.scjkgj.response;

import net.jalvovia.lib.BaseResponse;

/**
 * POI简介：body为简介内容（文字或html）
 */
public class PoiIntroResponse extends BaseResponse {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
