/*
 * Carries a BpBodyEntity as the body of a BaseResponse, with a getter, a setter and a debug
 * string; the body is null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodpressure.BpBodyEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 血压测量指标
 */
public class BloodPressureIndexResponse extends BaseResponse {

    /**
     * 血压指标体
     */

    private BpBodyEntity body;

    public BpBodyEntity getBody() {
        return body;
    }

    public void setBody(BpBodyEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Concatenation handles null safely and prints BloodPressureIndexResponse{body=null} when
        // no body has been set.
        return "BloodPressureIndexResponse{" +
                "body=" + body +
                '}';
    }

}
