/*
 * Gathers one pressure entry, one glucose entry and a list of HwEnitity height and weight entries
 * into a single object. Each part is an independent reference that stays null until its setter
 * runs.
 */
package com.android.scjkgj.bean.dailymonitor;

import com.android.scjkgj.bean.BaseEntity;

import java.util.ArrayList;

public class DailyMonitorBodyEntity extends BaseEntity {

    private DailyMonitorBodyPreEnitity pressure;

    private DailyMonitorBodySugarEnitity glucose;
    /**
     * Unlike pressure and glucose, this is a list, so it can hold several HwEnitity entries; getHw
     * returns the stored list itself.
     */
    private ArrayList<HwEnitity> hw;

    public ArrayList<HwEnitity> getHw() {
        return hw;
    }

    public void setHw(ArrayList<HwEnitity> hw) {
        this.hw = hw;
    }

    public DailyMonitorBodyPreEnitity getPressure() {
        return pressure;
    }

    public DailyMonitorBodySugarEnitity getGlucose() {
        return glucose;
    }

    public void setPressure(DailyMonitorBodyPreEnitity pressure) {
        this.pressure = pressure;
    }

    public void setGlucose(DailyMonitorBodySugarEnitity glucose) {
        this.glucose = glucose;
    }
}
