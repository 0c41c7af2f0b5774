/*
 * Shows the saved blood-sugar measurement reminder passed in under "BLOODUI", a month calendar of
 * completed days and a task button, and lets the user edit the reminder. Editing opens
 * AddRemindCallActivity, and the entity it returns is uploaded through BsRemindController and
 * announced on EventBus. On uploadSuc, the old device calendar events of the same type are deleted
 * and new ones are created off the main thread. The entity holding the new event ids then replaces
 * the stored database row. bloodUIEntity is the shared state: updateUI renders it, and the click,
 * result and upload callbacks read or replace it.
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
import com.android.scjkgj.activitys.healthmanage.controller.BsRemindController;
import com.android.scjkgj.activitys.healthmanage.controller.BsRemindView;
import com.android.scjkgj.activitys.healthmanage.controller.RemindCalendarController;
import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity;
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
import java.util.Iterator;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 类描述:血糖监测时间提醒的详情
 */
public class BsRemindDetailActivity extends BaseActivity implements BsRemindView, RemindCalendarResultListener {

    @Bind(R.id.sv_root)
    ScrollView rootScrollview;
    @Bind(R.id.tv_bs_monitor_time)
    TextView bsMonitorTimeTv;// 监测时间
    @Bind(R.id.tv_bs_remind_time)
    TextView bsRemindTimeTv;// 提醒时间
    @Bind(R.id.tv_bs_repeat)
    TextView bsRepeatTv;// 重复
    @Bind(R.id.btn_finish)
    TextView finishTv;// 去完成
    @Bind(R.id.tv_bs_tip)
    TextView bsTipTv;
    @Bind(R.id.webview_calendar)
    com.android.scjkgj.webview.JKGJWebview calendarWebView;

    /**
     * Null when the intent carries no "BLOODUI" extra; updateUI then shows only the tip text.
     */
    private BloodUIEntity bloodUIEntity;

    private BsRemindController controller;

    @Override
    public void initializeBefore() {
        // The activity is both the context and the BsRemindView that receives the upload and
        // task-status callbacks.
        controller = new BsRemindController(this, this);
        bloodUIEntity = (BloodUIEntity) getIntent().getSerializableExtra("BLOODUI");
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        // After layout the scroll view is put back at the top. The scroll and the listener removal
        // are posted together, so any layout pass that runs before that runnable may post another
        // scroll.
        rootScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Inside this method, this is the layout listener, so it is saved here for the
                // posted runnable to unregister it.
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
    public int setLayout() {
        return R.layout.activity_hm_monitor_bs_detail;
    }

    @Override
    public void initializeAfter() {
        updateUI();

        // The result arrives in getTaskStatusSuc or getTaskStatusFailed, which set the finish
        // button's text and background.
        controller.getIsTaskDone();
        // 加载日历
        String calendarUrl = "file:///android_asset/bscalendar.html";
        // The month request waits until the page has finished loading, so that
        // onGetBsPerMonthDataSuc can hand its result to a ready page.
        calendarWebView.setLoadListener(new JKGJWebview.WebviewLoadListener() {
            @Override
            public void onPageStarted() {
            }

            @Override
            public void onPageFinished() {
                Calendar now = Calendar.getInstance();
                // Calendar.MONTH counts from zero, so in March it yields 2 and 3 is passed as the
                // month.
                new RemindCalendarController(BsRemindDetailActivity.this, BsRemindDetailActivity.this).getBsPerMonthCalendarData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
            }
        });
        calendarWebView.loadUrl(calendarUrl);
    }

    @OnClick({R.id.iv_back, R.id.btn_bs_set_time, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bs_set_time:// 点击编辑,进入设置页面,带上当前数据
                // The current entity, which may be null, is handed over so the editor starts from
                // it; request code 300 is matched in onActivityResult.
                Intent intent = new Intent(this, AddRemindCallActivity.class).putExtra("BLOODUI", bloodUIEntity);
                startActivityForResult(intent, 300);
                break;
            case R.id.btn_finish:// 这个类型是 "血糖测量时间提醒"
                Intent intent2 = new Intent(this, BloodSugarActivity.class);
                intent2.putExtra("fromWhere", 3);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled edit or a result without data leaves the shown reminder unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 300:// 选择时间设置返回的
                    bloodUIEntity = (BloodUIEntity) data.getSerializableExtra("BLOODUI_RES");
                    // Type "3" is also the key uploadSuc uses to find and replace this reminder's
                    // database rows and its saved version.
                    bloodUIEntity.setType("3");
                    // 上传到服务器
                    List<BloodUIEntity> datas = new ArrayList<>();
                    datas.add(bloodUIEntity);
                    // The version is the current time in milliseconds as a string, so a later edit
                    // gets a larger value.
                    String version = String.valueOf(System.currentTimeMillis());
                    // The content is a JSON array holding only this one entity, sent under asset
                    // id "3".
                    ServerRuleEntity serverRuleEntity = new ServerRuleEntity.Builder().assetId("3").content(GsonUtils.toJsonString(datas)).version(version).build();
                    controller.uploadServer(serverRuleEntity);
                    // 通知其他页面刷新
                    EventBusEntity eventBusEntity = new EventBusEntity();
                    eventBusEntity.setType(7001);
                    eventBusEntity.setObject(bloodUIEntity);
                    EventBus.getDefault().post(eventBusEntity);
                    break;
            }
        }
    }

