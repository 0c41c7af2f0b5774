/*
 * Carries a BloodSugarItemEntity as the body of a BaseResponse, with a getter, a setter and a
 * debug string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodsugar.BloodSugarItemEntity;

import net.jalvovia.lib.BaseResponse;

public class BloodSugarResponse extends BaseResponse {

    private BloodSugarItemEntity body;

    public BloodSugarItemEntity getBody() {
        return body;
    }

    public void setBody(BloodSugarItemEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Unlike its sibling responses, this string has no class-name prefix: an unset body prints
        // as {body=null}.
        return "{" +
                "body=" + body +
                '}';
    }
}
