// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): weight unit.
package com.lifesense.ble.bean.constant;

public enum UnitType {
    UNIT_KG, UNIT_LB, UNIT_ST
}
