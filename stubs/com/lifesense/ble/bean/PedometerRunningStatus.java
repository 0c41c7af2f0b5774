// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a running state reported by a band.
package com.lifesense.ble.bean;

public class PedometerRunningStatus {

    private String deviceId;
    private long utc;
    private int status;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PedometerRunningStatus [" + "deviceId=" + deviceId + ", " + "utc=" + utc + ", " + "status=" + status + "]";
    }
}
