// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): which device broadcasts a search reports.
package com.lifesense.ble.bean.constant;

public enum BroadcastType {
    ALL, NORMAL, PAIR
}
