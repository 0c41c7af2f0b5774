/*
 * Holds a HealthManageEntity as the body of a BaseResponse, with getBody and setBody as its only
 * members.
 */
package com.android.scjkgj.response.healthmanage;

import com.android.scjkgj.bean.HealthManager.HealthManageEntity;

import net.jalvovia.lib.BaseResponse;

public class HealthManageResponse extends BaseResponse{
    private HealthManageEntity body;

    public HealthManageEntity getBody() {
        return body;
    }

    public void setBody(HealthManageEntity body) {
        this.body = body;
    }
}
