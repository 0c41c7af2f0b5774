/*
 * Holds an InterveneHisDayPlanEntity as the body of a BaseResponse, exposed through getBody and
 * setBody with no other logic.
 */
package com.android.scjkgj.response.healthintervene;

import com.android.scjkgj.bean.healthintervene.InterveneHisDayPlanEntity;

import net.jalvovia.lib.BaseResponse;

public class InterveneDayPLanResponse extends BaseResponse {
    private InterveneHisDayPlanEntity body;

    public InterveneHisDayPlanEntity getBody() {
        return body;
    }

    public void setBody(InterveneHisDayPlanEntity body) {
        this.body = body;
    }
}
