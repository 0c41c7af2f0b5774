/*
 * Returns the device id from the imei string resource, not from the hardware.
 */
package org.lanlavia.oauth.utils;

import android.content.Context;

import com.android.scjkgj.R;

public class Utils {

    public static String getDeviceId(Context cx){
        String id=cx.getResources().getString(R.string.imei);
        return id;
    }
}
