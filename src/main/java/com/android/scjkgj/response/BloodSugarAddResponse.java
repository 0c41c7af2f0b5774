/*
 * Carries a BloodSugarAddEntity as the body of a BaseResponse, with a getter, a setter and a debug
 * string.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodsugar.BloodSugarAddEntity;

import net.jalvovia.lib.BaseResponse;

public class BloodSugarAddResponse extends BaseResponse {

    private BloodSugarAddEntity body;

    public BloodSugarAddEntity getBody() {
        return body;
    }

    public void setBody(BloodSugarAddEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // When the body is unset, this yields BloodSugarAddResponse{body=null}; otherwise it uses
        // the entity's toString.
        return "BloodSugarAddResponse{" +
                "body=" + body +
                '}';
    }
}
