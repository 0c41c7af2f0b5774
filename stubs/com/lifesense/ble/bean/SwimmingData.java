// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): swimming laps from a band.
package com.lifesense.ble.bean;

public class SwimmingData {

    private String deviceId;
    private long utc;
    private int laps;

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

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    @Override
    public String toString() {
        return "SwimmingData [" + "deviceId=" + deviceId + ", " + "utc=" + utc + ", " + "laps=" + laps + "]";
    }
}
