/*
 * Carries one BloodPressureEntity as the body of a BaseResponse, through a plain getter and
 * setter; the body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodpressure.BloodPressureEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 血压测量记录
 */
public class BloodPressureRecordResponse extends BaseResponse {

    /**
     * 血压测量
     */

    private BloodPressureEntity body;

    public BloodPressureEntity getBody() {
        return body;
    }

    public void setBody(BloodPressureEntity body) {
        this.body = body;
    }

}
