// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): blood oxygen readings from a band.
package com.lifesense.ble.bean;

public class PedometerOxygen {

    private String deviceId;
    private long utc;
    private int oxygen;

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

    public int getOxygen() {
        return oxygen;
    }

    public void setOxygen(int oxygen) {
        this.oxygen = oxygen;
    }

    @Override
    public String toString() {
        return "PedometerOxygen [" + "deviceId=" + deviceId + ", " + "utc=" + utc + ", " + "oxygen=" + oxygen + "]";
    }
}
