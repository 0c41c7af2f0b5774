// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): kinds of LifeSense devices.
package com.lifesense.ble.bean.constant;

public enum DeviceType {
    UNKNOWN, WEIGHT_SCALE, FAT_SCALE, HEIGHT_RULER, PEDOMETER, WAISTLINE_RULER, GLUCOSE_METER, THERMOMETER, SPHYGMOMANOMETER, KITCHEN_SCALE
}
