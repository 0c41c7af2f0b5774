/*
 * Shows a family member's evaluation report in a web view. initData reads the member and an
 * optional token from the arguments. getEvaluateReport then swaps that token into the stored
 * "access_token_health" preference, asks HealthManageController for the evaluation, and loads the
 * report page once an evaluation id arrives. The previously stored token is kept in mainToken and
 * written back in onDestroy, so the swap lasts for the fragment's lifetime. Page start and finish
 * events from the web view drive the loading indicator through the WebviewLoadListener callbacks.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageController;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageView;
import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.response.healthmanage.DayShedules;
import com.android.scjkgj.response.healthmanage.EvaluateResponse;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.JKGJWebview;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;

public class EvaluateReportFragment extends BaseFragment implements JKGJWebview.WebviewLoadListener{
    @Bind(R.id.webview_evaluate)
    JKGJWebview webview;
    @Bind(R.id.llayout_empty)
    RelativeLayout emptyRLayout;

    private String token; //token字符串
    private String mainToken; //本人的token
    private CurrentUserArchiveEntity currentUserArchiveEntity; //当前家庭成员的实体类
    /**
     * Stays empty until an evaluation result supplies an id. It is used only to build the report
     * URL.
     */
    private String evaluationId = "";
    private HealthManageController healthManageController;

    public EvaluateReportFragment() {
        // Required empty public constructor
    }

    public static EvaluateReportFragment newInstance() {
        return new EvaluateReportFragment();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_evaluate_report;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void createView(View view, ViewGroup viewGroup, Bundle savedInstanceState) {
        initWebViewSetting();
    }

    @Override
    public void initData() {
        // A member's token (from the record hub) is stored as "access_token_health" in
        // getEvaluateReport, since the request interceptor sends that stored value.
        currentUserArchiveEntity = (CurrentUserArchiveEntity) getArguments().getSerializable("data");
        token = getArguments().getString("token");

        getEvaluateReport();
    }

    private void initWebViewSetting() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // The initial scale is a percentage, so 25 starts the page at a quarter of its size. Wide
        // viewport and the zoom controls let the user enlarge it.
        webview.setInitialScale(25);          // 缩放比例
        webview.setCanGoback(false);
        webview.setLoadListener(this);
    }


    @Override
    public void onPageStarted() {
        showLoading();
    }

    @Override
    public void onPageFinished(){
        hideLoading();
    }


    /**
     *  获取评估报告和专属健康计划的信息
     */
    private void  getEvaluateReport() {
        // 健康档案传入的家庭成员token：拦截器从 access_token_health 取token，故先存入（onDestroy 时还原本人的）
        mainToken = PreferencesUtils.getStringValues(BaseClientApplication.getInstance(), "access_token_health");
        // An empty or missing argument token leaves the stored value in place, so the request then
        // uses the main account's token.
        if (!TextUtils.isEmpty(token)) {
            PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", token);
        }
        // The value is read back so that token equals what the request sends, either the argument
        // token or the previously stored one. The report URL is built from it.
        token = PreferencesUtils.getStringValues(BaseClientApplication.getInstance(), "access_token_health");
        healthManageController = new HealthManageController(getActivity(), new HealthManageView() {
            @Override
            public void onGetPersonScheduleSuc(ArrayList<DayShedules> dayShedules) {
                super.onGetPersonScheduleSuc(dayShedules);
            }

            @Override
            public void onGetPersonScheduleFail(String errorMsg) {
                super.onGetPersonScheduleFail(errorMsg);
            }

            @Override
            public void onGetEvaluateSuc(EvaluateResponse evaluateResponse) {
                super.onGetEvaluateSuc(evaluateResponse);
                // The empty layout is hidden on every success callback, even when the data or the
                // id turns out to be missing.
                emptyRLayout.setVisibility(View.GONE);
                if (evaluateResponse == null || evaluateResponse.getData() == null) {
                    return;
                }
                evaluationId = evaluateResponse.getData().getEvaluationId();
                if (TextUtils.isEmpty(evaluationId)) {
                    ToastUtil.showMessage("暂无评估报告");
                    return;
                }

                // The URL is EVALUATE_URL followed by the token, "&id=" and the evaluation id. For
                // example, token T and id 42 give EVALUATE_URL + "T&id=42".
                String evaluateUrl = HmpGlobal.EVALUATE_URL + token + "&id=" + evaluationId;
                webview.loadUrl(evaluateUrl);
            }

            @Override
            public void onGetEvaluateFail(String errorMsg) {
                super.onGetEvaluateFail(errorMsg);
                // A failed request only shows the empty layout. The web view keeps whatever it was
                // already showing.
                emptyRLayout.setVisibility(View.VISIBLE);
            }
        });

        healthManageController.QueryEvaluate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // restore the main account's token
        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", mainToken);
    }
}
