/*
 * Carries a CaseDetailEntity as the body of a BaseResponse, through a plain getter and setter; the
 * body is null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.CaseDetailEntity;

import net.jalvovia.lib.BaseResponse;

public class CaseDetailResponse extends BaseResponse {

    private CaseDetailEntity body;

    public CaseDetailEntity getBody() {
        return body;
    }

    public void setBody(CaseDetailEntity body) {
        this.body = body;
    }
}
