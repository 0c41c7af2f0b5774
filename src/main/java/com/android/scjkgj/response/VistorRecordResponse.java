/*
 * Holds a VistorRecordEntity as the body of a BaseResponse; toString prints the body, so a logged
 * response shows its record data.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.VistorRecordEntity;

import net.jalvovia.lib.BaseResponse;

public class VistorRecordResponse extends BaseResponse{
    private VistorRecordEntity body;

    public VistorRecordEntity getBody() {
        return body;
    }

    public void setBody(VistorRecordEntity body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "VistorRecordResponse{" +
                "body=" + body +
                '}';
    }
}
