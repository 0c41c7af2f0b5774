/*
 * Shows the user's current health plan: its name, its length in days, a daily walk step target and
 * a list of diet tasks. The screen starts with the empty placeholder visible and the content
 * hidden. initializeAfter asks HealthManagerController for the plan, and getUserPlanSuc fills the
 * views and swaps placeholder for content once a plan body arrives. Tapping the plan name opens
 * the plan intro. Tapping the period opens the plan history, using the plan stored by
 * getUserPlanSuc.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthintervene.widget.PlanEntryDetailActivity;
import com.android.scjkgj.activitys.healthintervene.widget.PlanHistoryActivity;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManagerController;
import com.android.scjkgj.activitys.healthmanage.controller.HealthManagerView;
import com.android.scjkgj.adapters.healthmanage.PlanDetailsTaskAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.HealthManager.HealthManageDietEntity;
import com.android.scjkgj.bean.HealthManager.HealthManageEntity;
import com.android.scjkgj.bean.HealthManager.HealthManageWalkEntity;
import com.android.scjkgj.response.healthmanage.HealthManageResponse;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.utils.ToastUtil;

import java.util.List;

public class PlanDetailsActivity extends BaseActivity implements HealthManagerView {

    private HealthManagerController controller;

    @Bind(R.id.tv_title)
    TextView tvTitle;                           // 标题title

    @Bind(R.id.tv_planname)
    TextView planNameTv;                        // 方案名称

    @Bind(R.id.tv_planperiod)
    TextView planPeriodTv;                      // 方案周期

    @Bind(R.id.tv_plansport)
    TextView planSportTv;

    @Bind(R.id.tv_diettask)
    TextView dietTaskTv;

    @Bind(R.id.recyclerView_plandetails_task)
    RecyclerView taskRecyclerView;

    private PlanDetailsTaskAdapter taskAdapter;

    @Bind(R.id.scrollview_plandetails)
    NestedScrollView scrollView;


    @Bind(R.id.rlayout_empty)
    RelativeLayout emptyRlayout;

    private List<HealthManageDietEntity> dietList;
    /**
     * Set only in getUserPlanSuc when a body arrives; toPlanHistory reads its id and creation
     * time.
     */
    private HealthManageEntity plan;

    @Override
    public void initializeBefore() {
        controller = new HealthManagerController(this, this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {

        tvTitle.setText("方案详情");

        // The placeholder stays visible until a plan body is received, so a failed or empty load
        // never shows blank plan fields.
        scrollView.setVisibility(View.GONE);
        emptyRlayout.setVisibility(View.VISIBLE);

        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 1, R.color.background_color));
        taskAdapter = new PlanDetailsTaskAdapter();
        taskRecyclerView.setAdapter(taskAdapter);
    }

    @Override
    public void initializeAfter() {

        controller.GetUserPlan();
    }

    @OnClick({R.id.iv_left})
    public void onClick() {
        finish();
    }

    @OnClick(R.id.tv_planname)
    public void toPlanEntry() {
        // 方案说明
        startActivity(new Intent(this, PlanEntryDetailActivity.class));
    }

    /**
     * planId is turned into a string by appending it to an empty string, and day is createdTime
     * cut to its first ten characters.
     */
    @OnClick(R.id.tv_planperiod)
    public void toPlanHistory() {
        // 方案首日的干预计划
        startActivity(new Intent(this, PlanHistoryActivity.class).putExtra("planId", plan.getPlanId() + "")
                .putExtra("day", plan.getCreatedTime().substring(0, 10)));
    }

    @Override
    public void getUserPlanSuc(HealthManageResponse response) {

        // Only status OK counts as success. A null response or another status goes to
        // getUserPlanFail. An OK response with a null body changes nothing and shows no toast.
        if (response != null && response.getStatus().equals("OK")) {

            HealthManageEntity body = response.getBody();
            if (body != null) {
                plan = body;
                planNameTv.setText(body.getPlanName());
                planPeriodTv.setText(body.getDays() + " 天");

                HealthManageWalkEntity walkTask = body.getWalkTask();
                if (walkTask != null) {
                    int walkSteps = walkTask.getWalkSteps();
                    // A step count of 0 or less leaves planSportTv as laid out instead of showing
                    // "0 步".
                    if (walkSteps > 0) {
                        planSportTv.setText(walkSteps + " 步");
                    }
                }

                List<HealthManageDietEntity> diets = response.getBody().getDiets();
                // The diet heading is hidden for a null or empty list; the adapter is still handed
                // the list in both cases, so an earlier list is replaced.
                if (diets == null || diets.size() == 0) {
                    dietTaskTv.setVisibility(View.GONE);
                }else{
                    dietTaskTv.setVisibility(View.VISIBLE);
                }
                taskAdapter.setList(diets);

                // Content is shown only here, after every field has been filled.
                scrollView.setVisibility(View.VISIBLE);
                emptyRlayout.setVisibility(View.GONE);

            }


        } else {
            getUserPlanFail();
        }

    }

    @Override
    public void getUserPlanFail() {
        // Shows a retry toast and leaves the empty placeholder in place.
        ToastUtil.showMessage("获取方案详情失败，请稍后重试");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_doctor_plan_details;
    }

}
