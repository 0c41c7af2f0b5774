/*
 * Lists the user's bound devices as a List of DeviceBindEntity in the body; the list is null until
 * assigned.
 */
package com.android.scjkgj.response.mydevice;

import com.android.scjkgj.bean.mydevice.DeviceBindEntity;

import java.util.List;

import net.jalvovia.lib.BaseResponse;

/**
 * 我的设备列表响应
 */
public class DeviceBindListResponse extends BaseResponse {

    private List<DeviceBindEntity> body;

    public List<DeviceBindEntity> getBody() {
        return body;
    }

    public void setBody(List<DeviceBindEntity> body) {
        this.body = body;
    }
}
