// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a weight reading (A2 scales).
package com.lifesense.ble.bean;

public class WeightData_A2 {

    private String deviceId;
    private String date;
    private double weight;
    private double pbf;
    private int userNo;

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

    public double getPbf() {
        return pbf;
    }

    public void setPbf(double pbf) {
        this.pbf = pbf;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    @Override
    public String toString() {
        return "WeightData_A2 [" + "deviceId=" + deviceId + ", " + "date=" + date + ", " + "weight=" + weight + ", " + "pbf=" + pbf + ", " + "userNo=" + userNo + "]";
    }
}
