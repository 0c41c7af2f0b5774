// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): the user information sent to a scale.
package com.lifesense.ble.bean;

import com.lifesense.ble.bean.constant.SexType;
import com.lifesense.ble.bean.constant.UnitType;

public class WeightUserInfo {

    private String deviceId;
    private int age;
    private float height;
    private float goalWeight;
    private UnitType unit;
    private SexType sex;
    private boolean athlete;
    private int athleteActivityLevel;
    private int productUserNumber;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getGoalWeight() {
        return goalWeight;
    }

    public void setGoalWeight(float goalWeight) {
        this.goalWeight = goalWeight;
    }

    public UnitType getUnit() {
        return unit;
    }

    public void setUnit(UnitType unit) {
        this.unit = unit;
    }

    public SexType getSex() {
        return sex;
    }

    public void setSex(SexType sex) {
        this.sex = sex;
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

    public int getProductUserNumber() {
        return productUserNumber;
    }

    public void setProductUserNumber(int productUserNumber) {
        this.productUserNumber = productUserNumber;
    }

    @Override
    public String toString() {
        return "WeightUserInfo [" + "deviceId=" + deviceId + ", " + "age=" + age + ", " + "height=" + height + ", " + "goalWeight=" + goalWeight + ", " + "unit=" + unit + ", " + "sex=" + sex + ", " + "athlete=" + athlete + ", " + "athleteActivityLevel=" + athleteActivityLevel + ", " + "productUserNumber=" + productUserNumber + "]";
    }
}
