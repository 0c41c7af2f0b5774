/*
 * Sends the sports screen's walking-data requests: it posts the day's step target and step count,
 * and it fetches recent records, the step target and the calorie target. Each call builds a
 * JavaBeanRequest that parses the reply body into the given response class. It then hands that
 * request, with the SportActivity, to HTTPCenterJKGJ's runPri. The posting call only writes debug
 * logs. The three fetches report back through the activity's matching Suc and Fail methods.
 */
package com.android.scjkgj.activitys.healthmanage.controller;

import com.android.scjkgj.activitys.healthmanage.SportActivity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.healthmanage.LastRecordsResponse;
import com.android.scjkgj.response.healthmanage.TargetCALResponse;
import com.android.scjkgj.response.healthmanage.TargetStepsResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.BaseResponse;
import net.jalvovia.lib.HTTPCenter;
import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 运动锻炼
 *
 */
public class SportsController {

    /**
     * Screen that receives the fetch results; it is also passed to runPri with every request.
     */
    private SportActivity activity;

    public SportsController(SportActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends target and steps as POST parameters. Callers never learn the outcome, because each
     * branch below only writes a debug log.
     */
    public void commitSportRecord(int target, int steps) {
        String url = "https://api.healthapp.example/app/UserWalk/PostRecord";
        final Request<BaseResponse> request = new JavaBeanRequest<>(url, RequestMethod.POST, BaseResponse.class);
        request.add("target", target);
        request.add("steps", steps);

        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<BaseResponse>() {
            @Override
            public void onSucceed(int i, Response<BaseResponse> response) {
                // A null response is dropped without any log.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        LogJKGJUtils.d("devlog", "提交成功");
                    } else {
                        // For a rejected post, the status string of the parsed body separates the
                        // server's already-posted-today refusal from any other rejection.
                        if ("Record_Has_Been_Posted_Today".equals(response.get().getStatus())) {
                            LogJKGJUtils.d("devlog", "提交次数过多");
                        } else {
                            LogJKGJUtils.d("devlog", "提交失败");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int i, Response<BaseResponse> response) {
                // Transport or parse failures log the same message as a rejected post.
                LogJKGJUtils.d("devlog", "提交失败");
            }
        });
    }

    /**
     * 获取最近几天的运动历史记录
     */
    public void getLastRecordSteps(int times) {
        String url = "https://api.healthapp.example/app/UserWalk/LastRecords";
        Request<LastRecordsResponse> request = new JavaBeanRequest<>(url, RequestMethod.POST, LastRecordsResponse.class);
        // The number of recent records wanted goes in the "times" parameter of a POST.
        request.add("times", times);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<LastRecordsResponse>() {
            @Override
            public void onSucceed(int requestCode, Response<LastRecordsResponse> response) {
                // Success is checked with HTTPCenter's suc, not HTTPCenterJKGJ's. When it returns
                // false, neither onGetLastStepsSuc nor onGetLastStepsFail runs.
                if (HTTPCenter.getInstance().suc(response)) {
                    activity.onGetLastStepsSuc(response.get());
                }
            }

            @Override
            public void onFailed(int requestCode, Response<LastRecordsResponse> response) {
                // Only the listener's failure path reaches the activity's failure hook.
                activity.onGetLastStepsFail();
            }
        });
    }

    /**
     * 获取用户的目标步数
     */
    public void getTargetSteps() {
        String url = "https://api.healthapp.example/app/UserWalk/TargetSteps";
        // Plain GET with no parameters. It uses the same success check and callback pattern as
        // getLastRecordSteps.
        Request<TargetStepsResponse> request = new JavaBeanRequest<>(url, RequestMethod.GET, TargetStepsResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<TargetStepsResponse>() {
            @Override
            public void onSucceed(int requestCode, Response<TargetStepsResponse> response) {
                if (HTTPCenter.getInstance().suc(response)) {
                    activity.onGetTargetStepsSuc(response.get());
                }
            }

            @Override
            public void onFailed(int requestCode, Response<TargetStepsResponse> response) {
                activity.onGetTargetStepsFail();
            }
        });
    }

    /**
     * 获取用户的目标卡路里
     */
    public void getTargetCal() {
        String url = "https://api.healthapp.example/app/UserWalk/TargetCalorie";
        // Same GET and callback pattern as getTargetSteps, parsed into TargetCALResponse instead.
        Request<TargetCALResponse> request = new JavaBeanRequest<>(url, RequestMethod.GET, TargetCALResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<TargetCALResponse>() {
            @Override
            public void onSucceed(int requestCode, Response<TargetCALResponse> response) {
                if (HTTPCenter.getInstance().suc(response)) {
                    activity.onGetTargetCALSuc(response.get());
                }
            }

            @Override
            public void onFailed(int requestCode, Response<TargetCALResponse> response) {
                activity.onGetTargetCALFail();
            }
        });
    }

}
