// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): a request that asks a band to start or stop a sport mode.
package com.lifesense.ble.bean;

import com.lifesense.ble.bean.constant.PedometerSportsType;

public class SportRequestInfo {

    private PedometerSportsType sportsType;
    private int state;

    public SportRequestInfo(PedometerSportsType sportsType) {
        this.sportsType = sportsType;
    }

    public PedometerSportsType getSportsType() {
        return sportsType;
    }

    public int getState() {
        return state;
    }

    /** 1 start, 0 stop */
    public void setState(int state) {
        this.state = state;
    }
}
