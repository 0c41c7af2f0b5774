// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): the user information sent to a band.
package com.lifesense.ble.bean;

import com.lifesense.ble.bean.constant.SexType;

public class PedometerUserInfo {

    private String deviceId;
    private int productUserNumber;
    private float weight;
    private float height;
    private int age;
    private boolean athlete;
    private int athleteActivityLevel;
    private SexType userGender;
    private int weekStart;
    private int weekTargetSteps;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getProductUserNumber() {
        return productUserNumber;
    }

    public void setProductUserNumber(int productUserNumber) {
        this.productUserNumber = productUserNumber;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isAthlete() {
        return athlete;
    }

    public void setAthlete(boolean athlete) {
        this.athlete = athlete;
    }

    public int getAthleteActivityLevel() {
        return athleteActivityLevel;
    }

    public void setAthleteActivityLevel(int athleteActivityLevel) {
        this.athleteActivityLevel = athleteActivityLevel;
    }

    public SexType getUserGender() {
        return userGender;
    }

    public void setUserGender(SexType userGender) {
        this.userGender = userGender;
    }

    public int getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(int weekStart) {
        this.weekStart = weekStart;
    }

    public int getWeekTargetSteps() {
        return weekTargetSteps;
    }

    public void setWeekTargetSteps(int weekTargetSteps) {
        this.weekTargetSteps = weekTargetSteps;
    }

    @Override
    public String toString() {
        return "PedometerUserInfo [" + "deviceId=" + deviceId + ", " + "productUserNumber=" + productUserNumber + ", " + "weight=" + weight + ", " + "height=" + height + ", " + "age=" + age + ", " + "athlete=" + athlete + ", " + "athleteActivityLevel=" + athleteActivityLevel + ", " + "userGender=" + userGender + ", " + "weekStart=" + weekStart + ", " + "weekTargetSteps=" + weekTargetSteps + "]";
    }
}
