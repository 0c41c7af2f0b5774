// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): running calories from a band.
package com.lifesense.ble.bean;

import java.util.List;

public class PedometerRunningCalorieData {

    private String deviceId;
    private long utc;
    private List<Double> calories;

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

    public List<Double> getCalories() {
        return calories;
    }

    public void setCalories(List<Double> calories) {
        this.calories = calories;
    }

    @Override
    public String toString() {
        return "PedometerRunningCalorieData [" + "deviceId=" + deviceId + ", " + "utc=" + utc + ", " + "calories=" + calories + "]";
    }
}
