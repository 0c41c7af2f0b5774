/*
 * Callbacks for a device binding result; failures carry a status string.
 */
package com.android.scjkgj.activitys.me.view;

/**
 * <p>Title: 绑定设备view</p>
 */
public interface BindDeviceView {

    void bindDeviceSuc();

    void bindDeviceFail(String status);
}
