/*
 * Carries a BloodSugarResultEntity as the body of a BaseResponse, through a plain getter and
 * setter; the body stays null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodsugar.BloodSugarResultEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 血糖结果
 */
public class BloodSugarResultResponse extends BaseResponse {
    
    private BloodSugarResultEntity body;

    public BloodSugarResultEntity getBody() {
        return body;
    }

    public void setBody(BloodSugarResultEntity body) {
        this.body = body;
    }
    
}
