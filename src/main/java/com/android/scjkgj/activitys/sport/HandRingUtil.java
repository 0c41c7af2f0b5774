/*
 * Drives a Bluetooth LE wristband through search, pairing, registration and data sync via the
 * LsBleManager singleton, and relays its readings as app events. searchRing checks BLE support and
 * Bluetooth state, then scans for PEDOMETER devices; each non-null result stops the scan and goes
 * either to pairing or, if reported as paired, straight to saving and syncing. saveDeviceInfo
 * copies the device identity into this singleton's public fields, and getMeasureDevice rebuilds an
 * LsDeviceInfo from them, so saving must come before registration and sync. startHRSyncData
 * registers the device and, when the manager is FREE, starts the receive service with
 * mDataCallback, whose measure data decodePedometerMeasureData turns into events 7009 and 7010; a
 * successful connect posts 7011.
 */
package com.android.scjkgj.activitys.sport;

import android.text.TextUtils;

import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.OnSettingListener;
import com.lifesense.ble.PairCallback;
import com.lifesense.ble.ReceiveDataCallback;
import com.lifesense.ble.SearchCallback;
import com.lifesense.ble.bean.BloodPressureData;
import com.lifesense.ble.bean.HeightData;
import com.lifesense.ble.bean.KitchenScaleData;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerAlarmClock;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.PedometerHeartRateData;
import com.lifesense.ble.bean.PedometerHeartRateStatisticsData;
import com.lifesense.ble.bean.PedometerInfo;
import com.lifesense.ble.bean.PedometerOxygen;
import com.lifesense.ble.bean.PedometerRunningCalorieData;
import com.lifesense.ble.bean.PedometerRunningStatus;
import com.lifesense.ble.bean.PedometerSleepData;
import com.lifesense.ble.bean.PedometerUserInfo;
import com.lifesense.ble.bean.SportRequestInfo;
import com.lifesense.ble.bean.SwimmingData;
import com.lifesense.ble.bean.WeightData_A2;
import com.lifesense.ble.bean.WeightData_A3;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.BroadcastType;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.DeviceType;
import com.lifesense.ble.bean.constant.ManagerStatus;
import com.lifesense.ble.bean.constant.PacketProfile;
import com.lifesense.ble.bean.constant.PedometerSportsType;
import com.lifesense.ble.bean.constant.ProtocolType;
import com.lifesense.ble.bean.constant.SexType;
import com.lifesense.ble.bean.constant.UnitType;

import java.util.ArrayList;
import java.util.List;

//手环管理
public class HandRingUtil {

    /**
     * Eagerly created single instance; its public fields hold the state of one device, shared by
     * every caller and every callback below.
     */
    public static final HandRingUtil instance = new HandRingUtil();

    /**
     * Private so that the shared instance is the only one that exists.
     */
    private HandRingUtil() {
    }

    ;

    /**
     * Returns the same object as the public instance field.
     */
    public static HandRingUtil getInstance() {
        return instance;
    }

    /**
     * Identity of the last saved device: written by saveDeviceInfo, read by getMeasureDevice,
     * isDeviceConnected, startHRSyncData and stopHRDataSync. All stay null until a device is
     * saved.
     */
    public String broadcastId;
    public String macAddress;
    public String deviceType;
    public String deviceName;
    public String protocolType;
    /**
     * deviceId and password are updated only for the A2, A3, A3_1 and A3_3 protocols; for other
     * protocols they keep whatever an earlier device left there, or null.
     */
    public String deviceId;
    public String password;

    //1,搜索蓝牙
    public void searchRing() {
        // Both checks below return before any scan starts; only the Bluetooth-off case shows a
        // toast, the unsupported case just logs.
        LogJKGJUtils.e("zzq searchRing start");

        //1.判断手机是否支持低功耗蓝牙（低功耗蓝牙为4.0）
        if (!LsBleManager.getInstance().isSupportLowEnergy()) {
            LogJKGJUtils.e("手机不支持蓝牙 4.0,手环不能连接。");
            return;
        }

        //2,是否有打开蓝牙？
        if (!LsBleManager.getInstance().isOpenBluetooth()) {
            LogJKGJUtils.e("Please turn on Bluetooth");
            ToastUtil.showMessage("如果连接手环，请打开蓝牙");
            return;
        }
        LogJKGJUtils.e("zzq searchRing start ManagerStatus.FREE");

            //3，搜索手环设备
            List<DeviceType> searchSteps = new ArrayList<DeviceType>();//要搜索的设备，列表
            // Only the PEDOMETER type is requested, with every broadcast type, and results arrive
            // on mSearchCallback.
            searchSteps.add(DeviceType.PEDOMETER); //手环类型
            LsBleManager.getInstance().searchLsDevice(mSearchCallback, searchSteps, BroadcastType.ALL); //开始搜索
    }

