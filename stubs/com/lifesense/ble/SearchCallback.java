// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): told of each device a search finds.
package com.lifesense.ble;

import com.lifesense.ble.bean.LsDeviceInfo;

public abstract class SearchCallback {
    public abstract void onSearchResults(LsDeviceInfo lsDevice);
}
