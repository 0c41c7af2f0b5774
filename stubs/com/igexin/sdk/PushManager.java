// Stand-in for GeTui push SDK 2.x (com.igexin.sdk): there is no push service here; initialize keeps the context and gives this install a client id.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {

    private static PushManager instance;

    private Context context;
    private String clientId;
    private boolean pushOn;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        pushOn = true;
    }

    public boolean isInitialized() {
        return context != null;
    }

    /** null before initialize */
    public String getClientid(Context context) {
        return clientId;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushOn;
    }

    public void stopService(Context context) {
        pushOn = false;
    }
}
