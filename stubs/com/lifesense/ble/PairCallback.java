// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): told of the users a device offers and of the pairing result (failReason 0 = paired).
package com.lifesense.ble;

import com.lifesense.ble.bean.LsDeviceInfo;

import java.util.List;

public abstract class PairCallback {

    public void onDiscoverUserInfo(String broadcastId, List userInfoList) {
    }

    public void onPairResults(LsDeviceInfo lsDevice, int failReason) {
    }
}
