/*
 * Fetches the access key for the external page from a URL kept in preferences and reports it to
 * the YingxiangBingliKeyView passed on each call. Unlike the other presenters, it does not use
 * HTTPCenterJKGJ.suc, and it sends with runPriNoToken instead of runPri.
 */
package com.android.scjkgj.activitys.home.healthrecord.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.scjkgj.activitys.home.healthrecord.view.YingxiangBingliKeyView;
import com.android.scjkgj.bean.setting.TQKeyEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.utils.PreferencesUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 住院病例/医学影像：获取第三方页面的访问Key（地址为配置中的 BINGLIKEYURL）
 */
public class YixiangBingliController {

    private Context context;

    public YixiangBingliController(Context context) {
        this.context = context;
    }

    public void getYixiangBingliKey(final YingxiangBingliKeyView keyView) {
        // The endpoint is read from preferences on every call, so a changed value takes effect
        // without recreating the controller.
        String keyUrl = PreferencesUtils.getStringValues(context, "BINGLIKEYURL");
        // With no stored URL, no request is sent and the view fails at once.
        if (TextUtils.isEmpty(keyUrl)) {
            keyView.getYingxiangBingliKeyFail("获取数据失败");
            return;
        }
        JavaBeanRequest<TQKeyEntity> request = new JavaBeanRequest<>(keyUrl, RequestMethod.POST, TQKeyEntity.class);
        HTTPCenterJKGJ.getInstance().runPriNoToken(context, request, new HttpListener<TQKeyEntity>() {
            @Override
            public void onSucceed(int what, Response<TQKeyEntity> response) {
                // Any parsed reply counts as success, and its message field is passed as the key
                // even when that message is null or empty.
                if (response != null && response.get() != null) {
                    keyView.getYingxiangBingliKeySuc(response.get().getMessage());
                } else {
                    keyView.getYingxiangBingliKeyFail("获取Key失败");
                }
            }

            @Override
            public void onFailed(int what, Response<TQKeyEntity> response) {
                keyView.getYingxiangBingliKeyFail("获取Key失败");
            }
        });
    }
}
