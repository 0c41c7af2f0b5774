// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a weight reading (A3 scales).
package com.lifesense.ble.bean;

public class WeightData_A3 {

    private String deviceId;
    private String date;
    private double weight;
    private double impedance;
    private int userId;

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

    public double getImpedance() {
        return impedance;
    }

    public void setImpedance(double impedance) {
        this.impedance = impedance;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "WeightData_A3 [" + "deviceId=" + deviceId + ", " + "date=" + date + ", " + "weight=" + weight + ", " + "impedance=" + impedance + ", " + "userId=" + userId + "]";
    }
}
