/*
 * Holds an InterveneEntryEntity as the body of a BaseResponse; getBody and setBody are plain
 * accessors over that single field.
 */
package com.android.scjkgj.response.healthintervene;

import com.android.scjkgj.bean.healthintervene.InterveneEntryEntity;

import net.jalvovia.lib.BaseResponse;

public class InterveneEntryResponse extends BaseResponse {
    /**
     * ret : 0
     * msg : 请求处理成功
     * error_code : 0
     * data : {}
     */

    private InterveneEntryEntity body;


    public InterveneEntryEntity getBody() {
        return body;
    }

    public void setBody(InterveneEntryEntity body) {
        this.body = body;
    }
}
