// Stand-in for NetEase NIM SDK (com.netease.nimlib): entry point. There is no NIM server: the services keep their state in this process (see com.netease.nimlib.session / auth).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.auth.AuthServiceImpl;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.session.MsgServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static Context context;
    private static SDKOptions options;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        AuthServiceImpl auth = AuthServiceImpl.getInstance();
        MsgServiceImpl msg = MsgServiceImpl.getInstance();
        services.put(AuthService.class, auth);
        services.put(AuthServiceObserver.class, auth);
        services.put(MsgService.class, msg);
        services.put(MsgServiceObserve.class, msg);
    }

    public static void init(Context ctx, LoginInfo info, SDKOptions opts) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = opts;
        if (info != null) {
            AuthServiceImpl.getInstance().login(info);
        }
    }

    public static Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        T service = (T) services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no NIM service " + clazz.getName());
        }
        return service;
    }

    public static StatusCode getStatus() {
        return AuthServiceImpl.getInstance().getStatus();
    }
}
