// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a band's own information.
package com.lifesense.ble.bean;

public class PedometerInfo {

    private String macAddress;
    private String deviceName;
    private String firmwareVersion;
    private int battery;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    @Override
    public String toString() {
        return "PedometerInfo [" + "macAddress=" + macAddress + ", " + "deviceName=" + deviceName + ", " + "firmwareVersion=" + firmwareVersion + ", " + "battery=" + battery + "]";
    }
}
