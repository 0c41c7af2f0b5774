/*
 * Shows one blood pressure reminder: its monitor, remind and repeat text, whether today's
 * measurement is done, and a month calendar rendered in a web view. initializeBefore builds the
 * controller, reads the reminder from the intent and asks for today's state. The controller
 * answers through the BpRemindView callbacks, and RemindCalendarController answers through
 * RemindCalendarResultListener. Editing runs through the set-time button. AddRemindCallActivity
 * returns a new reminder, which is uploaded and posted on EventBus. Upload success then replaces
 * the device calendar events and the saved database row, stores the version and refreshes the
 * labels. bloodUIEntity is shared by all of these steps and must hold the returned reminder before
 * uploadSuc runs.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.BpRemindController;
import com.android.scjkgj.activitys.healthmanage.controller.BpRemindView;
import com.android.scjkgj.activitys.healthmanage.controller.RemindCalendarController;
import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureActivity;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.HealthManager.BloodDbEntity;
import com.android.scjkgj.bean.HealthManager.BloodUIEntity;
import com.android.scjkgj.bean.HealthManager.RuleEntity;
import com.android.scjkgj.callback.RemindCalendarResultListener;
import com.android.scjkgj.dao.BloodDbDao;
import com.android.scjkgj.response.healthmanage.PerMonthForCalendarResponse;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.webview.JKGJWebview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 血压
 * 血压提醒详情
 */
public class BpRemindDetailActivity extends BaseActivity implements BpRemindView, RemindCalendarResultListener {

    /**
     * The reminder on screen. It comes from the "BLOODUI" extra and is replaced by "BLOODUI_RES"
     * after editing. Null means no reminder is set, and the tip text is shown instead of the
     * detail labels.
     */
    private BloodUIEntity bloodUIEntity;
    @Bind(R.id.tv_bp_monitor_time)
    TextView bpMonitorTimeTv;
    @Bind(R.id.tv_bp_remind_time)
    TextView bpRemindTimeTv;
    @Bind(R.id.tv_bp_remind_repeat)
    TextView bpRepeatTv;
    @Bind(R.id.btn_finish)
    TextView btnState;
    @Bind(R.id.sv_root)
    ScrollView rootScrollview;
    @Bind(R.id.tv_bp_tip)
    TextView bpTipTv;
    @Bind(R.id.webview_calendar)
    JKGJWebview calendarWebView;
    /**
     * Created with this activity as both context and callback target, so its results come back to
     * onGetDayBpState* and upload*.
     */
    private BpRemindController controller;

    @Override
    public void initializeBefore() {
        controller = new BpRemindController(this, this);
        bloodUIEntity = (BloodUIEntity) getIntent().getSerializableExtra("BLOODUI");
        controller.dayBpState();
    }

