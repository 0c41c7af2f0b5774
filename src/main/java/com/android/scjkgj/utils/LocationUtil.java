/*
 * Gets one high-accuracy AMap location per startLoc call. On success it stores latitude, longitude
 * and city code in Global and then posts an EventBus event whose value is the AMapLocation. On
 * failure it only logs the SDK's error text, so Global keeps its earlier values and no event is
 * sent.
 */
package com.android.scjkgj.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：成功后把经纬度和城市编码存入Global，再发出5001事件（定位成功）
 */
public class LocationUtil implements AMapLocationListener {

    /**
     * 定位成功的事件类型
     */
    public static final int LOCATION_SUCCESS = 5001;

    private AMapLocationClient locationClient;

    public LocationUtil(Context context) {
        // The application context lets this object outlive the screen that created it without
        // holding an Activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode stops the client after the first result, so each startLoc produces a single
        // callback.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    /**
     * 开始定位
     */
    public void startLoc() {
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLoc() {
        locationClient.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // AMap reports success as error code 0. Any other code, or a null location, goes to the
        // failure branch.
        if (location != null && location.getErrorCode() == 0) {
            Global.setLocation(location.getLatitude(), location.getLongitude(), location.getCityCode());
            // Global is updated before the event is posted, so subscribers can read the new values
            // from Global right away.
            CommonUtils.postEventValue(LOCATION_SUCCESS, location);
        } else {
            // A null location logs an empty reason after the prefix.
            LogJKGJUtils.e("定位失败：" + (location == null ? "" : location.getErrorInfo()));
        }
    }
}
