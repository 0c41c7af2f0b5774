/*
 * Runs once at process start. It sets the static instance and then initialises the logger, NoHttp,
 * the OkHttp wrapper and the push library, so getInstance returns null until onCreate has run.
 */
package com.android.scjkgj.base;

import android.app.Application;

import com.android.scjkgj.http.FinalHttp;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.yolanda.nohttp.NoHttp;

import net.belrobex.getuilibrary.GeTuiUtils;

/**
 * 应用入口：初始化网络请求、推送与日志
 */
public class BaseClientApplication extends Application {

    private static BaseClientApplication instance;

    public static BaseClientApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        NoHttp.initialize(this, new NoHttp.Config());
        FinalHttp.getInstance().initOKHttpUtils();
        GeTuiUtils.getGeTuiUtils().init(this);
    }
}
