/*
 * Shows the details of the user's intervention plan. initializeBefore creates an
 * InterveneEntryController with this activity as its view and requests the entry at once. On
 * success, the name, period, description, effect and notice texts are filled in. If no named plan
 * comes back, a toast is shown and the screen closes a second later. The plan image opens
 * HealthInterveneActivity, and the back image finishes this activity.
 */
package com.android.scjkgj.activitys.healthintervene.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthintervene.controller.InterveneEntryController;
import com.android.scjkgj.activitys.healthintervene.view.InterveneEntryDesView;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.healthintervene.InterveneEntryEntity;
import com.android.scjkgj.response.healthintervene.InterveneEntryResponse;
import com.android.scjkgj.utils.ToastUtil;

public class PlanEntryDetailActivity extends BaseActivity implements InterveneEntryDesView {


    @Bind(R.id.iv_do_plan)
    ImageView ivDoPlan;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_exec_time)
    TextView tvExecTime;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_effect_head)
    TextView tvEffectHead;
    @Bind(R.id.tv_effect)
    TextView tvEffect;


    InterveneEntryController interveneEntryController;


    /**
     * Bound to the main looper, so the delayed finish always runs on the UI thread, whichever
     * thread delivered the callback.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    @Override
    public void createViews(Bundle savedInstanceState) {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_intervene_entry;
    }

    @Override
    public void initializeBefore() {
        interveneEntryController = new InterveneEntryController(this);
        // Results arrive through onGetInterveneEntrySuc or onGetInterveneEntryFail, and both of
        // them touch the bound views.
        interveneEntryController.getInterveneEntry();
    }

    @Override
    public void initializeAfter() {

    }

    @Override
    public void onGetInterveneEntrySuc(InterveneEntryResponse res) {
        InterveneEntryEntity entryEntity = res.getBody();
        // A null body, or a body with a null or empty name, counts as no plan: a toast is shown
        // and the activity finishes after 1000 ms.
        if (entryEntity == null || TextUtils.isEmpty(entryEntity.getName())) {
            ToastUtil.showMessage("您暂时没有分配方案");
            mUIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {

            tvName.setText(entryEntity.getName());
            // The period is start and end joined by 到, so start "A" and end "B" give "A到B". A null
            // value would appear as the text null.
            String execTime = entryEntity.getStart() + "到" + entryEntity.getEnd();
            tvExecTime.setText(execTime);
            tvDes.setText(entryEntity.getDes());
            tvEffect.setText(entryEntity.getEffect());
            tvNotice.setText(entryEntity.getNotice());
        }


    }

    @Override
    public void onGetInterveneEntryFail(String err) {
        // On failure only a toast is shown; the screen stays open, and the fields keep whatever
        // the layout set.
        ToastUtil.showMessage("获取方案失败,请关闭重试");
    }

    @OnClick(R.id.iv_back)
    public void leftClick() {
        finish();
    }

    @OnClick(R.id.iv_do_plan)
    public void doPlan() {
        // Opens the diet plan screen on top of this one; this activity is not finished.
        startActivity(new Intent(this, HealthInterveneActivity.class));
    }
}
