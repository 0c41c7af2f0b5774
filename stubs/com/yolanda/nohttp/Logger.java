// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.Logger): debug switch and tag for NoHttp's own log.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {

    private static boolean sDebug;
    private static String sTag = "NoHttp";

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    /** Used by the stand-in's queue; prints only when debug is on. */
    public static void d(String msg) {
        if (sDebug) {
            Log.d(sTag, msg);
        }
    }
}
