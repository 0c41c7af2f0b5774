/*
 * Wraps a PrescriptionBodyEntity as the body of a BaseResponse; getBody and setBody read and write
 * that one field with no checks.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.PrescriptionBodyEntity;

import net.jalvovia.lib.BaseResponse;

public class PrescriptionResponse extends BaseResponse{
    /**
     * ret : 0
     * msg : 请求处理成功
     * error_code : 0
     * data : {}
     */

    private PrescriptionBodyEntity body;

    public PrescriptionBodyEntity getBody() {
        return body;
    }

    public void setBody(PrescriptionBodyEntity body) {
        this.body = body;
    }


}