    /**
     * 搜索蓝牙回调
     */
    public SearchCallback mSearchCallback = new SearchCallback() {
        // Each scan result is handed straight to handleScanResuts.
        @Override
        public void onSearchResults(LsDeviceInfo lsDevice) {
            handleScanResuts(lsDevice);
        }
    };

    /**
     * 处理搜索到的手环
     */
    protected void handleScanResuts(LsDeviceInfo lsDevice) {
        // A null result is ignored without stopping the scan.
        LogJKGJUtils.e("zzq handleScanResuts res lsDevice-------" + lsDevice);
        if (lsDevice == null) {
            return;
        }
        String deviceName = lsDevice.getDeviceName();
        LogJKGJUtils.e("zzq handle search res------" + deviceName);

        // Each non-null result stops the scan, so the device handled is the one reported first.
        LsBleManager.getInstance().stopSearch(); //停止搜索


        // Pair status 1 is treated as unpaired and goes to pairingDevice, where saving and sync
        // happen later in mPairCallback on success; any other value takes the already-paired path.
        if (lsDevice.getPairStatus() == 1) { //如果未配对，先配对
            LogJKGJUtils.e("zzq lsDevice.getPairStatus()==1 未配对 " + lsDevice.getPairStatus());

            pairingDevice(lsDevice);
        } else {        //已经配对
            LogJKGJUtils.e("zzqlsDevice.getPairStatus() ==0  已经配对  " + lsDevice.getPairStatus());

            //停止搜索
            LsBleManager.getInstance().stopSearch();
            // The device ID becomes the MAC without colons, e.g. "AA:BB:CC:DD:EE:FF" gives
            // "AABBCCDDEEFF". It is set before saving so that saveDeviceInfo can copy it for the
            // A2/A3 family.
            lsDevice.setDeviceId(lsDevice.getMacAddress().replace(":",""));
            //先保存设备
            saveDeviceInfo(lsDevice);
            //将设备添加到配置文件中
            addMeausureDevice(getMeasureDevice());

            // Relies on macAddress, which saveDeviceInfo has just set; an empty MAC makes this
            // return without syncing.
            startHRSyncData();

        }

        if (ProtocolType.A2.toString().equalsIgnoreCase(lsDevice.getProtocolType())
                || ProtocolType.A3.toString().equalsIgnoreCase(lsDevice.getProtocolType())
                || ProtocolType.A3_1.toString().equalsIgnoreCase(lsDevice.getProtocolType())
                || ProtocolType.A3_3.toString().equalsIgnoreCase(lsDevice.getProtocolType())) {
            lsDevice.getPairStatus();
        }

    }


    //保存设备信息 成功：true；失败：false
    public boolean saveDeviceInfo(LsDeviceInfo lsDevice) {

        // The fields are overwritten unconditionally, so a new device replaces the previous one;
        // the method has no failure path and always returns true.
        broadcastId = lsDevice.getBroadcastID();
        macAddress = lsDevice.getMacAddress();
        deviceType = lsDevice.getDeviceType();
        deviceName = lsDevice.getDeviceName();
        protocolType = lsDevice.getProtocolType();
        LogJKGJUtils.e("zzq saveDeviceInfo pair res broadcastId " + broadcastId);
        LogJKGJUtils.e("zzq saveDeviceInfo pair res macAddress " + macAddress);
        LogJKGJUtils.e("zzq saveDeviceInfo pair res deviceType " + deviceType);
        LogJKGJUtils.e("zzq saveDeviceInfo pair res deviceName " + deviceName);
        LogJKGJUtils.e("zzq saveDeviceInfo pair res protocolType " + protocolType);

        //处理设备相关信息
        if (ProtocolType.A2.toString().equalsIgnoreCase(lsDevice.getProtocolType())
                || ProtocolType.A3.toString().equalsIgnoreCase(lsDevice.getProtocolType())
                || ProtocolType.A3_1.toString().equalsIgnoreCase(lsDevice.getProtocolType())
                || ProtocolType.A3_3.toString().equalsIgnoreCase(lsDevice.getProtocolType())) {
            deviceId = lsDevice.getDeviceId();
            this.password = lsDevice.getPassword();
        }
        return true;
    }

