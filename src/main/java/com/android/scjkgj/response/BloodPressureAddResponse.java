/*
 * Carries one BpRecordIndicatorEntity as the body of a BaseResponse; its setter and getter are its
 * only behaviour, and the body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodpressure.BpRecordIndicatorEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 血压测量指标值response
 */
public class BloodPressureAddResponse extends BaseResponse{

    /**
     * 血压指标体
     */
    private BpRecordIndicatorEntity body;

    public void setBody(BpRecordIndicatorEntity body) {
        this.body = body;
    }

    public BpRecordIndicatorEntity getBody() {
        return body;
    }
}
