/*
 * Binds a scanned device serial number to a chosen member by posting both to the server and
 * reporting the outcome to the BindDeviceView given at construction. Each call to bindDevice sends
 * one request. The listener turns a server-accepted reply into bindDeviceSuc and every other reply
 * or failure into bindDeviceFail with a message.
 */
package com.android.scjkgj.activitys.me.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.me.view.BindDeviceView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * <p>Title: 设备绑定到选中的成员</p>
 */
public class BindDeviceController {

    private Context context;
    private BindDeviceView bindDeviceView;

    public BindDeviceController(Context context, BindDeviceView bindDeviceView) {
        this.context = context;
        this.bindDeviceView = bindDeviceView;
    }

    public void bindDevice(String sn, int personId) {
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>("https://api.health.example/app/"
                + "DeviceService/PersonDeviceBond", RequestMethod.POST, BaseResponse.class);
        // The keys "SN" and "personId" are the form fields the endpoint reads.
        request.add("SN", sn);
        request.add("personId", personId);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<BaseResponse>() {

            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (null != response) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        bindDeviceView.bindDeviceSuc();
                    } else {
                        // Prefers the server's own message; a null or empty one falls back to the
                        // generic text on the next line.
                        String msg = null != response.get() ? response.get().getMsg() : null;
                        bindDeviceView.bindDeviceFail(null != msg && msg.length() > 0 ? msg : "绑定失败！");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                LogJKGJUtils.d("devtag", "bindDevice failed");
                // Transport failures always show the fixed request-failed text, never a server
                // message.
                bindDeviceView.bindDeviceFail("请求失败！");
            }
        });
    }
}
