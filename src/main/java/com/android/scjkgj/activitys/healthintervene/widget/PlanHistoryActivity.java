/*
 * Shows one day of an intervention plan. initializeAfter asks the detail controller for the day
 * plan using the "day" and "planId" intent extras, and the detail success callback builds one row
 * per task. Each row shows time, name, metric with value and unit, and an optional description.
 * Only on rows dated today can an unfinished task be tapped to finish it through the list
 * controller. mSubTask holds the index of the pending row so onFinishSuc can mark that task
 * complete and redraw, while onFinishFail resets it; the list callbacks and the detail failure
 * callback do nothing.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthintervene.controller.InterveneDetailController;
import com.android.scjkgj.activitys.healthintervene.controller.InterveneListController;
import com.android.scjkgj.activitys.healthintervene.view.InterveneDetailView;
import com.android.scjkgj.activitys.healthintervene.view.InterveneListView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.healthintervene.DaySubPlanEntity;
import com.android.scjkgj.bean.healthintervene.InterveneHisDayPlanEntity;
import com.android.scjkgj.response.healthintervene.InterveneDayPLanResponse;
import com.android.scjkgj.response.healthintervene.IntervenePlanListResponse;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 历史干预计划
 */
public class PlanHistoryActivity extends BaseActivity implements InterveneDetailView, InterveneListView {

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tv_planTitle)
    TextView planTitleTv;

    private InterveneListController interveneListController;
    private    InterveneDetailController interveneDetailController;
    private String day;
    private String planId;

    private InterveneHisDayPlanEntity dayPlanEntity;
    /**
     * Index of the task row whose finish request is in flight; -1 means none is pending, which is
     * why the click handler tests for a value of zero or more.
     */
    private int mSubTask = -1;

    @Override
    public void initializeBefore() {
        // Both controllers receive this activity, which implements the two view interfaces whose
        // callbacks are overridden below.
        interveneListController=new InterveneListController(this);
        interveneDetailController=new InterveneDetailController(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_plan_day_detail;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("历史干预计划");
    }

    @Override
    public void initializeAfter() {
        String planIdExtra=getIntent().getStringExtra("planId");
        String dayExtra=getIntent().getStringExtra("day");
        // No rows exist yet; they are built only once onGetInterveneDetailSuc delivers the day
        // plan.
        interveneDetailController.getDayPlanDetail(dayExtra,planIdExtra);
    }

    @OnClick(R.id.iv_left)
    public void leftClick(){
        finish();
    }


    /**
     * The entity is kept so onFinishSuc can flip one task and call this again. Existing rows are
     * removed first so a redraw replaces them: three tasks stay three rows, not six.
     */
    private void updateData(InterveneHisDayPlanEntity dayPlanEntity){
        this.dayPlanEntity=dayPlanEntity;
        planTitleTv.setText(dayPlanEntity.getDate()+" "+dayPlanEntity.getWeek());
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_detail);
        ArrayList<DaySubPlanEntity> task = dayPlanEntity.getTask();
        layout.removeAllViews();
        for (int x = 0; x < task.size(); x++) {
            DaySubPlanEntity daySubPlanEntity = task.get(x);
            View itemV = genDayView(dayPlanEntity.getDate(), x, daySubPlanEntity);
            layout.addView(itemV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private View genDayView(String day, final int i, final DaySubPlanEntity daySubPlanEntity) {
        // Inflated with a null parent, so its width and height come from the layout params that
        // updateData passes to addView.
        LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_plan_des, null);

        TextView by_use = (TextView) item.findViewById(R.id.plan_value);
        TextView plan_type = (TextView) item.findViewById(R.id.plan_type);
        TextView plan_distance = (TextView) item.findViewById(R.id.plan_unit);
        ImageView select = (ImageView) item.findViewById(R.id.iv_status);
        TextView describe = (TextView) item.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(daySubPlanEntity.getDesc())) {
            describe.setText(daySubPlanEntity.getDesc());
            describe.setVisibility(View.VISIBLE);
        } else {
            describe.setVisibility(View.GONE);
        }
        by_use.setText(daySubPlanEntity.getTime());
        plan_type.setText(daySubPlanEntity.getName());
        // The three parts are joined with no separators, so a value of 30 and a unit of min follow
        // the metric text directly as "30min".
        plan_distance.setText(daySubPlanEntity.getMetric() + daySubPlanEntity.getValue() + daySubPlanEntity.getUnit());
        // The row's date must exactly match today's date in yyyy-MM-dd form; any other date or
        // format falls into the disabled branch below.
        if (day.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
            // Completed tasks get no click listener in either branch, so tapping them does
            // nothing.
            if (daySubPlanEntity.getComplete()) {
                select.setImageResource(R.mipmap.ic_finished);
            } else {
                select.setImageResource(R.mipmap.ic_unfinished);
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers which row is waiting for a finish response so onFinishSuc can
                        // mark it. Further taps are ignored until that response arrives.
                        if (mSubTask >= 0) {
                            return;
                        }
                        mSubTask = i;
                        interveneListController.finish(daySubPlanEntity.getId());
                    }
                });
            }

        } else {
            if (daySubPlanEntity.getComplete()) {
                select.setImageResource(R.mipmap.ic_disable_finished);
            } else {
                select.setImageResource(R.mipmap.ic_disable_unfinished);
                // On any other day, tapping an unfinished task only shows a toast and sends no
                // request.
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showMessage("只能完成当天的任务哦~");
                    }
                });
            }
        }
        return item;
    }

    /*干预页面回调start*/

    @Override
    public void onGetInterveneListSuc(IntervenePlanListResponse body) {

    }

    @Override
    public void onGetInterveneListFail(String msg) {

    }
    /*干预页面回调end*/

    /*干预页面回调start*/

    @Override
    public void onGetInterveneDetailSuc(InterveneDayPLanResponse body) {
        // Rebuilds every row from the day plan in the response body.
        updateData(body.getBody());
    }

    @Override
    public void onGetInterveneDetailFail(String msg) {

    }

    @Override
    public void onFinishSuc() {
        // The index is copied and reset before redrawing, so further taps are accepted again. The
        // redrawn row for that task shows the finished icon and has no listener.
        int index = mSubTask;
        mSubTask = -1;
        dayPlanEntity.getTask().get(index).setComplete(true);
        updateData(dayPlanEntity);
    }

    @Override
    public void onFinishFail(String msg) {
        // Clearing the pending index lets the user tap again to retry; an empty message falls back
        // to a generic failure text.
        mSubTask = -1;
        ToastUtil.showMessage(TextUtils.isEmpty(msg) ? "请求失败！" : msg);
    }
    /*干预页面回调end*/
}