    //配对
    public void pairingDevice(LsDeviceInfo lsDevice) {
        LogJKGJUtils.e("zzq pairingDevice start==== " + lsDevice.getDeviceName());

        // The branch is chosen by device type string: "02" or "01" gets a WeightUserInfo profile,
        // "04" gets a PedometerUserInfo profile plus an alarm, and any other type goes straight to
        // pairing.
        if ("02".equalsIgnoreCase(lsDevice.getDeviceType()) || "01".equalsIgnoreCase(lsDevice.getDeviceType())) {
            //设置秤的用户信息
            WeightUserInfo userInfo = new WeightUserInfo();
            userInfo.setAge(34);
            userInfo.setHeight(1.78f);
            userInfo.setGoalWeight(78.0f);
            userInfo.setUnit(UnitType.UNIT_KG);
            userInfo.setSex(SexType.FEMALE);
            userInfo.setAthlete(true);
            userInfo.setAthleteActivityLevel(3);
            LsBleManager.getInstance().setProductUserInfo(userInfo);
        }

        else if ("04".equalsIgnoreCase(lsDevice.getDeviceType()) ) {
            // Fixed profile values: user number 1, weight 89.0, height 1.95, age 32, week start 2,
            // weekly target 8800 steps. They are set before pairing is started.
            PedometerUserInfo pedometerUserInfo = new PedometerUserInfo();
            pedometerUserInfo.setProductUserNumber((byte)1);
            pedometerUserInfo.setWeight(89.0f);
            pedometerUserInfo.setHeight(1.95f);
            pedometerUserInfo.setAge(32);
            pedometerUserInfo.setAthlete(true);
            pedometerUserInfo.setAthleteActivityLevel(3);
            pedometerUserInfo.setUserGender(SexType.FEMALE);
            pedometerUserInfo.setWeekStart(2);
            pedometerUserInfo.setWeekTargetSteps(8800);
            LsBleManager.getInstance().setPedometerUserInfo(pedometerUserInfo);
            // Alarm slot 1 is switched on for 15:05, with the day field set to 9 as given.
            PedometerAlarmClock pedometerAlarmClock = new PedometerAlarmClock();
            pedometerAlarmClock.setSwitch1(1);
            pedometerAlarmClock.setHour1(15);
            pedometerAlarmClock.setMinute1(5);
            pedometerAlarmClock.setDay1(9);
            LsBleManager.getInstance().setPedometerAlarmClock(pedometerAlarmClock);
        }

        // Pairing runs asynchronously; its outcome arrives in mPairCallback.onPairResults.
        LsBleManager.getInstance().pairingWithDevice(lsDevice, mPairCallback);
    }


    //配对回调
    public PairCallback mPairCallback = new PairCallback() {
        @Override
        public void onDiscoverUserInfo(String broadcastId, List userInfoList) { //发现用户
            // When the device asks for a user, user number 1 is bound under a fixed person ID to
            // the reporting broadcast ID; userInfoList is not inspected.
            String personId = "100000000";
            LsBleManager.getInstance().bindDeviceUser(broadcastId, 1, personId);
        }

        @Override
        public void onPairResults(LsDeviceInfo lsDevice, int failReason) {  //配对结果
            // Success needs both a non-null device and failReason 0. A null device is dropped with
            // no log, whatever the reason.
            if (lsDevice != null && failReason == 0) { //成功
                LogJKGJUtils.e("zzq pairingDevice suc " + lsDevice.getMacAddress());
                LogJKGJUtils.e("zzq pairingDevice suc " + lsDevice.getDeviceName());

                //保存设备
                saveDeviceInfo(lsDevice);
                //开始连接
                startHRSyncData();

            } else if (lsDevice != null) {  //失败
                LogJKGJUtils.e("zzq pairingDevice fail " + lsDevice.getMacAddress());
                LogJKGJUtils.e("zzq pairingDevice fail " + lsDevice.getDeviceName());
            }
        }
    };

