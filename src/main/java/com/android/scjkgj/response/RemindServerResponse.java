/*
 * Carries a RemindServerEntity as the body of a BaseResponse, through a plain getter and setter;
 * the body is null until assigned.
 */
package com.android.scjkgj.response;

import com.android.scjkgj.bean.HealthManager.RemindServerEntity;

import net.jalvovia.lib.BaseResponse;

public class RemindServerResponse extends BaseResponse {

    /**
     * 添加提醒返回内容
     */
    private RemindServerEntity body;

    public RemindServerEntity getBody() {
        return body;
    }

    public void setBody(RemindServerEntity body) {
        this.body = body;
    }
}
