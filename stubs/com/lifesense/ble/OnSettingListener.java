// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): told whether a setting pushed to a device took.
package com.lifesense.ble;

public abstract class OnSettingListener {

    public void onSuccess(String mac) {
    }

    public void onFailure(int errorCode) {
    }
}
