/*
 * Fetches family-doctor data for two screens: web entry URLs, whether the signed team may be
 * rated, the signed team with its doctor, and a team's member list. Each method builds a POST
 * request and runs it through the shared HTTP center, using the host's Activity as context. It
 * then routes the outcome back to whichever host the controller holds. Success needs the center's
 * suc check. Otherwise a body with a status set usually yields the server's message, and transport
 * failures get fixed texts or toasts.
 */
package com.android.scjkgj.activitys.familydoctor.presenter;

import com.android.scjkgj.activitys.familydoctor.widget.DocTeamDetailActivity;
import com.android.scjkgj.activitys.familydoctor.widget.DoctorTeamFragment;
import com.android.scjkgj.bean.WebEntryEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.CanJudgeResponse;
import com.android.scjkgj.response.TeamInfoResponse;
import com.android.scjkgj.response.TeamMemberResponse;
import com.android.scjkgj.response.WebEntryResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * Each constructor sets only one host. getServiceWebUrl, canJudgeDoctor and getTeamInfo use
 * mFragment, so they need the fragment constructor. getTeamMemberInfo reports to
 * docTeamDetailActivity, or to the fragment's member strip when built with the fragment.
 */
public class DoctorController {

    /**
     * Set only by the fragment constructor and null when built for the detail activity.
     */
    private DoctorTeamFragment mFragment;
    /**
     * Set only by the activity constructor; whether it is null decides where getTeamMemberInfo
     * reports.
     */
    private DocTeamDetailActivity docTeamDetailActivity;

    public DoctorController(DoctorTeamFragment mFragment) {
        this.mFragment = mFragment;
    }

    public DoctorController(DocTeamDetailActivity docTeamDetailActivity) {
        this.docTeamDetailActivity = docTeamDetailActivity;
    }

    /**
     * The type is not sent to the server; it is passed back unchanged to getServiceWebUrlSuc so
     * the fragment can tell which entry it asked for.
     */
    public void getServiceWebUrl(final int type) {
        Request<WebEntryResponse> request = new JavaBeanRequest<>("https://api.service.example/app/ExternalServiceIntegrate/WebEntries", RequestMethod.POST, WebEntryResponse.class);
        HTTPCenterJKGJ.getInstance().runPri(mFragment.getActivity(), request, new HttpListener<WebEntryResponse>() {
            @Override
            public void onSucceed(int what, Response<WebEntryResponse> response) {
                // A null response reaches no fragment callback here, while a response that fails
                // suc reports getServiceWebUrlFailed.
                if (response != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        LogJKGJUtils.d("jd ", "jdoe gets service web url successfully");
                        WebEntryEntity body = response.get().getBody();
                        mFragment.getServiceWebUrlSuc(body, type);
                    } else {
                        mFragment.getServiceWebUrlFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<WebEntryResponse> response) {
                mFragment.getServiceWebUrlFailed();
            }
        });
    }

    /**
     * 判断是否可以评价医生
     */
    public void canJudgeDoctor(int teamid) {
        Request<CanJudgeResponse> request = new JavaBeanRequest<>("https://api.service.example/app/Comment/CanPostToDoctor", RequestMethod.POST, CanJudgeResponse.class);
        // The team id goes as a form field spelled teamid, all lower case, while getTeamMemberInfo
        // sends teamId.
        request.add("teamid", teamid);
        HTTPCenterJKGJ.getInstance().runPri(mFragment.getActivity(), request, new HttpListener<CanJudgeResponse>() {
            @Override
            public void onSucceed(int what, Response<CanJudgeResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    LogJKGJUtils.i("jd ", "can appraise doctor successful");
                    if (mFragment != null) {
                        mFragment.canAppraiseDoctor();
                    }
                } else {
                    // The server's message is shown only when the body carries a status. A null
                    // status passes without any toast.
                    if (response != null) {
                        if (response.get().getStatus() != null) {
                            LogJKGJUtils.i("jd ", "can not appraise doctor successful");
                            ToastUtil.showMessage(response.get().getMsg());
                        }
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<CanJudgeResponse> response) {
                LogJKGJUtils.i("kly onFailed get initDoctor failed = " + response.get());
                // A transport failure shows a fixed toast instead of any server message.
                ToastUtil.showMessage("评价失败");
            }
        });
    }

    /**
     * 获得签约信息
     */
    public void getTeamInfo() {
        Request<TeamInfoResponse> request = new JavaBeanRequest<>("https://api.service.example/app/PHService/GetSignedTeamAndDoctor", RequestMethod.POST, TeamInfoResponse.class);
        // Runs through runPriSlient, while the other three methods use runPri.
        HTTPCenterJKGJ.getInstance().runPriSlient(mFragment.getActivity(), request, new HttpListener<TeamInfoResponse>() {
            @Override
            public void onSucceed(int what, Response<TeamInfoResponse> response) {
                // The fragment hears one of three outcomes: onGetTeamDocSuc gets the whole
                // response, onGetTeamDocFail gets the server message when a status is set, and
                // onGetTeamDocError gets a fixed text on transport failure.
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    mFragment.onGetTeamDocSuc(response.get());
                } else {
                    if (response != null) {
                        if (response.get().getStatus() != null) {
                            mFragment.onGetTeamDocFail(response.get().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TeamInfoResponse> response) {
                mFragment.onGetTeamDocError("获取团队信息失败");
            }
        });
    }

    /**
     * 获取团队体成员信息
     */
    public void getTeamMemberInfo(int teamId) {
        Request<TeamMemberResponse> request = new JavaBeanRequest<>("https://api.service.example/app/PHService/GetSignedTeamDoctorList", RequestMethod.POST, TeamMemberResponse.class);
        request.add("teamId", teamId);
        // The context is the detail activity when present, else the fragment's Activity, matching
        // the constructor used.
        HTTPCenterJKGJ.getInstance().runPri(docTeamDetailActivity != null ? docTeamDetailActivity : mFragment.getActivity(), request, new HttpListener<TeamMemberResponse>() {
            @Override
            public void onSucceed(int what, Response<TeamMemberResponse> response) {
                if (HTTPCenterJKGJ.getInstance().suc(response)) {
                    // A controller built with the fragment sends success to its onGetMembersSuc
                    // and returns early; otherwise the detail activity gets it.
                    if (docTeamDetailActivity == null) {
                        mFragment.onGetMembersSuc(response.get());
                        return;
                    }
                    docTeamDetailActivity.onGetMembersSuc(response.get());
                } else {
                    if (response != null) {
                        // Failure messages go only to the detail activity, so a controller built
                        // with the fragment stays silent on failure.
                        if (response.get().getStatus() != null && docTeamDetailActivity != null) {
                            docTeamDetailActivity.onGetMembersFail(response.get().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TeamMemberResponse> response) {
                // Transport failure likewise reaches only the detail activity, with a fixed
                // message.
                if (docTeamDetailActivity != null) {
                    docTeamDetailActivity.onGetMembersFail("获取团队成员失败");
                }
            }
        });
    }

}
