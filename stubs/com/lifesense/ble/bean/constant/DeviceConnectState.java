// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): connection state of a device.
package com.lifesense.ble.bean.constant;

public enum DeviceConnectState {
    UNKNOWN, CONNECTED_SUCCESS, CONNECTED_FAILED, DISCONNECTED, CONNECTING
}
