/*
 * Pushes and pulls user assets for the reminder screens and reports through a RemindView supplied
 * with the context at construction. uploadServer sends an asset's content with a numeric version.
 * getServerData fetches an asset whose id is the caller's type string and echoes that string back
 * with the result. Both check the reply with HTTPCenterJKGJ.suc and call a fixed failure method on
 * a rejected or failed request. When onSucceed gets a null response, neither makes any callback.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;

import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.bean.HealthManager.RemindServerEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.RemindServerResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 提醒
 */

public class RemindController {

    private Context context;
    private RemindView remindView;

    public RemindController(Context context, RemindView remindView) {
        this.context = context;
        this.remindView = remindView;
    }
    /**
     * 上传数据到服务器，版本号无法解析时按 -1 上传
     */
    public void uploadServer(ServerRuleEntity entity, final int type, final int delType) {
        String assetId = entity.getAssetId();
        String content = entity.getContent();
        final String version = entity.getVersion();
        long newVersion;

        // Version text that is not a whole number, or is null, is sent as -1. For example, "7"
        // goes out as 7 and "7a" as -1, while uploadSuc receives the untouched text.
        try {
            newVersion = Long.parseLong(version);
        } catch(NumberFormatException e) {
            e.printStackTrace();
            newVersion = -1;
        }

        String url = "https://api.example/app/UserAsset/Put";
        JavaBeanRequest request = new JavaBeanRequest(url, RequestMethod.POST, BaseResponse.class);
        request.add("assetId", assetId);
        request.add("content", content);
        request.add("version", newVersion);

        // type and delType are never sent. They are only carried through to uploadSuc alongside
        // the original version string.
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        LogJKGJUtils.d("dev_b","上传血压，血糖数据到服务器成功");
                        remindView.uploadSuc(version, type, delType);
                    } else {
                        LogJKGJUtils.d("dev_b","上传血压，血糖数据到服务器失败");
                        remindView.uploadFail();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                LogJKGJUtils.d("dev_b","上传血压，血糖数据到服务器失败");
                remindView.uploadFail();
            }
        });
    }

    /**
     * 获取血压以及血糖从服务使获取数据
     */
    public void getServerData(final String type) {
        String url = "https://api.example/app/UserAsset/Take";
        JavaBeanRequest<RemindServerResponse> request = new JavaBeanRequest<>(url,
                RequestMethod.POST, RemindServerResponse.class);
        // The caller's type string is used as the asset id, and the same value is passed to
        // serverGetSuc together with the body.
        request.add("assetId", type);
        HTTPCenterJKGJ.getInstance().runPri(context, request, new HttpListener<RemindServerResponse>() {
            @Override
            public void onSucceed(int what, Response<RemindServerResponse> response) {
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        LogJKGJUtils.d("dev_b","服务器上获取血压，血糖数据成功");
                        RemindServerEntity entity = response.get().getBody();
                        remindView.serverGetSuc(entity, type);
                    } else {
                        LogJKGJUtils.d("dev_b","服务器上获取血压，血糖数据失败");
                        remindView.serverGetFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<RemindServerResponse> response) {
                LogJKGJUtils.d("dev_b","服务器上获取血压，血糖数据失败");
                // Transport failures and rejected replies end in the same serverGetFailed call, so
                // the view cannot tell them apart.
                remindView.serverGetFailed();
            }
        });
    }
}
