// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a step record from a band.
package com.lifesense.ble.bean;

public class PedometerData {

    private String deviceId;
    private String broadcastId;
    private String date;
    private long utc;
    private int walkSteps;
    private int runSteps;
    private double calories;
    private double distance;
    private int exerciseTime;
    private int battery;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public void setRunSteps(int runSteps) {
        this.runSteps = runSteps;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    @Override
    public String toString() {
        return "PedometerData [" + "deviceId=" + deviceId + ", " + "broadcastId=" + broadcastId + ", " + "date=" + date + ", " + "utc=" + utc + ", " + "walkSteps=" + walkSteps + ", " + "runSteps=" + runSteps + ", " + "calories=" + calories + ", " + "distance=" + distance + ", " + "exerciseTime=" + exerciseTime + ", " + "battery=" + battery + "]";
    }
}
