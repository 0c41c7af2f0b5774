/*
 * Holds the user's target calories as a String body, so any number arrives as text.
 */
package com.android.scjkgj.response.healthmanage;

import net.jalvovia.lib.BaseResponse;

/**
 * 用户的目标卡路里
 */
public class TargetCALResponse extends BaseResponse {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
