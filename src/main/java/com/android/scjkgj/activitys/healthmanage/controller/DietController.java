/*
 * Loads the full diet task list, and a random text for one chosen task, delivering results
 * straight to a DietFragment. The fragment's context also drives both requests. Each request runs
 * asynchronously through runPri and counts as successful only when HTTPCenterJKGJ.suc accepts the
 * body. Task-list failures are reported back to the fragment, while a random-text failure is only
 * logged.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import com.android.scjkgj.activitys.healthmanage.DietFragment;
import com.android.scjkgj.bean.HealthManager.DietTaskEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.DietDocumentResponse;
import com.android.scjkgj.response.DietTaskResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class DietController {
    private DietFragment fragment;
    public DietController(DietFragment fragment) {
        this.fragment = fragment;
    }
    //加载全部饮食任务
    public void loadAllDietData() {
        // No parameters are added; the server returns every task.
        Request<DietTaskResponse> mRequest = new JavaBeanRequest<>("https://api.healthservice.example/app/UserDiet/AllTasks", RequestMethod.POST, DietTaskResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(fragment.getContext(), mRequest, new HttpListener<DietTaskResponse>() {
            @Override
            public void onSucceed(int what, Response<DietTaskResponse> response) {
                if(response != null){
                    if(HTTPCenterJKGJ.getInstance().suc(response)){
                        LogJKGJUtils.d("liming", "饮食任务获取成功");
                        // The body list is handed to loadAllDietDataSuc unchanged.
                        ArrayList<DietTaskEntity> dietTaskEntityList = response.get().getBody();
                        fragment.loadAllDietDataSuc(dietTaskEntityList);
                    }else{
                        LogJKGJUtils.d("liming", "饮食任务获取失败");
                        fragment.loadAllDietDataFailed();
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<DietTaskResponse> response) {
                LogJKGJUtils.d("liming", "饮食任务获取失败");
                fragment.loadAllDietDataFailed();
            }
        });
    }
    //获取饮食任务的随机文案
    public void getDietRandomDocument(int taskId, final DietTaskEntity clickEntity, final int position) {
        // Only taskId is sent. clickEntity and position are carried through the callback so
        // getDocumentSuc can tie the text back to the item and list position it was asked for.
        Request<DietDocumentResponse> mRequest = new JavaBeanRequest<>("https://api.healthservice.example/app/UserDiet/RandomTaskDocument", RequestMethod.POST, DietDocumentResponse.class);
        mRequest.add("taskId", taskId);
        HTTPCenterJKGJ.getInstance().runPri(fragment.getContext(), mRequest, new HttpListener<DietDocumentResponse>() {
            @Override
            public void onSucceed(int what, Response<DietDocumentResponse> response) {
                if(response != null){
                    if(HTTPCenterJKGJ.getInstance().suc(response)){
                        LogJKGJUtils.d("liming", "随机文案获取成功");
                        String body = response.get().getBody();
                        fragment.getDocumentSuc(body, clickEntity, position);
                    }else{
                        // The fragment gets no callback when the text cannot be fetched.
                        LogJKGJUtils.d("liming", "随机文案获取失败");
                    }
                }
            }
            @Override
            public void onFailed(int what, Response<DietDocumentResponse> response) {
                LogJKGJUtils.d("liming", "随机文案获取失败");
            }
        });
    }
}
