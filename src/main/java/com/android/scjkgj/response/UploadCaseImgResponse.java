/*
 * Carries an UploadCaseImgEntity as the body of a BaseResponse, through a plain getter and setter;
 * the body is null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.UploadCaseImgEntity;

import net.jalvovia.lib.BaseResponse;

public class UploadCaseImgResponse extends BaseResponse {

    private UploadCaseImgEntity body;

    public UploadCaseImgEntity getBody() {
        return body;
    }

    public void setBody(UploadCaseImgEntity body) {
        this.body = body;
    }
}
