/*
 * Typed key-value storage over one private SharedPreferences file, reached through a lazily
 * created singleton. setParam picks the put method from the runtime type of the value, and
 * getParam picks the get method from the type of the default. A key must therefore be read with a
 * default of the same type it was written with.
 */
package com.android.scjkgj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.scjkgj.base.BaseClientApplication;

/**
 * 按值的类型读写的 SharedPreferences 工具（文件 "jkgj_params"）
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils instance;

    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        sp = context.getSharedPreferences("jkgj_params", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            // The first call binds the file to the context returned by
            // BaseClientApplication.getInstance(), and later calls reuse that instance.
            instance = new SharedPreferencesUtils(BaseClientApplication.getInstance());
        }
        return instance;
    }

    /**
     * 按默认值的类型保存
     */
    public void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Strings and every other type, Double and null included, are stored through
            // String.valueOf, so null is saved as the text "null" and 1.5d as "1.5".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory map at once and writes to disk asynchronously, so a getParam
        // right after already sees the value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public Object getParam(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // If the key holds another type, SharedPreferences throws ClassCastException, so a key
        // written as Integer 65 and read with default "" fails here.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * 保存评估得到的体重
     */
    public void saveWeight(String weight) {
        // The weight is stored as a String, so read it back with a String default such as
        // getParam("weight", "").
        setParam("weight", weight);
    }
}
