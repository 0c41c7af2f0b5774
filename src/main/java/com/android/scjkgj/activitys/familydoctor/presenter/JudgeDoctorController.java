/*
 * Posts a user's rating of a doctor team and turns the server's reply into feedback for the user.
 * On success it shows a toast, then after half a second opens MyJudgeActivity and finishes the
 * rating screen. Known rejection statuses map to their own toasts.
 */
package com.android.scjkgj.activitys.familydoctor.presenter;

import android.content.Intent;
import android.os.Handler;

import com.android.scjkgj.activitys.familydoctor.widget.JudgeDoctorActivity;
import com.android.scjkgj.activitys.me.widget.judge.MyJudgeActivity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AppraiseDoctorResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

public class JudgeDoctorController {
    /**
     * Serves both as the request context and as the screen that is closed after a successful
     * rating.
     */
    private JudgeDoctorActivity activity;

    public JudgeDoctorController(JudgeDoctorActivity activity) {
        this.activity = activity;
    }

    /**
     * 提交对团队的评价
     */
    public void appraiseToDoctor(String spirit, String content, int teamId) {
        // spirit, content and teamId go as form fields of those names. Problems with them come
        // back as the statuses handled below.
        Request<AppraiseDoctorResponse> request = new JavaBeanRequest<>("https://api.service.example/app/Comment/PostToTeam", RequestMethod.POST, AppraiseDoctorResponse.class);
        request.add("spirit", spirit);
        request.add("content", content);
        request.add("teamId", teamId);
        HTTPCenterJKGJ.getInstance().runPri(activity, request, new HttpListener<AppraiseDoctorResponse>() {
            @Override
            public void onSucceed(int what, Response<AppraiseDoctorResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    LogJKGJUtils.d("jd ", "appraise doctor successful");
                    ToastUtil.showMessage("评价成功");
                    // new Handler() binds to the Looper of the thread running onSucceed, and the
                    // switch to the next screen waits 500 ms after the toast.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 评价后查看我的评价
                            activity.startActivity(new Intent(activity, MyJudgeActivity.class));
                            // Finishing after the start removes the rating form, so going back
                            // from MyJudgeActivity does not return to it.
                            activity.finish();
                        }
                    }, 500);
                } else {
                    if (response != null) {
                        // Four status strings are recognised and matched exactly as written; any
                        // other status shows nothing.
                        if (response.get().getStatus() != null && "NotAtTime".equals(response.get().getStatus())) {
                            ToastUtil.showMessage("本月已评价，每月只能评价一次哦~");
                        } else if (response.get().getStatus() != null && "InvalidSpirit".equals(response.get().getStatus())) {
                            ToastUtil.showMessage("请选择满意度");
                        } else if (response.get().getStatus() != null && "ContentNotPrivided".equals(response.get().getStatus())) {
                            ToastUtil.showMessage("请输入您的评价");
                        } else if (response.get().getStatus() != null && "ContentTooLong".equals(response.get().getStatus())) {
                            ToastUtil.showMessage("您的评价字数已超过300字");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<AppraiseDoctorResponse> response) {
                // Transport failure is only logged, and the user sees no toast.
                LogJKGJUtils.i("jd onFailed appraise doctor");
            }
        });
    }
}
