/*
 * Carries the device details looked up by serial number, as one DeviceEntity body.
 */
package com.android.scjkgj.response.mydevice;

import com.android.scjkgj.bean.mydevice.DeviceEntity;

import net.jalvovia.lib.BaseResponse;

/**
 * 根据SN获取设备信息响应
 */
public class DeviceResponse extends BaseResponse {

    private DeviceEntity body;

    public DeviceEntity getBody() {
        return body;
    }

    public void setBody(DeviceEntity body) {
        this.body = body;
    }
}
