/*
 * Callbacks for fetching one device: the entity on success, otherwise a status.
 */
package com.android.scjkgj.activitys.me.view;

import com.android.scjkgj.bean.mydevice.DeviceEntity;

public interface GetDeviceView {

    void getDeviceSuc(DeviceEntity item);

    void getDeviceFail(String status);

}
