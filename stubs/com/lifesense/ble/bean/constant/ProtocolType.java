// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): device protocol families (compared by name).
package com.lifesense.ble.bean.constant;

public enum ProtocolType {
    A2, A3, A3_1, A3_3, A4, A5, A6, GENERIC_FAT, KITCHEN_SCALE, WECHAT_CALL_PEDOMETER, UNKNOWN
}
