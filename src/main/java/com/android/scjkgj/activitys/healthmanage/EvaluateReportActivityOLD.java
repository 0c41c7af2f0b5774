/*
 * Older version of the evaluation report screen, showing one family member's report in a web view.
 * initializeBefore saves the main token. createViews runs initData, which creates the archive
 * presenter and the evaluation controller and then requests the linked archives. setMembers
 * selects the current member and calls updateUI, which stores that member's token in preferences
 * and queries the evaluation. The report URL is the "DANGANURL" preference followed by the
 * returned id, and a switch dialog and a tvRight button lead to another member or another
 * activity.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageController;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManageView;
import com.android.scjkgj.activitys.healthmanage.yanshi.EvaluateReportYanshiActivity;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenter;
import com.android.scjkgj.activitys.home.healthrecord.presenter.HealthRecordPresenterImp;
import com.android.scjkgj.activitys.home.healthrecord.view.HealthRecordView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.base.BaseClientApplication;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.response.healthmanage.DayShedules;
import com.android.scjkgj.response.healthmanage.EvaluateResponse;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.widget.dialog.SelMemDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Shows the report in a web view for a chosen family member, with the URL base read from the
 * "DANGANURL" preference. The main account's "access_token_health" is restored on destroy.
 */
public class EvaluateReportActivityOLD extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.jkfa_webview)
    JKGJWebview webview;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.rlyt_empty)
    RelativeLayout emptyLayout;
    /**
     * Stays null until the first successful evaluation response.
     */
    private String evaluationId;
    private HealthRecordPresenter healthRecordPresenter;
    private CurrentUserArchiveEntity mTop;
    private HealthManageController healthManageController;
    private int selPos;

    /**
     * The three ids here match the listeners attached by the view binder.
     */
    @OnClick({R.id.iv_left, R.id.iv_switch, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_switch:
                // As in the newer screen, choosing the already selected position skips the reload.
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
            case R.id.tvRight:// 演示
                // Opens EvaluateReportYanshiActivity on top of this screen without changing any
                // state here.
                startActivity(new Intent(this, EvaluateReportYanshiActivity.class));
                break;
        }

    }

    /**
     * Accumulates archives from setMembers and is passed to SelMemDialog as its member list.
     */
    private AssUsersArchiveEntity assUsersArchive = new AssUsersArchiveEntity();

    @Override
    public int setLayout() {
        return R.layout.activity_evaluate_report;
    }

    @Override
    public void initializeBefore() {
        // Captured in initializeBefore so the value predates any token written by updateUI.
        mainToken = PreferencesUtils.getStringValues(this, "access_token_health");
    }

    private String mainToken = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // restore the main account's token
        PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health", mainToken);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        initData();

    }

    /**
     * Unlike the newer screen there is no separate token field; the member's token lives only in
     * the "access_token_health" preference.
     */
    private void updateUI(CurrentUserArchiveEntity item) {
        if (this != null) {
            tvName.setText(item.getName());
            // Glide loads the portrait center-cropped with a cross-fade into ivHead.
            Glide.with(this)
                    .load(item.getPortrait())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().centerCrop())
                    .into(ivHead);
            PreferencesUtils.saveString(BaseClientApplication.getInstance(), "access_token_health",item.getHmpToken());
            healthManageController.QueryEvaluate();
        }

    }

    @Override
    public void initializeAfter() {

    }

    /**
     * The archive request is sent last, after both the presenter and the controller exist, because
     * setMembers reaches healthManageController through updateUI.
     */
    public void initData() {
        tvTitle.setText("健康干预");
        healthRecordPresenter = new HealthRecordPresenterImp(this,
                new HealthRecordView() {
                    @Override
                    public void setMembers(
                            AssUsersArchiveEntity assUsersArchiveEntity) {
                        // A null result returns without touching visibility, so the layout stays
                        // as inflated.
                        if (assUsersArchiveEntity == null || assUsersArchiveEntity.getArchives() == null) {
                            return;
                        }
                        // Appends to the existing list, so repeated calls add to it instead of
                        // replacing it.
                        assUsersArchive.getArchives().addAll(
                                assUsersArchiveEntity.getArchives());
                        assUsersArchive.setCurrentUserId(assUsersArchiveEntity
                                .getCurrentUserId());
                        mTop = assUsersArchiveEntity
                                .getItem(assUsersArchiveEntity.getCurrentUserId());
                        int pos = assUsersArchive.getArchives().indexOf(mTop);
                        // A member missing from the list (indexOf returns -1) is shown with selPos
                        // 0.
                        selPos = pos < 0 ? 0 : pos;
                        updateUI(mTop);
                    }

                    @Override
                    public void needToBindId(String errorMsg) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);


                    }

                    @Override
                    public void getFamilyError(String errorMsg) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);


                    }

                    // Unlike the newer screen, a failed member lookup here shows the empty layout.
                    @Override
                    public void getMembersFailed() {
                        emptyLayout.setVisibility(View.VISIBLE);
                        webview.setVisibility(View.GONE);
                    }
                });
        healthManageController = new HealthManageController(this, new HealthManageView() {
            // Both schedule callbacks only delegate to the default HealthManageView handling.
            @Override
            public void onGetPersonScheduleSuc(ArrayList<DayShedules> dayShedulesArrayList) {
                super.onGetPersonScheduleSuc(dayShedulesArrayList);

            }

            @Override
            public void onGetPersonScheduleFail(String error) {
                super.onGetPersonScheduleFail(error);

            }

            @Override
            public void onGetEvaluateSuc(EvaluateResponse response) {
                super.onGetEvaluateSuc(response);
                if (response == null || response.getData() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    return;
                }
                // This screen reads getId from the data, whereas the newer one reads
                // getEvaluationId.
                evaluationId = response.getData().getId();
                // The id is appended directly to the stored base; with base "X" and id "7" the
                // loaded URL is "X7".
                String url = PreferencesUtils.getStringValues(EvaluateReportActivityOLD.this, "DANGANURL");
                webview.loadUrl(url + evaluationId);
                emptyLayout.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onGetEvaluateFail(String error) {
                super.onGetEvaluateFail(error);
                // Any request failure hides the web view and shows rlyt_empty, with no message to
                // the user.
                emptyLayout.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
            }

        });
        healthRecordPresenter.getUserAssociatedArchive();


    }
}
