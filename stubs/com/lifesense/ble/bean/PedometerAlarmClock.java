// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): an alarm set on a band.
package com.lifesense.ble.bean;

public class PedometerAlarmClock {

    private String deviceId;
    private int switch1;
    private int hour1;
    private int minute1;
    private int day1;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getSwitch1() {
        return switch1;
    }

    public void setSwitch1(int switch1) {
        this.switch1 = switch1;
    }

    public int getHour1() {
        return hour1;
    }

    public void setHour1(int hour1) {
        this.hour1 = hour1;
    }

    public int getMinute1() {
        return minute1;
    }

    public void setMinute1(int minute1) {
        this.minute1 = minute1;
    }

    public int getDay1() {
        return day1;
    }

    public void setDay1(int day1) {
        this.day1 = day1;
    }

    @Override
    public String toString() {
        return "PedometerAlarmClock [" + "deviceId=" + deviceId + ", " + "switch1=" + switch1 + ", " + "hour1=" + hour1 + ", " + "minute1=" + minute1 + ", " + "day1=" + day1 + "]";
    }
}