    //更新配置文件
    public LsDeviceInfo getMeasureDevice() {
        // Builds a fresh LsDeviceInfo from the shared fields; any field never saved is null in the
        // result.
        LsDeviceInfo lsDevice = new LsDeviceInfo();
        lsDevice.setDeviceId(deviceId);
        lsDevice.setBroadcastID(broadcastId);
        lsDevice.setMacAddress(macAddress);
        lsDevice.setDeviceType(deviceType);
        lsDevice.setProtocolType(protocolType);
        lsDevice.setPassword(password);
        lsDevice.setDeviceName(deviceName);
        return lsDevice;
    }


    public void addMeausureDevice(LsDeviceInfo info) {

        LsBleManager.getInstance().setMeasureDevice(null);//释放其他设置

        LsBleManager.getInstance().addMeasureDevice(info);
        // Branches by type and protocol. For example, protocol "A5" with type "04" and a saved MAC
        // enables realtime heart-rate sync. An "A2" device with type "04" gets the pedometer
        // profile bound to its ID. A type "04" device on A3 matches no branch.
        if ("02".equalsIgnoreCase(info.getDeviceType()) || "01".equalsIgnoreCase(info.getDeviceType())) {
            WeightUserInfo userInfo = new WeightUserInfo();
            userInfo.setDeviceId(info.getDeviceId());
            userInfo.setAge(34);
            userInfo.setHeight(1.78f);
            userInfo.setGoalWeight(78.0f);
            userInfo.setUnit(UnitType.UNIT_KG);
            userInfo.setSex(SexType.FEMALE);
            userInfo.setAthlete(true);
            userInfo.setAthleteActivityLevel(3);
            LsBleManager.getInstance().setProductUserInfo(userInfo);
        } else if (ProtocolType.A2.toString().equalsIgnoreCase(info.getProtocolType()) && "04".equalsIgnoreCase(info.getDeviceType())) {
            PedometerUserInfo pedometerUserInfo = new PedometerUserInfo();
            pedometerUserInfo.setDeviceId(info.getDeviceId());
            pedometerUserInfo.setProductUserNumber((byte)1);
            pedometerUserInfo.setWeight(89.0f);
            pedometerUserInfo.setHeight(1.95f);
            pedometerUserInfo.setAge(32);
            pedometerUserInfo.setAthlete(true);
            pedometerUserInfo.setAthleteActivityLevel(3);
            pedometerUserInfo.setUserGender(SexType.FEMALE);
            pedometerUserInfo.setWeekStart(2);
            pedometerUserInfo.setWeekTargetSteps(8800);
            LsBleManager.getInstance().setPedometerUserInfo(pedometerUserInfo);

        } else if (ProtocolType.A5.toString().equalsIgnoreCase(info.getProtocolType())
                && "04".equalsIgnoreCase(info.getDeviceType()) && !TextUtils.isEmpty(macAddress)) {
            // Uses the shared macAddress field rather than info's MAC; both match when info came
            // from getMeasureDevice. The outcome is only logged.
            LsBleManager.getInstance().setRealtimeHeartRateSyncState(macAddress, true, new OnSettingListener() {

                @Override
                public void onSuccess(String mac) {
                    LogJKGJUtils.e("zzq set hbrate sync realtime suc!!!!!");
                }

                @Override
                public void onFailure(int errorCode) {
                    LogJKGJUtils.e("zzq set hbrate sync realtime failure!!!!!");
                }
            });

        }
    }


    //连接状态回调

    public ReceiveDataCallback mDataCallback = new ReceiveDataCallback() {

        @Override
        public void onDeviceConnectStateChange(DeviceConnectState connectState, String mac) {
            // Every state change is forwarded, but only CONNECTED_SUCCESS leads to an event; the
            // empty callbacks below drop height, weight, pressure and similar data.
            updateDeviceConnectState(connectState);
        }

        @Override
        public void onReceiveHeightData(HeightData heightData) {
        }

        @Override
        public void onReceiveWeightData_A3(WeightData_A3 a3WeightData) {
        }

        @Override
        public void onReceiveWeightDta_A2(WeightData_A2 data) {
        }

        @Override
        public void onReceiveBloodPressureData(BloodPressureData data) {
        }

        @Override
        public void onReceivePedometerData(PedometerData data) {
        }

        @Override
        public void onReceivePedometerMeasureData(Object data, PacketProfile profile, String mac) {
            // Pedometer readings of every kind arrive here with a profile that selects the
            // decoding; the MAC is not used.
            LogJKGJUtils.e("zzq onReceivePedometerMeasureData ==== ");
            decodePedometerMeasureData(data, profile);
        }

        @Override
        public void onReceiveUserInfo(WeightUserInfo userInfo) {
        }

        @Override
        public void onReceiveKitchenScaleData(KitchenScaleData data) {
        }
    };


