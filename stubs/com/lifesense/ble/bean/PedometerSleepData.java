// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): sleep records from a band.
package com.lifesense.ble.bean;

import java.util.List;

public class PedometerSleepData {

    private String deviceId;
    private long utc;
    private int timeOffset;
    private List<Integer> sleeps;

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

    public int getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public List<Integer> getSleeps() {
        return sleeps;
    }

    public void setSleeps(List<Integer> sleeps) {
        this.sleeps = sleeps;
    }

    @Override
    public String toString() {
        return "PedometerSleepData [" + "deviceId=" + deviceId + ", " + "utc=" + utc + ", " + "timeOffset=" + timeOffset + ", " + "sleeps=" + sleeps + "]";
    }
}
