/*
 * Wraps android.util.Log with a shared default tag and drops messages that are null.
 */
package com.android.scjkgj.utils;

import android.util.Log;

/**
 * 日志工具，null 信息不打印
 */
public class LogJKGJUtils {

    /**
     * The field is public and not final, so changing it affects every call that uses the default
     * tag.
     */
    public static String TAG = "JKGJ";

    public static void i(String txt) {
        i(TAG, txt);
    }

    public static void i(String tag, String txt) {
        if (txt != null)
            Log.i(tag, txt);
    }

    public static void d(String txt) {
        d(TAG, txt);
    }

    public static void d(String tag, String txt) {
        if (txt != null)
            Log.d(tag, txt);
    }

    /**
     * No overload takes a tag, so error lines always use TAG.
     */
    public static void e(String txt) {
        if (txt != null)
            Log.e(TAG, txt);
    }
}
