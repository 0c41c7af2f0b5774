/*
 * Uploads a user asset and asks whether today's blood sugar task is done, reporting both results
 * to a BsRemindView. uploadServer builds the same request and follows the same success and failure
 * paths as BpRemindController.uploadServer. getIsTaskDone sends no parameters and forwards the
 * response's boolean body. Both run asynchronously through HTTPCenterJKGJ.runPri, so results come
 * only through the view.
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

public class BsRemindController {
    private Context context;
    private BsRemindView remindView;
    public BsRemindController(Context context, BsRemindView remindView) {
        this.context = context;
        this.remindView = remindView;
    }
    //上传血压血糖数据到服务器
    public void uploadServer(ServerRuleEntity mEntity) {
        String assetId = mEntity.getAssetId();
        String content = mEntity.getContent();
        // Kept final so the listener can return this original string through uploadSuc.
        final String version = mEntity.getVersion();
        // -1 is sent when the version does not parse as a long. For example, "7" is sent as 7,
        // while "abc" or null sends -1 and uploadSuc still gets "abc".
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
        // A response that HTTPCenterJKGJ.suc rejects goes to uploadFail, the same as a transport
        // failure.
        HTTPCenterJKGJ.getInstance().runPri(context, mRequest, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int what, Response<BaseResponse> response) {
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
    //查看血糖当日任务是否完成
    public void getIsTaskDone(){
        // The request has no parameters.
        Request<RemindDayStateResponse> mRequest = new JavaBeanRequest<>("https://api.healthservice.example/app/HealthRecords/BG_CheckedToday", RequestMethod.POST, RemindDayStateResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(context, mRequest, new HttpListener<RemindDayStateResponse>() {
            @Override
            public void onSucceed(int what, Response<RemindDayStateResponse> response) {
                // A null response calls neither getTaskStatusSuc nor getTaskStatusFailed.
                if(response != null){
                    if(HTTPCenterJKGJ.getInstance().suc(response)){
                        boolean isDone = response.get().isBody();
                        remindView.getTaskStatusSuc(isDone);
                    }else{
                        remindView.getTaskStatusFailed();
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<RemindDayStateResponse> response) {
                remindView.getTaskStatusFailed();
            }
        });
    }
}