    @Override
    public void createViews(Bundle mSavedInstanceState) {
        // After layout, posts a scroll back to the top and then removes the listener. Later
        // layouts no longer reset the scroll, and the post lets the scroll happen after the
        // current layout pass finishes.
        rootScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Inside the Runnable, this means the Runnable, so the listener is captured here
                // in order to remove it.
                final ViewTreeObserver.OnGlobalLayoutListener listener = this;
                rootScrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        rootScrollview.scrollTo(0, 0);
                        rootScrollview.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
                    }
                });
            }
        });
    }

    @Override
    public void initializeAfter() {
        // With no reminder, the three detail labels are hidden and the tip is shown. updateUI
        // applies the same rule after an edit.
        if (bloodUIEntity != null) {
            bpMonitorTimeTv.setText("监测时间:" + bloodUIEntity.getDrugNames());
            bpRemindTimeTv.setText("提醒时间:" + bloodUIEntity.getRemindTime());
            bpRepeatTv.setText("重复:" + bloodUIEntity.getRepeatType());
        } else {
            bpMonitorTimeTv.setVisibility(View.GONE);
            bpRemindTimeTv.setVisibility(View.GONE);
            bpRepeatTv.setVisibility(View.GONE);
            bpTipTv.setVisibility(View.VISIBLE);
        }
        // Calendar data is requested only once the page has finished loading, so setDoneDays has a
        // loaded page to write into.
        calendarWebView.setLoadListener(new JKGJWebview.WebviewLoadListener() {
            @Override
            public void onPageStarted() {
            }

            @Override
            public void onPageFinished() {
                Calendar now = Calendar.getInstance();
                // Calendar.MONTH is zero-based, hence the +1: March gives 2, and 3 is sent. The
                // result arrives in onGetBpPerMonthDataSuc.
                new RemindCalendarController(BpRemindDetailActivity.this, BpRemindDetailActivity.this).getBpPerMonthCalendarData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
            }
        });
        calendarWebView.loadUrl("file:///android_asset/bpcalendar.html");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_hm_monitor_bp_detail;
    }


    @OnClick({R.id.iv_back, R.id.btn_finish, R.id.btn_bp_set_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_finish://跳至血压详情
                Intent intent = new Intent(BpRemindDetailActivity.this, BloodPressureActivity.class);
                intent.putExtra("fromWhere", 2);
                startActivity(intent);
                break;
            case R.id.btn_bp_set_time://跳至新建闹钟
                // Passes the current reminder, which may be null, for editing. Request code 200 is
                // the case handled in onActivityResult.
                startActivityForResult(new Intent(this, AddRemindCallActivity.class).putExtra("BLOODUI", bloodUIEntity), 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and the screen keeps its old
        // reminder.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 200:
                        // The list holds just this one reminder, serialized as JSON for the
                        // upload. The version is the current time in milliseconds as text, for
                        // example "1700000000000". It comes back through uploadSuc and is saved
                        // there.
                        bloodUIEntity = (BloodUIEntity) data.getSerializableExtra("BLOODUI_RES");
                        bloodUIEntity.setType("2");
                        List<BloodUIEntity> list = new ArrayList<>();
                        list.add(bloodUIEntity);
                        String version = String.valueOf(System.currentTimeMillis());
                        ServerRuleEntity serverRuleEntity = new ServerRuleEntity.Builder().assetId("2").content(GsonUtils.toJsonString(list)).version(version).build();
                        controller.uploadServer(serverRuleEntity);
                        EventBusEntity eventEntity = new EventBusEntity();
                        eventEntity.setType(7001);
                        eventEntity.setObject(bloodUIEntity);
                        // The event is posted right after the upload request is sent, before the
                        // server has answered.
                        EventBus.getDefault().post(eventEntity);
                        break;
                }
            }
        }
    }

    /**
     * Runs on success of controller.uploadServer. It first deletes every calendar event id stored
     * in saved rows of this type, on the calling thread. It then creates new events and rewrites
     * the database.
     */
    @Override
    public void uploadSuc(final String version) {
        final RuleEntity ruleEntity = bloodUIEntity.getRuleEntity();
        List<BloodDbEntity> list = BloodDbDao.getInstance(this).queryByType(bloodUIEntity.getType());
        if (list != null && list.size() > 0) {
            for (BloodDbEntity entity : list) {
                // Each saved row holds a whole reminder as JSON. It is decoded only to read the
                // ids of its old calendar events.
                BloodUIEntity bloodUIEntityTemp = GsonUtils.fromJsonString(entity.getContent(), BloodUIEntity.class);
                RuleEntity ruleEntityTemp = bloodUIEntityTemp.getRuleEntity();
                for (Long id : ruleEntityTemp.getEventIds()) {
                    ReminderUtils.getInstance().deleteCalendarEventById(this, id);
                }
            }
        }
        LogJKGJUtils.d("----1------- ---dev先删完血压提醒日程---");
        // defer runs reminderLogic on subscription, so it runs on the io scheduler.
        Observable.defer(new Func0<Observable<List<Long>>>() {
            @Override
            public Observable<List<Long>> call() {
                return Observable.just(ReminderUtils.getInstance().reminderLogic(BpRemindDetailActivity.this, ruleEntity, "血压测量时间到了!"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Long>>() {
            @Override
            public void call(List<Long> list) {
                LogJKGJUtils.d("dev 添加日历后存数据库时 ruleEntity=" + ruleEntity);
                // The new event ids are set on the rule taken from bloodUIEntity before
                // bloodUIEntity is serialized below, so the saved JSON can carry them for the next
                // deletion.
                ruleEntity.setEventIds(list);
                List<BloodDbEntity> list1 = BloodDbDao.getInstance(BpRemindDetailActivity.this).queryByType(bloodUIEntity.getType());
                // With no saved row, one is added. Otherwise every row of this type is deleted and
                // one new row is added, so this path leaves a single row for the type.
                if (list1 == null || list1.size() == 0) {
                    BloodDbDao.getInstance(BpRemindDetailActivity.this).add(new BloodDbEntity(bloodUIEntity.getType(), GsonUtils.toJsonString(bloodUIEntity)));
                    LogJKGJUtils.d("dev 添加日历后新增到数据库时 ruleEntity=" + bloodUIEntity.getRuleEntity());
                } else {
                    BloodDbDao.getInstance(BpRemindDetailActivity.this).deleteByType(bloodUIEntity.getType());
                    BloodDbDao.getInstance(BpRemindDetailActivity.this).add(new BloodDbEntity(bloodUIEntity.getType(), GsonUtils.toJsonString(bloodUIEntity)));
                    LogJKGJUtils.d("dev 添加日历后修改到数据库时 ruleEntity=" + bloodUIEntity.getRuleEntity());
                }
                // The version is stored only after the database write, then the labels are
                // refreshed.
                ReminderUtils.getInstance().saveVersion(bloodUIEntity.getType(), version);
                updateUI();
            }
        });
    }

    /**
     * Unlike initializeAfter, the labels are also made visible and the tip hidden, because an
     * earlier null reminder may have hidden them.
     */
    private void updateUI() {
        if (bloodUIEntity != null) {
            bpMonitorTimeTv.setText("监测时间:" + bloodUIEntity.getDrugNames());
            bpRemindTimeTv.setText("提醒时间:" + bloodUIEntity.getRemindTime());
            bpRepeatTv.setText("重复:" + bloodUIEntity.getRepeatType());
            bpMonitorTimeTv.setVisibility(View.VISIBLE);
            bpRemindTimeTv.setVisibility(View.VISIBLE);
            bpRepeatTv.setVisibility(View.VISIBLE);
            bpTipTv.setVisibility(View.GONE);
        } else {
            bpMonitorTimeTv.setVisibility(View.GONE);
            bpRemindTimeTv.setVisibility(View.GONE);
            bpRepeatTv.setVisibility(View.GONE);
            bpTipTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On failure nothing is done, so the calendar events and the saved row stay as they were.
     */
    @Override
    public void uploadFail() {

    }

    @Override
    public void onGetDayBpStateSuc(Boolean isDone) {
        if (isDone) {
            btnState.setText("已完成");
            btnState.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_monitor_btn));
        } else {
            btnState.setText("去完成");
            btnState.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_monitor_btn_done));
        }
    }

    /**
     * A failed query shows the same text and background as "not done".
     */
    @Override
    public void onGetDayBpStateFailed() {
        btnState.setText("去完成");
        btnState.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_monitor_btn_done));
    }

    /**
     * The month data goes straight to the web view, which marks the days that are done.
     */
    @Override
    public void onGetBpPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar) {
        calendarWebView.setDoneDays(responsecalendar);
    }

    @Override
    public void onGetBpPerMonthDataFailed() {
    }

    /**
     * These blood sugar callbacks come with RemindCalendarResultListener. This screen requests
     * only blood pressure data, so they do nothing here.
     */
    @Override
    public void onGetBsPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar) {
    }

    @Override
    public void onGetBsPerMonthDataFailed() {
    }
}