    @Override
    public void uploadSuc(final String version) {
        // This rule object is captured before the asynchronous step, so the subscriber below
        // writes the new event ids into this same object.
        final RuleEntity ruleEntity = bloodUIEntity.getRuleEntity();
        // 先根据各自type删掉日程
        final List<BloodDbEntity> queryEntityList = BloodDbDao.getInstance(this).queryByType(bloodUIEntity.getType());
        if (queryEntityList != null && queryEntityList.size() > 0) {
            Iterator iterator = queryEntityList.iterator();
            while (iterator.hasNext()) {
                BloodDbEntity bloodDbEntity = (BloodDbEntity) iterator.next();
                BloodUIEntity bloodEntityOld = (BloodUIEntity) GsonUtils.fromJsonString(bloodDbEntity.getContent(), BloodUIEntity.class);// 以前的
                RuleEntity ruleEntityOld = bloodEntityOld.getRuleEntity();
                List<Long> oldEventIds = ruleEntityOld.getEventIds();
                // 根据ids删除日历
                for (Long eventId : oldEventIds) {
                    ReminderUtils.getInstance().deleteCalendarEventById(this, eventId);
                }
            }
        }
        LogJKGJUtils.d("----1------- ---dev先删完血压血糖提醒了日程---");
        // 添加日程表
        Observable.defer(new Func0<Observable<List<Long>>>() {
            @Override
            public Observable<List<Long>> call() {
                return Observable.just(ReminderUtils.getInstance().reminderLogic(BsRemindDetailActivity.this, ruleEntity, "血糖测量时间到了!"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Long>>() {
            @Override
            public void call(List<Long> longList) {
                LogJKGJUtils.d("dev 添加日历后存数据库时 " + "ruleEntity=" + ruleEntity);
                // 存数据库
                ruleEntity.setEventIds(longList);
                List<BloodDbEntity> queryEntityList = null;
                // Whether a row of this type already exists decides between a plain insert and a
                // delete-then-insert. Either way, this entity's JSON becomes the stored row for
                // the type.
                queryEntityList = BloodDbDao.getInstance(BsRemindDetailActivity.this).queryByType(bloodUIEntity.getType());
                if (null == queryEntityList || queryEntityList.size() == 0) {// 新建存数据库
                    BloodDbDao.getInstance(BsRemindDetailActivity.this).add(new BloodDbEntity(bloodUIEntity.getType(), GsonUtils.toJsonString(bloodUIEntity)));
                    LogJKGJUtils.d("dev 添加日历后新增到数据库时 " + "ruleEntity=" + bloodUIEntity.getRuleEntity());
                } else {// 有数据先删除再去存数据库
                    BloodDbDao.getInstance(BsRemindDetailActivity.this).deleteByType(bloodUIEntity.getType());
                    BloodDbDao.getInstance(BsRemindDetailActivity.this).add(new BloodDbEntity(bloodUIEntity.getType(), GsonUtils.toJsonString(bloodUIEntity)));
                    LogJKGJUtils.d("dev 添加日历后修改到数据库时 " + "ruleEntity=" + bloodUIEntity.getRuleEntity());
                }
                // 保存版本
                ReminderUtils.getInstance().saveVersion(bloodUIEntity.getType(), version);
                // This re-renders from bloodUIEntity, which already holds the edited values.
                updateUI();
            }
        });
    }

    @Override
    public void uploadFail() {

    }


    @Override
    public void getTaskStatusSuc(boolean isDone) {
        if (isDone) {
            finishTv.setText("已完成");
            finishTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_monitor_btn));
        } else {
            finishTv.setText("去完成");
            finishTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_monitor_btn_done));
        }
    }

    /**
     * On failure the button shows the same state as a task that is not done.
     */
    @Override
    public void getTaskStatusFailed() {
        finishTv.setText("去完成");
        finishTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_monitor_btn_done));
    }

    /**
     * 更新界面
     */
    private void updateUI() {
        // With no reminder, the three detail lines are hidden and only the tip shows; otherwise it
        // is the reverse.
        if (bloodUIEntity != null) {
            bsMonitorTimeTv.setText("监测时间:" + bloodUIEntity.getDrugNames());
            bsRemindTimeTv.setText("提醒时间:" + bloodUIEntity.getRemindTime());
            bsRepeatTv.setText("重复:" + bloodUIEntity.getRepeatType());
            bsMonitorTimeTv.setVisibility(View.VISIBLE);
            bsRemindTimeTv.setVisibility(View.VISIBLE);
            bsRepeatTv.setVisibility(View.VISIBLE);
            bsTipTv.setVisibility(View.GONE);
        } else {
            bsTipTv.setVisibility(View.VISIBLE);
            bsMonitorTimeTv.setVisibility(View.GONE);
            bsRemindTimeTv.setVisibility(View.GONE);
            bsRepeatTv.setVisibility(View.GONE);
        }
    }

    /**
     * Blood-pressure month results are not used on this screen.
     */
    @Override
    public void onGetBpPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar) {
    }

    @Override
    public void onGetBpPerMonthDataFailed() {
    }

    @Override
    public void onGetBsPerMonthDataSuc(PerMonthForCalendarResponse responsecalendar) {
        // The month data is passed straight to the calendar page loaded in initializeAfter.
        calendarWebView.setDoneDays(responsecalendar);
    }

    @Override
    public void onGetBsPerMonthDataFailed() {
    }
}
