// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): user sex.
package com.lifesense.ble.bean.constant;

public enum SexType {
    MALE, FEMALE
}
