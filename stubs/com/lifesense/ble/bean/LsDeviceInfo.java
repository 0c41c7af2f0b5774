// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a LifeSense device as found by a search (fields kept as set).
package com.lifesense.ble.bean;

public class LsDeviceInfo {

    private String deviceName;
    private int pairStatus;
    private String macAddress;
    private String deviceId;
    private String broadcastID;
    private String deviceType;
    private String protocolType;
    private String password;
    private String modelNumber;
    private String firmwareVersion;
    private int rssi;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getPairStatus() {
        return pairStatus;
    }

    public void setPairStatus(int pairStatus) {
        this.pairStatus = pairStatus;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBroadcastID() {
        return broadcastID;
    }

    public void setBroadcastID(String broadcastID) {
        this.broadcastID = broadcastID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "LsDeviceInfo [" + "deviceName=" + deviceName + ", " + "pairStatus=" + pairStatus + ", " + "macAddress=" + macAddress + ", " + "deviceId=" + deviceId + ", " + "broadcastID=" + broadcastID + ", " + "deviceType=" + deviceType + ", " + "protocolType=" + protocolType + ", " + "password=" + password + ", " + "modelNumber=" + modelNumber + ", " + "firmwareVersion=" + firmwareVersion + ", " + "rssi=" + rssi + "]";
    }
}
