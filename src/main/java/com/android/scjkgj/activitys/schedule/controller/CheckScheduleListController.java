/*
 * Fetches one stored asset from the server for the check-list screen and hands the result back to
 * its activity. getServerData posts the request through HTTPCenterJKGJ's runPri and reports
 * through activity.getServerDataSuc, passing the response body when HTTPCenterJKGJ.suc accepts the
 * reply and null when it rejects it or the request fails, with false as the second argument in
 * every case.
 */
package com.android.scjkgj.activitys.schedule.controller;

import com.android.scjkgj.activitys.schedule.CheckScheduleListActivity;
import com.android.scjkgj.bean.HealthManager.RemindServerEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.RemindServerResponse;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 *检查单逻辑控制类
 */
public class CheckScheduleListController {

    /**
     *持有Activity引用
     */
    private CheckScheduleListActivity activity;


    /**
     * The activity is kept for the controller's lifetime and serves as both the request context
     * and the receiver of results.
     */
    public CheckScheduleListController(CheckScheduleListActivity activity) {
        this.activity = activity;
    }

    /**
     *获得服务器数据
     */
    public void getServerData() {

        //封装请求
        Request<RemindServerResponse> request = new JavaBeanRequest<RemindServerResponse>("https://api.app.example/app/UserAsset/Take", RequestMethod.POST, RemindServerResponse.class);
        // The asset id is fixed at 4 for every call, which is why getServerData takes no
        // arguments.
        request.add("assetId", 4);

        //发起请求
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<RemindServerResponse>() {
            @Override
            public void onSucceed(int what, Response<RemindServerResponse> response) {
                if (response != null){
                    // suc alone decides success, so a reply it rejects is reported exactly like a
                    // network failure, with null.
                    if (HTTPCenterJKGJ.getInstance().suc(response)){
                        //获取成功
                        RemindServerEntity remindServerEntity = response.get().getBody();
                        activity.getServerDataSuc(remindServerEntity, false);
                    }else {
                        //获取失败
                        activity.getServerDataSuc(null, false);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<RemindServerResponse> response) {
                //获取失败
                activity.getServerDataSuc(null, false);
            }
        });
    }

}
