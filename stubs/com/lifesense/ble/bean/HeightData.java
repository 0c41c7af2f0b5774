// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a height reading.
package com.lifesense.ble.bean;

public class HeightData {

    private String deviceId;
    private String date;
    private double height;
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

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "HeightData [" + "deviceId=" + deviceId + ", " + "date=" + date + ", " + "height=" + height + ", " + "unit=" + unit + "]";
    }
}
