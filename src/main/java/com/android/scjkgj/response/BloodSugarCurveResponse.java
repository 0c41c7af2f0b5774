/*
 * Carries a CurveRecord as the body of a BaseResponse, through a plain getter and setter; the body
 * is null until set.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.bloodsugar.CurveRecord;

import net.jalvovia.lib.BaseResponse;

/**
 * 血糖检测曲线
 */
public class BloodSugarCurveResponse extends BaseResponse{
    private CurveRecord body;

    public CurveRecord getBody() {
        return body;
    }

    public void setBody(CurveRecord body) {
        this.body = body;
    }
}
