/*
 * Stores and reads typed key/value settings in one private SharedPreferences file named by
 * SP_SETTING. It also keeps an IM account and password under two fixed keys through the string
 * helpers. Every save commits synchronously, and every read returns a fixed default when the key
 * is absent.
 */
package com.android.scjkgj.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    /**
     * Not final: changing it moves every read and write in this class to a different preferences
     * file, so values saved earlier stop being visible.
     */
    static String SP_SETTING = "setting";

    private final static String UserIMAccKey = "UserIMAccKey";
    private final static String UserIMPwdKey = "UserIMPwdKey";

    /**
     * 设置string配置信息
     */
    public static void saveString(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        // commit() writes to disk before returning, but its boolean success result is dropped, so
        // callers never learn of a failed write.
        settings.edit().putString(key, value).commit();
    }

    /**
     * 获取string配置信息
     */
    public static String getStringValues(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        // A missing key and a stored empty string both read as ""; reading a key that was saved
        // with another type throws ClassCastException.
        String result = settings.getString(key, "");
        return result;
    }

    /**
     * 设置int配置信息
     */
    public static void saveIntValues(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        settings.edit().putInt(key, value).commit();
    }

    /**
     * 获取int配置信息
     */
    public static int getIntValues(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        // The default of 0 makes an absent key indistinguishable from a saved 0.
        int result = settings.getInt(key, 0);
        return result;
    }

    /**
     * 设置Boolean配置信息
     */
    public static void saveBooleanValues(Context context, String key,
                                         boolean value) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        settings.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取Boolean配置信息
     */
    public static boolean getBooleanValues(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        // Absent keys read as false; use the three-argument overload when the default must be
        // true.
        boolean result = settings.getBoolean(key, false);
        return result;
    }

    /**
     * 获取Boolean配置信息，未保存时为defValue
     */
    public static boolean getBooleanValues(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SP_SETTING, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 设置long类型配置信息
     */
    public static void saveLongValues(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        settings.edit().putLong(key, value).commit();
    }

    /**
     * 获取long类型配置信息
     */
    public static long getLongValues(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(SP_SETTING,
                Context.MODE_PRIVATE);
        long result = settings.getLong(key, 0);
        return result;
    }

    /**
     * 获取和保存IM账号和密码
     */
    public static String getIMAccount(Context context) {
        // Returns "" until saveIMAccount has stored a value.
        return getStringValues(context, UserIMAccKey);
    }

    public static String getIMPassword(Context context) {
        return getStringValues(context, UserIMPwdKey);
    }

    public static void saveIMAccount(Context context, String name) {
        saveString(context, UserIMAccKey, name);
    }

    public static void saveIMPwd(Context context, String pwd) {
        // The password is stored as given, in the same file as the other settings.
        saveString(context, UserIMPwdKey, pwd);
    }

}
