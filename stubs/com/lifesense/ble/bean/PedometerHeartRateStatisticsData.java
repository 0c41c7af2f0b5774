// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): heart-rate zone statistics from a band.
package com.lifesense.ble.bean;

public class PedometerHeartRateStatisticsData {

    private String deviceId;
    private long utc;
    private int exerciseTime;
    private int fatBurningTime;
    private int aerobicTime;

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

    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public int getFatBurningTime() {
        return fatBurningTime;
    }

    public void setFatBurningTime(int fatBurningTime) {
        this.fatBurningTime = fatBurningTime;
    }

    public int getAerobicTime() {
        return aerobicTime;
    }

    public void setAerobicTime(int aerobicTime) {
        this.aerobicTime = aerobicTime;
    }

    @Override
    public String toString() {
        return "PedometerHeartRateStatisticsData [" + "deviceId=" + deviceId + ", " + "utc=" + utc + ", " + "exerciseTime=" + exerciseTime + ", " + "fatBurningTime=" + fatBurningTime + ", " + "aerobicTime=" + aerobicTime + "]";
    }
}
