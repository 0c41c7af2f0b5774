/*
 * Feeds the "me" page with the linked user archives, the current points total, the personal
 * evaluation report and the service web entries. Each is fetched by its own request and delivered
 * through MeView callbacks rather than return values. Loading archives also starts the points
 * request, so one call refreshes both. The two requests run independently, and their callbacks may
 * arrive in either order.
 */
package com.android.scjkgj.activitys.me.presenter;

import android.support.v4.app.Fragment;

import com.android.scjkgj.activitys.me.view.MeView;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.WebEntryEntity;
import com.android.scjkgj.net.nohttp.HTTPCenterJKGJ;
import com.android.scjkgj.response.AssUsersArchiveResponse;
import com.android.scjkgj.response.ScoreTotalResponse;
import com.android.scjkgj.response.WebEntryResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import net.jalvovia.lib.HttpListener;
import net.jalvovia.lib.JavaBeanRequest;

/**
 * 我的页面presenter：关联档案、积分、评估报告及服务网页入口。
 * runPri 需要 Activity，所以都用 fragment.getActivity() 作为 Context。
 */
public class MePresenterImp implements MePresenter {

    /**
     * Held only to reach its host activity at request time; getActivity() is null once the
     * fragment is detached.
     */
    private Fragment fragment;
    private MeView meView;

    public MePresenterImp(Fragment fragment, MeView meView) {
        this.fragment = fragment;
        this.meView = meView;
    }

    /**
     * 获取服务器上关联用户，并刷新当前积分
     */
    @Override
    public void getUserAssociatedArchive() {
        // Returning here skips both the archive and the points request while the fragment has no
        // activity.
        if (fragment.getActivity() == null) {
            return;
        }
        JavaBeanRequest request = new JavaBeanRequest<>("https://api.health.example/app/PHService/AssociatedUsersArchive", RequestMethod.POST, AssUsersArchiveResponse.class);
        // 90 s connect and 70 s read timeout, in milliseconds, matching BindMemberController.
        request.setConnectTimeout(90000);
        request.setReadTimeout(70000);
        HTTPCenterJKGJ.getInstance().runPri(fragment.getActivity(), request, new HttpListener<AssUsersArchiveResponse>() {
            @Override
            public void onSucceed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devC", "meFragment get getUserAssociatedArchive successful");
                if (response != null && response.get() != null) {
                    if (HTTPCenterJKGJ.getInstance().suc(response)) {
                        AssUsersArchiveEntity userArchiveEntity = response.get().getBody();
                        // Unlike BindMemberController, the body is passed on even if it is null,
                        // so setFlowData must accept null.
                        meView.setFlowData(userArchiveEntity);
                    } else {
                        String status = response.get().getStatus();
                        // Four bonding statuses trigger needToBindId. Any other rejected status is
                        // ignored, as is a transport failure below.
                        if ("Bond_Proof_Unprovided".equals(status)     //未上传院内证明
                                || "Bond_Notfound".equals(status)      //院内档案不存在
                                || "Bond_Proof_Unconfirmed".equals(status)
                                || "Bond_Cellphone_NotMatch".equals(status)) {
                            meView.needToBindId(status);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<AssUsersArchiveResponse> response) {
                LogJKGJUtils.d("devC meFragment get info failed");
            }
        });
        // Issued right after queuing the archive request, not from its callback, so points load
        // even when the archive call fails.
        getScore();
    }

    /**
     * 获取用户当前积分
     */
    private void getScore() {
        Request<ScoreTotalResponse> request = new JavaBeanRequest<>("https://api.health.example/app/UserScore/Current", RequestMethod.POST, ScoreTotalResponse.class);
        HTTPCenterJKGJ.getInstance().runPriSlient(fragment.getActivity(), request, new HttpListener<ScoreTotalResponse>() {
            @Override
            public void onSucceed(int what, Response<ScoreTotalResponse> response) {
                // A missing response, a missing payload or a rejected reply each count as a failed
                // score load.
                if (response != null && response.get() != null && HTTPCenterJKGJ.getInstance().suc(response)) {
                    meView.getScoreSuc(response.get().getBody());
                } else {
                    meView.getScoreFailed();
                }
            }

            @Override
            public void onFailed(int what, Response<ScoreTotalResponse> response) {
                meView.getScoreFailed();
            }
        });
    }

    /**
     * 获取个人评估报告地址，原样返回json
     */
    @Override
    public void getMyEvaluateReport() {
        if (fragment.getActivity() == null) {
            return;
        }
        // A plain string request: the body is handed to the view unparsed, and a failure only
        // logs.
        Request<String> request = NoHttp.createStringRequest("https://api.health.example/app/health-evaluation/api/user.json", RequestMethod.GET);
        HTTPCenterJKGJ.getInstance().runPriSlient(fragment.getActivity(), request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    meView.getMyEvaluateReportSuc(response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                LogJKGJUtils.d("meFragment get evaluate report failed");
            }
        });
    }

    /**
     * type 不发送到服务器，只随结果回传
     */
    @Override
    public void getServiceWebUrl(final int type) {
        Request<WebEntryResponse> request = new JavaBeanRequest<>("https://api.service.example/app/ExternalServiceIntegrate/WebEntries", RequestMethod.POST, WebEntryResponse.class);
        // The same request serves every type; the only difference between calls is the type value
        // handed back on success.
        HTTPCenterJKGJ.getInstance().runPri(fragment.getActivity(), request, new HttpListener<WebEntryResponse>() {
            @Override
            public void onSucceed(int what, Response<WebEntryResponse> response) {
                if (response != null) {
                    // An accepted reply without a body is reported as a failure.
                    if (HTTPCenterJKGJ.getInstance().suc(response) && response.get().getBody() != null) {
                        WebEntryEntity body = response.get().getBody();
                        meView.getServiceWebUrlSuc(body, type);
                    } else {
                        meView.getServiceWebUrlFailed();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<WebEntryResponse> response) {
                meView.getServiceWebUrlFailed();
            }
        });
    }
}
