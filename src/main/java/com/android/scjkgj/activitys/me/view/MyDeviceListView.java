/*
 * Receives the bound device list, a list failure, and the delete outcome as a row position or
 * error text.
 */
package com.android.scjkgj.activitys.me.view;

import com.android.scjkgj.bean.mydevice.DeviceBindEntity;

import java.util.List;

public interface MyDeviceListView {

    void myDeviceListSuc(List<DeviceBindEntity> dataList);

    void myDeviceListFail();

    void delBindSuc(int pos);

    void delBindFail(String error);
}
