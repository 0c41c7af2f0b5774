// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a blood pressure reading.
package com.lifesense.ble.bean;

public class BloodPressureData {

    private String deviceId;
    private String date;
    private float systolic;
    private float diastolic;
    private float pulseRate;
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

    public float getSystolic() {
        return systolic;
    }

    public void setSystolic(float systolic) {
        this.systolic = systolic;
    }

    public float getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(float diastolic) {
        this.diastolic = diastolic;
    }

    public float getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(float pulseRate) {
        this.pulseRate = pulseRate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "BloodPressureData [" + "deviceId=" + deviceId + ", " + "date=" + date + ", " + "systolic=" + systolic + ", " + "diastolic=" + diastolic + ", " + "pulseRate=" + pulseRate + ", " + "userId=" + userId + "]";
    }
}
