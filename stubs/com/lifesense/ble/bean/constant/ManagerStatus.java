// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): what the BLE manager is busy with.
package com.lifesense.ble.bean.constant;

public enum ManagerStatus {
    FREE, SCANNING, PAIRING, DATA_RECEIVING, UPGRADING, SYNCING
}
