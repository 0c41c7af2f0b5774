package com.android.scjkgj.bean.mydevice;

/**
 * 已绑定设备：与扫码得到的设备信息字段相同（SN、名称、型号、绑定用户及设备类别）
 */
public class DeviceBindEntity extends DeviceEntity {
}
