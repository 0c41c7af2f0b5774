/*
 * Holds device details from a scan: serial number SN, name, model type string, the bound person's
 * name and an integer category. The category is kept as a raw int and defaults to 0 when absent, a
 * value the class comment gives no meaning to.
 */
package com.android.scjkgj.bean.mydevice;

import com.android.scjkgj.bean.BaseEntity;

/**
 * 扫码获取的设备信息（1 血压计，2 血糖仪）
 */
public class DeviceEntity extends BaseEntity {

    private String SN;
    private String deviceName;
    private String deviceType;
    private String personName;
    private int deviceCategory;

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public int getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(int deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

}
