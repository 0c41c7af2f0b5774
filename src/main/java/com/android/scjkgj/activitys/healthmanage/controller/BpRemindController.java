/*
 * Uploads a user asset (asset id, content and numeric version) to the server and asks the server
 * for today's blood pressure record state. Each outcome goes to the BpRemindView given at
 * construction. Both calls run asynchronously through HTTPCenterJKGJ.runPri, so results arrive
 * only through the view callbacks. The two methods share only the context and the view, and can be
 * called in either order.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import android.content.Context;

import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.RemindDayStateResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class BpRemindController {
    private Context context;
    private BpRemindView remindView;
    public BpRemindController(Context context, BpRemindView remindView) {
        this.context = context;
        this.remindView = remindView;
    }
    //上传血压血糖数据到服务器
    public void uploadServer(ServerRuleEntity mEntity) {
        String assetId = mEntity.getAssetId();
        String content = mEntity.getContent();
        // The version is final because the listener below hands this original string to uploadSuc.
        final String version = mEntity.getVersion();
        // -1 is what gets sent when the version is not a parseable long. For example, "12" is sent
        // as 12, but "v2" or null leaves -1, while uploadSuc still receives "v2" unchanged.
        long lverison = -1;
        try {
            lverison = Long.parseLong(version);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Request<BaseResponse> mRequest = new JavaBeanRequest<BaseResponse>("https://api.healthservice.example/app/UserAsset/Put", RequestMethod.POST, BaseResponse.class);
        mRequest.add("assetId", assetId);
        mRequest.add("content", content);
        mRequest.add("version", lverison);
        // Success needs both transport success and HTTPCenterJKGJ.suc accepting the body. A
        // server-side rejection therefore reaches uploadFail just as a network failure does.
        HTTPCenterJKGJ.getInstance().runPri(context, mRequest, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
                // A null response produces no view callback at all.
                if(response != null){
                    if(HTTPCenterJKGJ.getInstance().suc(response)){
                        LogJKGJUtils.d("xyz","上传血压，血糖数据到服务器成功");
                        remindView.uploadSuc(version);
                    }else{
                            LogJKGJUtils.d("xyz","上传血压，血糖数据到服务器失败");
                                remindView.uploadFail();
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<BaseResponse> response) {
                LogJKGJUtils.d("xyz","上传血压，血糖数据到服务器失败");
                remindView.uploadFail();
            }
        });
    }
    //查看血压当日记录情况
    public void dayBpState() {
        // No parameters are added; the request only names the endpoint.
        Request<RemindDayStateResponse> mRequest = new JavaBeanRequest<>("https://api.healthservice.example/app/HealthRecords/BP_CheckedToday", RequestMethod.POST, RemindDayStateResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(context, mRequest, new HttpListener<RemindDayStateResponse>() {
            @Override
            public void onSucceed(int what, Response<RemindDayStateResponse> response) {
                if(response != null){
                    if(HTTPCenterJKGJ.getInstance().suc(response)){
                        LogJKGJUtils.d("xyz","服务器上获取血压，血糖数据成功");
                        // isBody is the response's boolean body, passed to the view as is.
                        remindView.onGetDayBpStateSuc(response.get().isBody());
                    }else{
                        LogJKGJUtils.d("xyz","服务器上获取血压，血糖数据失败");
                        remindView.onGetDayBpStateFailed();
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<RemindDayStateResponse> response) {
                LogJKGJUtils.d("xyz","服务器上获取血压，血糖数据失败");
                remindView.onGetDayBpStateFailed();
            }
        });
    }
}
