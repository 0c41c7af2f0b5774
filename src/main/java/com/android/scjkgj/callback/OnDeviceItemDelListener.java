/*
 * Callback receiving a DeviceBindEntity together with its list position for deletion.
 */
package com.android.scjkgj.callback;

import com.android.scjkgj.bean.mydevice.DeviceBindEntity;

public interface OnDeviceItemDelListener {

    void onItemDelClick(DeviceBindEntity deviceBindEntity, int pos);
}