    //更新连接状态，回调
    public void updateDeviceConnectState(DeviceConnectState connectState) {
        // On CONNECTED_SUCCESS, event 7011 is posted with that state's ordinal as its value; other
        // states are only logged.
        LogJKGJUtils.e("zzq connectState ==== " + connectState.ordinal());
        if (DeviceConnectState.CONNECTED_SUCCESS == connectState) {
            LogJKGJUtils.e("zzq connectState ==== suceess1111 " + connectState.ordinal());
            CommonUtils.postEventValue(7011, DeviceConnectState.CONNECTED_SUCCESS.ordinal());
        }

    }

    //判断是否设备连接
    public boolean isDeviceConnected() {
        // An empty or null MAC returns false without asking the manager.
        if (!TextUtils.isEmpty(macAddress)) {
            return LsBleManager.getInstance().checkDeviceConnectState(macAddress) == DeviceConnectState.CONNECTED_SUCCESS;
        }
        return false;
    }

    //数据回调 解码
    public void decodePedometerMeasureData(Object data, PacketProfile profile) {
        // Each profile casts data to a fixed type, so data of another type throws
        // ClassCastException. Only the step and heart-rate groups post events; other listed
        // profiles just cast or log, and unlisted ones are ignored.
        switch (profile) {
            case PEDOMETER_DEVIE_INFO://设备信息
            {
                PedometerInfo pedometerInfo = (PedometerInfo) data;
                LogJKGJUtils.e("zzq  decodePedometerMeasureData pedometerInfo ==== " + pedometerInfo.getMacAddress());
            }
            break;
            case PEDOMETER_DATA_CA:
            case PEDOMETER_DATA_82:
            case PEDOMETER_DATA_C9: //计步数据
            case PEDOMETER_DATA_8B:
            case DAILY_MEASUREMENT_DATA: //每天汇总
            case PER_HOUR_MEASUREMENT_DATA: {
                //配对成功会接受到retList数据，直接是List<PedometerData>，Object不可以强转为PedometerData
                List<PedometerData> retList = (List<PedometerData>) data;
                // Each entry posts its walk steps under 7009, so a list of three entries posts
                // three events in list order; calories are only logged.
                for (PedometerData pedometerData : retList) {
                    LogJKGJUtils.e("zzq  decodePedometerMeasureData PedometerData  ==== " + formatStringValue(pedometerData.toString()));
                    LogJKGJUtils.e("zzq  decodePedometerMeasureData PedometerData pedometerData.getWalkSteps() ==== " + pedometerData.getWalkSteps());
                    CommonUtils.postEventValue(7009, pedometerData.getWalkSteps());
                    LogJKGJUtils.e("zzq  decodePedometerMeasureData PedometerData pedometerData.getCalories() ==== " + pedometerData.getCalories());

                }
            }
            break;
            case HEART_RATE_DATA: {
                PedometerHeartRateData pedometerHR = (PedometerHeartRateData) data;
                LogJKGJUtils.e("zzq  decodePedometerMeasureData HEART_RATE_DATA  getHeartRates==== " + pedometerHR.getHeartRates());

                // Each heart-rate value posts its own 7010 event, e.g. [72, 75] posts 72 and then
                // 75.
                List<Integer> hrList = (List<Integer>) pedometerHR.getHeartRates();
                for (Integer hrData : hrList) {
                    CommonUtils.postEventValue(7010, hrData);
                }
            }
            break;
            case PEDOMETER_DATA_83:
            case PEDOMETER_DATA_CE:
            case SLEEP_DATA: {
                PedometerSleepData sleepData = (PedometerSleepData) data;
                // Sleep data is only logged, reformatted one field per line by formatStringValue.
                LogJKGJUtils.e("zzq  decodePedometerMeasureData  SLEEP_DATA==== " + formatStringValue(sleepData.toString()));

            }
            break;
            //游泳
            case SWIMMING_LAPS: {
                // The swimming, oxygen, running and statistics cases below only cast and discard
                // their data.
                SwimmingData sData = (SwimmingData) data;
            }
            break;
            // 血氧
            case BLOOD_OXYGEN_DATA: {
                PedometerOxygen pOxy = (PedometerOxygen) data;
            }

            break;
            case RUNNING_HEART_RATE_DATA: {
                PedometerHeartRateData pedometerHR = (PedometerHeartRateData) data;
            }
            break;
            case RUNNING_STATUS_DATA: {
                PedometerRunningStatus pedometerStatus = (PedometerRunningStatus) data;
            }
            break;
            case RUNNING_CALORIE_DATA: {
                PedometerRunningCalorieData pedometerCD = (PedometerRunningCalorieData) data;
            }
            break;
            case HEART_RATE_STATISTICS: {
                PedometerHeartRateStatisticsData pedometerHRData = (PedometerHeartRateStatisticsData) data;
            }
            break;
            default:
                break;
        }
    }


