/*
 * Holds a RemindServerEntity as the body of a BaseResponse, exposed only through getBody and
 * setBody.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.HealthManager.RemindServerEntity;

import net.jalvovia.lib.BaseResponse;

public class RemindServerResponse extends BaseResponse{
    private RemindServerEntity body;

    public RemindServerEntity getBody() {
        return body;
    }

    public void setBody(RemindServerEntity body) {
        this.body = body;
    }
}
