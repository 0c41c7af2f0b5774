// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): heart rates from a band.
package com.lifesense.ble.bean;

import java.util.List;

public class PedometerHeartRateData {

    private String deviceId;
    private long utc;
    private int timeOffset;
    private List<Integer> heartRates;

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

    public List<Integer> getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(List<Integer> heartRates) {
        this.heartRates = heartRates;
    }

    @Override
    public String toString() {
        return "PedometerHeartRateData [" + "deviceId=" + deviceId + ", " + "utc=" + utc + ", " + "timeOffset=" + timeOffset + ", " + "heartRates=" + heartRates + "]";
    }
}
