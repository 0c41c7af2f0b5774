/*
 * Shows a health evaluation report in a web view for one family member at a time. initializeAfter
 * keeps the main account's token, creates the evaluation controller and the archive presenter,
 * then requests the linked archives. setMembers picks the current member and calls updateUI.
 * updateUI stores that member's token and asks the controller for the evaluation, and
 * onGetEvaluateSuc loads a URL built from the token and the returned id. The switch dialog repeats
 * updateUI for another member, and onDestroy writes the main token back.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageController;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageView;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenter;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenterImp;
import com.android.scjkgj.activitys.home.healthrecord.view.HealthRecordView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.response.healthmanage.EvaluateResponse;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.widget.dialog.SelMemDialog;

/**
 * Any failure or empty result swaps the web view for the NoDataLayout panel, so exactly one of the
 * two is visible after each callback.
 */
public class EvaluateReportActivity extends BaseActivity {
    @Bind(R.id.webview_evaluate)
    JKGJWebview webview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.no_data)
    RelativeLayout NoDataLayout;

    /**
     * Replaced by each successful evaluation response and used only to build the report URL.
     */
    private String evaluationId = "";
    private HealthRecordPresenter healthRecordPresenter;
    private HealthManageController healthManageController;
    /**
     * Filled by setMembers and handed to SelMemDialog as the list of members to choose from.
     */
    private AssUsersArchiveEntity assUsersArchive = new AssUsersArchiveEntity();
    private CurrentUserArchiveEntity mTop;
    /**
     * Index in assUsersArchive's archive list of the member now shown; the dialog uses it as the
     * preselected row.
     */
    private int selPos;
    /**
     * Token of the member now shown; it is appended to the report URL.
     */
    private String curUserToken = "";
    /**
     * Token present in preferences when the screen opened, written back in onDestroy.
     */
    private String mainToken = "";

    @OnClick({R.id.iv_left, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_switch:
                // The callback reloads only when a different row is picked, so tapping the member
                // already at position 2 while selPos is 2 changes nothing.
                SelMemDialog selMemDialog = new SelMemDialog(this, selPos, assUsersArchive, new SelMemDialog.SelMemCallBack() {
                    @Override
                    public void onMemSel(int postion, CurrentUserArchiveEntity item) {
                        if (selPos != postion) {
                            selPos = postion;
                            mTop = item;
                            updateUI(mTop);

                        }
                    }
                });
                selMemDialog.show();
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_evaluate_reportv2;
    }

    @Override
    public void initializeBefore() {
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        tvTitle.setText("健康评估");
    }

    @Override
    public void initializeAfter() {
        // Read before any member switch overwrites the "access_token_health" preference, so it
        // still holds the main account's token.
        mainToken = PreferencesUtils.getStringValues(this, "access_token_health");
        curUserToken = mainToken;
        webview.getSettings().setUseWideViewPort(true); //显示全页功能 即缩小模式
        webview.setInitialScale(25);                    //设置初始缩放比例25%

        healthManageController = new HealthManageController(this, new HealthManageView() {

            @Override
            public void onGetEvaluateSuc(EvaluateResponse response) {
                super.onGetEvaluateSuc(response);
                // A null response or null data is treated like no report: the empty layout is
                // shown and no URL is loaded.
                if (response == null || response.getData() == null) {
                    NoDataLayout.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    return;
                }
                evaluationId = response.getData().getEvaluationId();
                // An empty id shows a toast and the empty layout instead of the web view.
                if (TextUtils.isEmpty(evaluationId)) {
                    ToastUtil.showMessage("暂无评估报告");
                    NoDataLayout.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    return;
                }
                // The URL joins the base, the token and the id; with token "abc" and id "42" it
                // becomes EVALUATE_URL + "abc&id=42".
                String url = HmpGlobal.EVALUATE_URL + curUserToken + "&id=" + evaluationId ;
                webview.loadUrl(url);
                webview.setVisibility(View.VISIBLE);
                NoDataLayout.setVisibility(View.GONE);
            }

            @Override
            public void onGetEvaluateFail(String error) {
                super.onGetEvaluateFail(error);
                // A failed request shows the same toast as an empty id, so the user cannot tell
                // the two cases apart.
                ToastUtil.showMessage("暂无评估报告");
                LogJKGJUtils.e("zzq onGetEvaluateFail" +error);
                NoDataLayout.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
            }

        });
        // The controller is created first because setMembers calls updateUI, which calls
        // healthManageController.QueryEvaluate.
        healthRecordPresenter = new HealthRecordPresenterImp(this,
                new HealthRecordView() {
                    @Override
                    public void setMembers(AssUsersArchiveEntity assUsersArchiveEntity) {
                        if (assUsersArchiveEntity == null || assUsersArchiveEntity.getArchives() == null) {
                            NoDataLayout.setVisibility(View.VISIBLE);
                            webview.setVisibility(View.GONE);
                            return;
                        }
                        // Each call appends to the existing list rather than replacing it.
                        assUsersArchive.getArchives().addAll(assUsersArchiveEntity.getArchives());
                        assUsersArchive.setCurrentUserId(assUsersArchiveEntity.getCurrentUserId());
                        // The shown member is the one matching the returned current user id;
                        // indexOf relies on the entity's equals, and a miss (-1) falls back to
                        // selPos 0.
                        mTop = assUsersArchiveEntity.getItem(assUsersArchiveEntity.getCurrentUserId());
                        int pos = assUsersArchive.getArchives().indexOf(mTop);
                        selPos = pos < 0 ? 0 : pos;
                        updateUI(mTop);
                    }

                    @Override
                    public void needToBindId(String errorMsg) {
                        NoDataLayout.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);
                    }

                    @Override
                    public void getFamilyError(String errorMsg) {
                        NoDataLayout.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);
                    }

                    // No-op: both layouts keep whatever visibility they already had.
                    @Override
                    public void getMembersFailed() {

                    }
                });
        healthRecordPresenter.getUserAssociatedArchive();
    }

    /**
     * Shows the member's name and portrait, stores the member's token both in the shared
     * preference and in curUserToken, then starts the evaluation query whose result arrives in
     * onGetEvaluateSuc or onGetEvaluateFail.
     */
    private void updateUI(CurrentUserArchiveEntity currentUserArchiveEntity) {
        if (this != null) {
            tvName.setText(currentUserArchiveEntity.getName());
            ImageLoader.loadNoDefault(this, currentUserArchiveEntity.getPortrait(), ivHead);
            // The preference keeps the selected member's token until onDestroy restores mainToken.
            PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health",currentUserArchiveEntity.getHmpToken());
            curUserToken = currentUserArchiveEntity.getHmpToken();
            healthManageController.QueryEvaluate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // restore the main account's token
        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health",mainToken);

    }
}
