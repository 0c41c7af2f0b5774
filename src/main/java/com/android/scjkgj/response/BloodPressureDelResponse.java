/*
 * Carries a BpRecordIndicatorEntity body on a BaseResponse; there is no setter, so the class
 * itself never assigns the field.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodpressure.BpRecordIndicatorEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 血压删除指标Response
 */
public class BloodPressureDelResponse extends BaseResponse {

    /**
     * 血压指标实体
     */

    private BpRecordIndicatorEntity body;

    public BpRecordIndicatorEntity getBody() {
        return body;
    }
}
