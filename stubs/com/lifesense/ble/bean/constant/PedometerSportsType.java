// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): sport modes a band can be asked to start.
package com.lifesense.ble.bean.constant;

public enum PedometerSportsType {
    UNKNOWN, RUNNING, WALKING, CYCLING, SWIMMING, BODY_BUILDING, NEW_RUNNING, INDOOR_RUNNING, ELLIPTICAL_MACHINE, AEROBIC_SPORT, BASKETBALL, FOOTBALL, BADMINTON, VOLLEYBALL, TABLE_TENNIS, YOGA, GAMING, AEROBIC_SPORT_12, AEROBIC_SPORT_4
}
