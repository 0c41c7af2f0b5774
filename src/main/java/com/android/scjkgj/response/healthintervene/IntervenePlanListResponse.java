/*
 * Holds one IntervenePlanEntity as the body of a BaseResponse, read and written through getBody
 * and setBody.
 */
package com.android.scjkgj.response.healthintervene;

import com.android.scjkgj.bean.healthintervene.IntervenePlanEntity;

import net.jalvovia.lib.BaseResponse;

public class IntervenePlanListResponse extends BaseResponse {
    private IntervenePlanEntity body;

    public IntervenePlanEntity getBody() {
        return body;
    }

    public void setBody(IntervenePlanEntity body) {
        this.body = body;
    }
}
