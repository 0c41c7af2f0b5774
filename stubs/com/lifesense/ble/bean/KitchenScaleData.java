// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a kitchen scale reading.
package com.lifesense.ble.bean;

public class KitchenScaleData {

    private String deviceId;
    private String date;
    private double weight;
    private int unit;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "KitchenScaleData [" + "deviceId=" + deviceId + ", " + "date=" + date + ", " + "weight=" + weight + ", " + "unit=" + unit + "]";
    }
}
