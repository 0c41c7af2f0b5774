/*
 * Carries a BpGetRecordEntity as the body of a BaseResponse, with a getter, a setter and a debug
 * string; the body is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodpressure.BpGetRecordEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 血压获取检测记录
 */
public class BloodPressureGetResponse extends BaseResponse {

    /**
     * 血指体
     */

    private BpGetRecordEntity body;

    public BpGetRecordEntity getBody() {
        return body;
    }

    public void setBody(BpGetRecordEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // A null body prints as BloodPressureGetResponse{body=null} rather than throwing, because
        // concatenation turns null into text.
        return "BloodPressureGetResponse{" +
                "body=" + body +
                '}';
    }
}
