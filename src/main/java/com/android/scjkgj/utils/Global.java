/*
 * Static values shared app-wide: a debug flag, the loaded case-type list, a once-per-launch
 * update-dialog flag, and the last located latitude, longitude and city code. LocationUtil writes
 * the location through setLocation, and other code reads it through the getters.
 */
package com.android.scjkgj.utils;

import com.android.scjkgj.bean.CaseTypeEntity;

import java.util.ArrayList;

/**
 * 全局变量
 */
public class Global {

    public static boolean DEBUG = false;

    /**
     * 病历类型，病历列表加载后保存
     */
    public static ArrayList<CaseTypeEntity> caseTypeEntityArrayList = new ArrayList<>();

    /**
     * 新版本提示已弹出（每次启动只弹一次）
     */
    public static boolean showUpdateDialog = false;

    /**
     * Latitude and longitude stay 0 until a location has been stored.
     */
    private static double myLat;

    private static double myLon;

    /**
     * Empty string, not null, until the first successful location, so callers can compare it
     * without a null check.
     */
    private static String cityCode = "";

    public static double getMyLat() {
        return myLat;
    }

    public static double getMyLon() {
        return myLon;
    }

    public static String getCityCode() {
        return cityCode;
    }

    /**
     * 定位成功后保存当前位置
     */
    public static void setLocation(double lat, double lon, String code) {
        // All three values are written together so the coordinates and city code come from the
        // same location.
        myLat = lat;
        myLon = lon;
        cityCode = code;
    }
}
