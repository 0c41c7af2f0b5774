// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): told of connection changes and of the measurements devices send.
package com.lifesense.ble;

import com.lifesense.ble.bean.BloodPressureData;
import com.lifesense.ble.bean.HeightData;
import com.lifesense.ble.bean.KitchenScaleData;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.WeightData_A2;
import com.lifesense.ble.bean.WeightData_A3;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.PacketProfile;

public abstract class ReceiveDataCallback {

    public void onDeviceConnectStateChange(DeviceConnectState connectState, String mac) {
    }

    public void onReceiveHeightData(HeightData heightData) {
    }

    public void onReceiveWeightData_A3(WeightData_A3 a3WeightData) {
    }

    public void onReceiveWeightDta_A2(WeightData_A2 data) {
    }

    public void onReceiveBloodPressureData(BloodPressureData data) {
    }

    public void onReceivePedometerData(PedometerData data) {
    }

    /** data: a bean or a list of beans, as profile says */
    public void onReceivePedometerMeasureData(Object data, PacketProfile profile, String mac) {
    }

    public void onReceiveUserInfo(WeightUserInfo userInfo) {
    }

    public void onReceiveKitchenScaleData(KitchenScaleData data) {
    }
}
