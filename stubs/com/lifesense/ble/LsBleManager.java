// Stand-in for the LifeSense BLE SDK (com.lifesense.ble): the BLE manager. There is no radio here: a search finds only the devices put "in range" with addDeviceInRange (none by default); the calls keep their state (status, settings, measure devices, connections) and answer the callbacks as a device would.
package com.lifesense.ble;

import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerAlarmClock;
import com.lifesense.ble.bean.PedometerUserInfo;
import com.lifesense.ble.bean.SportRequestInfo;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.BroadcastType;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.DeviceType;
import com.lifesense.ble.bean.constant.ManagerStatus;
import com.lifesense.ble.bean.constant.PacketProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LsBleManager {

    private static LsBleManager instance;

    private ManagerStatus status = ManagerStatus.FREE;
    private boolean bluetoothOpen = true;
    private final List<LsDeviceInfo> devicesInRange = new ArrayList<>();
    private final List<LsDeviceInfo> measureDevices = new ArrayList<>();
    private final Map<String, DeviceConnectState> connectStates = new HashMap<>();
    private final Map<String, SportRequestInfo> sportRequests = new HashMap<>();
    private final Map<String, Boolean> realtimeHeartRate = new HashMap<>();
    private final Map<String, String> boundUsers = new HashMap<>();
    private WeightUserInfo productUserInfo;
    private PedometerUserInfo pedometerUserInfo;
    private PedometerAlarmClock pedometerAlarmClock;
    private ReceiveDataCallback dataCallback;

    public static synchronized LsBleManager getInstance() {
        if (instance == null) {
            instance = new LsBleManager();
        }
        return instance;
    }

    // ---------- the stand-in's device side ----------

    /** Puts a device in range: later searches report it. */
    public void addDeviceInRange(LsDeviceInfo device) {
        devicesInRange.add(device);
    }

    public void clearDevicesInRange() {
        devicesInRange.clear();
    }

    public void setBluetoothOpen(boolean open) {
        this.bluetoothOpen = open;
    }

    /** A measure device sends data: handed to the data callback while the receive service runs. */
    public void deliverMeasureData(Object data, PacketProfile profile, String mac) {
        if (dataCallback != null && status == ManagerStatus.DATA_RECEIVING) {
            dataCallback.onReceivePedometerMeasureData(data, profile, mac);
        }
    }

    // ---------- SDK calls ----------

    public boolean isSupportLowEnergy() {
        // This is fixed at true here, whatever Bluetooth LE support the phone has.
        return true;
    }

    public boolean isOpenBluetooth() {
        return bluetoothOpen;
    }

    public ManagerStatus getLsBleManagerStatus() {
        return status;
    }

    /** Reports each device in range of one of the types; with none in range nothing is reported. */
    public boolean searchLsDevice(SearchCallback callback, List<DeviceType> deviceTypes, BroadcastType broadcastType) {
        if (status != ManagerStatus.FREE || !bluetoothOpen) {
            return false;
        }
        // Results arrive before this call returns, unlike a radio scan, which reports devices over
        // time. The status stays SCANNING afterwards, so pairing and the receive service refuse to
        // start until stopSearch is called. A callback that calls stopSearch ends the loop early.
        status = ManagerStatus.SCANNING;
        for (LsDeviceInfo device : new ArrayList<>(devicesInRange)) {
            if (status != ManagerStatus.SCANNING) {
                break;
            }
            if (deviceTypes == null || deviceTypes.isEmpty() || matches(device, deviceTypes)) {
                callback.onSearchResults(device);
            }
        }
        return true;
    }

    private static boolean matches(LsDeviceInfo device, List<DeviceType> types) {
        String code = device.getDeviceType();
        for (DeviceType type : types) {
            if (type == DeviceType.PEDOMETER && "04".equals(code)) {
                return true;
            }
            if ((type == DeviceType.WEIGHT_SCALE && "01".equals(code)) || (type == DeviceType.FAT_SCALE && "02".equals(code))
                    || (type == DeviceType.HEIGHT_RULER && "03".equals(code)) || (type == DeviceType.SPHYGMOMANOMETER && "08".equals(code))) {
                return true;
            }
        }
        return false;
    }

    public boolean stopSearch() {
        if (status == ManagerStatus.SCANNING) {
            status = ManagerStatus.FREE;
        }
        return true;
    }

    public void setProductUserInfo(WeightUserInfo userInfo) {
        this.productUserInfo = userInfo;
    }

    public WeightUserInfo getProductUserInfo() {
        return productUserInfo;
    }

    public void setPedometerUserInfo(PedometerUserInfo userInfo) {
        this.pedometerUserInfo = userInfo;
    }

    public PedometerUserInfo getPedometerUserInfo() {
        return pedometerUserInfo;
    }

    public void setPedometerAlarmClock(PedometerAlarmClock alarmClock) {
        this.pedometerAlarmClock = alarmClock;
    }

    public PedometerAlarmClock getPedometerAlarmClock() {
        return pedometerAlarmClock;
    }

    /** A device in range pairs (failReason 0, pair status then 0); one out of range fails (failReason 1). */
    public boolean pairingWithDevice(LsDeviceInfo device, PairCallback callback) {
        if (status != ManagerStatus.FREE) {
            return false;
        }
        // Pairing finishes inside this call. PAIRING lasts only while the in-range list is
        // checked, and the callback runs after FREE is restored, whereas a device reached over the
        // air answers later.
        status = ManagerStatus.PAIRING;
        boolean inRange = false;
        for (LsDeviceInfo d : devicesInRange) {
            if (d == device || (d.getMacAddress() != null && d.getMacAddress().equals(device.getMacAddress()))) {
                inRange = true;
            }
        }
        status = ManagerStatus.FREE;
        if (inRange) {
            device.setPairStatus(0);
            callback.onPairResults(device, 0);
        } else {
            callback.onPairResults(device, 1);
        }
        return true;
    }

    public void bindDeviceUser(String broadcastId, int userNumber, String userName) {
        boundUsers.put(broadcastId, userNumber + ":" + userName);
    }

    public void setMeasureDevice(List<LsDeviceInfo> devices) {
        measureDevices.clear();
        if (devices != null) {
            measureDevices.addAll(devices);
        }
    }

    public void addMeasureDevice(LsDeviceInfo device) {
        if (device != null) {
            measureDevices.add(device);
        }
    }

    public boolean deleteMeasureDevice(String broadcastId) {
        for (int i = measureDevices.size() - 1; i >= 0; i--) {
            String id = measureDevices.get(i).getBroadcastID();
            if (id != null && id.equals(broadcastId)) {
                String mac = measureDevices.get(i).getMacAddress();
                measureDevices.remove(i);
                if (mac != null) {
                    connectStates.put(mac, DeviceConnectState.DISCONNECTED);
                }
                return true;
            }
        }
        return false;
    }

    public List<LsDeviceInfo> getMeasureDevices() {
        return new ArrayList<>(measureDevices);
    }

    /** Starts receiving: measure devices in range connect and the callback is told. */
    public boolean startDataReceiveService(ReceiveDataCallback callback) {
        if (status != ManagerStatus.FREE) {
            return false;
        }
        this.dataCallback = callback;
        status = ManagerStatus.DATA_RECEIVING;
        // Each connect result is reported once, during this call, and a measure device without a
        // MAC address gets none. A device put in range afterwards keeps its state until the
        // service is restarted.
        for (LsDeviceInfo device : measureDevices) {
            String mac = device.getMacAddress();
            if (mac == null) {
                continue;
            }
            DeviceConnectState state = inRange(mac) ? DeviceConnectState.CONNECTED_SUCCESS : DeviceConnectState.CONNECTED_FAILED;
            connectStates.put(mac, state);
            callback.onDeviceConnectStateChange(state, mac);
        }
        return true;
    }

    private boolean inRange(String mac) {
        for (LsDeviceInfo d : devicesInRange) {
            if (mac.equals(d.getMacAddress())) {
                return true;
            }
        }
        return false;
    }

    public boolean stopDataReceiveService() {
        if (status == ManagerStatus.DATA_RECEIVING) {
            status = ManagerStatus.FREE;
        }
        for (Map.Entry<String, DeviceConnectState> e : connectStates.entrySet()) {
            e.setValue(DeviceConnectState.DISCONNECTED);
        }
        dataCallback = null;
        return true;
    }

    public DeviceConnectState checkDeviceConnectState(String mac) {
        DeviceConnectState state = connectStates.get(mac);
        return state == null ? DeviceConnectState.UNKNOWN : state;
    }

    public void setRealtimeHeartRateSyncState(String mac, boolean enable, OnSettingListener listener) {
        realtimeHeartRate.put(mac, enable);
        answer(mac, listener);
    }

    public void pushDeviceMessage(String mac, SportRequestInfo info, OnSettingListener listener) {
        sportRequests.put(mac, info);
        answer(mac, listener);
    }

    public SportRequestInfo getSportRequest(String mac) {
        return sportRequests.get(mac);
    }

    /** a connected device takes the setting; otherwise it fails */
    private void answer(String mac, OnSettingListener listener) {
        if (listener == null) {
            return;
        }
        if (checkDeviceConnectState(mac) == DeviceConnectState.CONNECTED_SUCCESS) {
            listener.onSuccess(mac);
        } else {
            listener.onFailure(1);
        }
    }
}