    /**
     * 开始同步数据
     */
    public void startHRSyncData() {

        LogJKGJUtils.e("zzq startSyncData start111 ");
        // Without a saved MAC, nothing is registered or started.
        if (TextUtils.isEmpty(macAddress)) {
            LogJKGJUtils.e("zzq error startSyncData macAddress is empty" + macAddress);
            return;
        }

        //将设备添加到配置文件中
        addMeausureDevice(getMeasureDevice());

        LogJKGJUtils.e("zzq startSyncData start2222 ");
        // The receive service and sport request start only when the manager is FREE. Otherwise the
        // device is registered but nothing else happens, and no retry follows.
        if (LsBleManager.getInstance().getLsBleManagerStatus() == ManagerStatus.FREE) {
            LogJKGJUtils.e("zzq startSyncData state free");

            // mDataCallback from here on receives connect-state changes and measure data.
            LsBleManager.getInstance().startDataReceiveService(mDataCallback); //开启数据接收服务


            if (!TextUtils.isEmpty(macAddress)) {
                //向设备发送运动请求
                sendSportRequest(macAddress, new OnSettingListener() {
                    public void onSuccess(String mac) {
                        LogJKGJUtils.e("zzq sendSportRequest suc!!!!!");
                    }

                    public void onFailure(int errorCode) {
                        LogJKGJUtils.e("zzq sendSportRequest failure!!!!!");
                    }
                });
            }
        }
    }


    /**
     * 停止同步数据
     */
    public void stopHRDataSync() {
        //停止服务（停止数据接收服务）
        LsBleManager.getInstance().stopDataReceiveService();

        //移除测量设备
        if (!TextUtils.isEmpty(broadcastId)) {
            // Removal is keyed by broadcast ID, not MAC. The shared fields are not cleared, so
            // isDeviceConnected and startHRSyncData still see the old MAC afterwards.
            LogJKGJUtils.e("zzq stopHRDataSync broadcastId==" + broadcastId);
            LsBleManager.getInstance().deleteMeasureDevice(broadcastId);
        }
    }


    /**
     * 向设备发送运动请求
     */
    public static void sendSportRequest(String mac, OnSettingListener onSettingListener) {
        // Builds an AEROBIC_SPORT_12 request with state 1 and pushes it to the given MAC; static
        // and independent of the shared fields, with the result reported only through the
        // listener.
        SportRequestInfo sportInfo = new SportRequestInfo(PedometerSportsType.AEROBIC_SPORT_12);
        sportInfo.setState(1);
        LsBleManager.getInstance().pushDeviceMessage(mac, sportInfo, onSettingListener);
    }


    /**
     * 排版显示时用\r\n 替换括号并在逗号后换行
     */
    public static String formatStringValue(String showLog) {
        // Used to lay out toString output in logs: "[a,b]" becomes "\r\na,\r\nb\r\n" after the
        // three replacements in this order.
        showLog = showLog.replace("[", "\r\n");
        showLog = showLog.replace(",", ",\r\n");
        showLog = showLog.replace("]", "\r\n");
        return showLog;
    }

}
