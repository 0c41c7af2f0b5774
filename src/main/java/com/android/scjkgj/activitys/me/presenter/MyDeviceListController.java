/*
 * Fetches the user's bound device list and deletes a binding by serial number, using POST requests
 * run by HTTPCenterJKGJ.runPri, and forwards the results to MyDeviceListView. A response counts as
 * success only when HTTPCenterJKGJ.suc accepts it; otherwise the view's failure callback is
 * called.
 */
package com.android.scjkgj.activitys.me.presenter;

import android.content.Context;

import com.android.scjkgj.activitys.me.view.MyDeviceListView;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.mydevice.DeviceBindListResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * <p>Title: 我的设备</p>
 */
public class MyDeviceListController {

    private MyDeviceListView myDeviceListView;
    private Context context;

    public MyDeviceListController(Context context, MyDeviceListView myDeviceListView) {
        this.myDeviceListView = myDeviceListView;
        this.context = context;
    }

    //获取绑定的设备列表
    public void myDeviceList() {
        JavaBeanRequest<DeviceBindListResponse> request = new JavaBeanRequest<>("https://api.health.example/app/"
                + "DeviceService/GetDeviceBondList", RequestMethod.POST, DeviceBindListResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<DeviceBindListResponse>() {

            @Override
            public void onSucceed(int what, Response<DeviceBindListResponse> response) {
                // A null response reaches neither view callback, so the view gets no result in
                // that case.
                if (null != response) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        myDeviceListView.myDeviceListSuc(response.get().getBody());
                    } else {
                        myDeviceListView.myDeviceListFail();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<DeviceBindListResponse> response) {
                LogJKGJUtils.d("devtag", "myDeviceList failed");
                // No message is passed here, so the view cannot tell a transport failure from a
                // response the server rejected.
                myDeviceListView.myDeviceListFail();
            }
        });
    }

    //删除绑定设备
    public void delBindDevice(String SN, final int pos) {
        JavaBeanRequest<BaseResponse> request = new JavaBeanRequest<>("https://api.health.example/app/"
                + "DeviceService/DelBondRecord", RequestMethod.POST, BaseResponse.class);
        // The serial number is the only request parameter; pos never goes to the server and is
        // handed back to delBindSuc so the view knows which row to remove.
        request.add("SN", SN);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<BaseResponse>() {

            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (null != response) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        myDeviceListView.delBindSuc(pos);
                    } else {
                        // The failure text comes from the response status when a parsed body
                        // exists; otherwise it is the fixed message, the same one onFailed uses
                        // for transport failures.
                        if (null != response.get()) {
                            myDeviceListView.delBindFail(response.get().getStatus());
                        } else {
                            myDeviceListView.delBindFail("请求失败！");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                LogJKGJUtils.d("devtag", " delBindDevice fail");
                myDeviceListView.delBindFail("请求失败！");
            }
        });
    }
}
