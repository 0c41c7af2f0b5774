/*
 * Lazily creates one shared instance with double-checked locking and starts the push SDK through
 * its init method.
 */
package net.belrobex.getuilibrary;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GeTuiUtils {

    private static GeTuiUtils geTuiUtils;

    public static GeTuiUtils getGeTuiUtils() {
        if(geTuiUtils == null){
            synchronized (GeTuiUtils.class){
                if(geTuiUtils == null) geTuiUtils = new GeTuiUtils();
            }
        }
        return geTuiUtils;
    }

    public void init(Context context){
        // Delegates straight to the SDK's PushManager singleton, and nothing is cached here.
        PushManager.getInstance().initialize(context);
    }
}
