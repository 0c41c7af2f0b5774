/*
 * Looks up device details by the serial number read from a scan and reports them to GetDeviceView.
 * An accepted reply with a body goes to getDeviceSuc. Otherwise getDeviceFail gets the server
 * message or a fixed retry text, the same text used when the request itself fails.
 */
package com.android.scjkgj.activitys.me.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.me.view.GetDeviceView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.mydevice.DeviceResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * <p>Title: 根据扫描到的SN获取设备信息</p>
 */
public class GetDeviceController {

    private Context context;
    private GetDeviceView getDeviceView;

    public GetDeviceController(Context context, GetDeviceView getDeviceView) {
        this.context = context;
        this.getDeviceView = getDeviceView;
    }

    public void getDevice(String sn) {
        JavaBeanRequest<DeviceResponse> request = new JavaBeanRequest<>("https://api.health.example/app/"
                + "DeviceService/GetDeviceInfoBySn", RequestMethod.POST, DeviceResponse.class);
        request.add("SN", sn);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<DeviceResponse>() {

            @Override
            public void onSucceed(int what, Response<DeviceResponse> response) {
                if (null != response) {
                    // An accepted reply with no body is treated as a failure, so getDeviceSuc
                    // never receives null.
                    if (HTTPCenterJKGJ.getInstance().suc(response) && null != response.get().getBody()) {
                        getDeviceView.getDeviceSuc(response.get().getBody());
                    } else {
                        // An empty server message counts as missing and falls back to the retry
                        // text.
                        String msg = null != response.get() ? response.get().getMsg() : null;
                        getDeviceView.getDeviceFail(null != msg && msg.length() > 0 ? msg : "拉取设备信息失败请重新尝试");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<DeviceResponse> response) {
                LogJKGJUtils.d("devtag", "getDevice failed");
                getDeviceView.getDeviceFail("拉取设备信息失败请重新尝试");
            }
        });
    }
}
