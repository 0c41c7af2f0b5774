/*
 * Uploads a user's schedule settings to the server and reports the outcome to the settings
 * activity. uploadServer copies the asset id, content and version out of the ServerRuleEntity,
 * posts them with runPri, and calls uploadSuc with that same entity when HTTPCenterJKGJ.suc
 * accepts the reply, or uploadFailed when it rejects it or the request itself fails.
 */
package com.android.scjkgj.activitys.schedule.controller;

import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.activitys.schedule.ScheduleSettingActivity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 检查单个性化设置逻辑类
 */
public class ScheduleSettingController   {

    /**
     * 持有Activity引用
     */
    private ScheduleSettingActivity activity;

    public ScheduleSettingController(ScheduleSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * 将配置上传服务器
     */
    public void uploadServer(ServerRuleEntity toServer) {
        //封装请求参数
        String assetId = toServer.getAssetId();

        String content = toServer.getContent();
        String version = toServer.getVersion();
        // -1 is the value sent when the version string cannot be parsed as a long; for example
        // "12" sends 12, while "v2" or null throws NumberFormatException, which is printed and
        // leaves -1 in place.
        long versionLong = -1;
        try {
            versionLong = Long.parseLong(version);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        //封装请求
        Request<BaseResponse> request = new JavaBeanRequest<>("https://api.app.example/app/UserAsset/Put", RequestMethod.POST, BaseResponse.class);
        request.add("assetId", assetId);
        request.add("content", content);
        request.add("version", versionLong);

        //发起请求
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                if (response != null){
                    if (HTTPCenterJKGJ.getInstance().suc(response)){
                        //上传成功
                        LogJKGJUtils.d("devuser", "success");

                        // The entity passed in is handed back unchanged, so the activity can apply
                        // exactly what it just uploaded.
                        activity.uploadSuc(toServer);

                    }else {
                        //上传失败
                        LogJKGJUtils.d("devuser", "failed");
                        activity.uploadFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                activity.uploadFailed();
            }
        });
    }
}
