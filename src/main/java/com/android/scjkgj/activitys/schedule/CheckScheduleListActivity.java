/*
 * Shows the antenatal check schedule. It reads each check's pregnancy week from a bundled JSON
 * asset and, when the server returns reminder rules, works out each check's date and a status from
 * the last menstrual period. If the server's rule version is newer than the stored one, it deletes
 * the calendar events it created earlier and adds new ones on a background thread. The created
 * event ids are kept in preferences so the next change can remove them. scheduleWeeks is filled by
 * getServerDataSuc and read by onGetListDate and onAddEventTime, so those return empty lists until
 * it has run. A settings event of type 7003 reruns getServerDataSuc to refresh only the list.
 */
package com.android.scjkgj.activitys.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.schedule.controller.CheckScheduleListController;
import com.android.scjkgj.adapters.ScheduleAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.HealthManager.RemindServerEntity;
import com.android.scjkgj.bean.schedule.ScheduleListEntity;
import com.android.scjkgj.bean.schedule.ScheduleListMainEntity;
import com.android.scjkgj.bean.schedule.ScheduleRulerEntity;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckScheduleListActivity extends BaseActivity {
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.list_schedule)
    RecyclerView scheduleList;

    private ScheduleAdapter scheduleAdapter;

    private CheckScheduleListController checkScheduleController;

    /**
     * Rules parsed from the last non-null server result; still null when the server had none, and
     * passed to the settings screen as is.
     */
    private ScheduleRulerEntity scheduleRulerEntity;

    /**
     * Pregnancy week of each check, in asset order.
     */
    private ArrayList<Integer> scheduleWeeks = new ArrayList<>();

    @Override
    public void initializeBefore() {
        checkScheduleController = new CheckScheduleListController(CheckScheduleListActivity.this);
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("产检时间表");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("设置");

        initRecyclerView();
    }

    @Override
    public void initializeAfter() {
        checkScheduleController.getServerData();
    }

    /**
     * 初始化列表数据
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scheduleList.setLayoutManager(layoutManager);
        // The adapter starts empty; getServerDataSuc appends rows with addData.
        scheduleAdapter = new ScheduleAdapter(R.layout.item_schedule, null);
        scheduleList.setAdapter(scheduleAdapter);

        //列表项点击事件
        scheduleList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the page with order=1 and the title "第1次产检"; the page uses
                // order to pick the check.
                WebViewActivity.jumpToMeWithTitleUrl(CheckScheduleListActivity.this, new WebCongigEntity.Builder().
                        title("第" + (position + 1) + "次产检").
                        url("file:///android_asset/check/first-check.html?order=" + (position + 1))
                        .hodeTitle(true)
                        .build());
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight://设置
                Intent settingIt = new Intent(this, ScheduleSettingActivity.class);
                // Null when no server rules have arrived yet.
                settingIt.putExtra("scheduleRulerEntity", scheduleRulerEntity);
                startActivity(settingIt);
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_schedule_check;
    }

    /**
     * 拿到服务器数据后，处理结果
     * 1、从本地JSON文件中读取产检数据
     * 2、服务器未返回提醒设置时，直接展示本地数据
     * 3、服务器返回了更新的提醒设置时，删除之前添加到系统日历中的日程，再重新添加
     *
     * @param remindServerEntity
     */
    public void getServerDataSuc(RemindServerEntity remindServerEntity, boolean isUpdateUIByRemind) {
        //1、从本地JSON中取出按周划分的产检数据
        String strJson = CommonUtils.getJson("AntenatalCare.json", this);
        LogJKGJUtils.d("schedule", "json = " + strJson);

        ArrayList<ScheduleListMainEntity> resultLists = (ArrayList<ScheduleListMainEntity>) GsonUtils.fromJsonString(strJson,
                new TypeToken<ArrayList<ScheduleListMainEntity>>() {
                }.getType());

        // Cleared so that a rerun from event 7003 does not add the weeks a second time.
        scheduleWeeks.clear();
        //记录每次产检对应的孕周
        if (resultLists != null && resultLists.size() > 0) {
            for (int i = 0; i < resultLists.size(); i++) {
                ScheduleListMainEntity scheduleListMainEntity = resultLists.get(i);
                scheduleWeeks.add(scheduleListMainEntity.getWeeks());
            }
        }
        List<ScheduleListEntity> scheduleListEntities = new ArrayList<>();

        //默认情况下,此时给用户展示全数据即可，此时不需要给用户提示什么日期
        if (remindServerEntity == null) {
            for (int i = 0; i < resultLists.size(); i++) {
                ScheduleListEntity scheduleListEntity = new ScheduleListEntity();
                scheduleListEntity.setData(resultLists.get(i));
                scheduleListEntity.setEventTime("");
                scheduleListEntity.setIsFinished(2);
                scheduleListEntities.add(scheduleListEntity);
            }

            scheduleAdapter.addData(scheduleListEntities);
            return;
        }

        //服务器返回非空处理
        long antenatalVersion = remindServerEntity.getVersion();
        //读取用户本地配置的版本号version
        long preferAntenatalVersion;
        // A missing or non-numeric stored version falls back to 0, so any positive server version
        // leads to the reminders being redone.
        String strVersion = PreferencesUtils.getStringValues(this, "antenatal_version");
        try {
            preferAntenatalVersion = Long.parseLong(strVersion);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            preferAntenatalVersion = 0;
        }

        scheduleRulerEntity = (ScheduleRulerEntity) GsonUtils.fromJsonString(remindServerEntity.getContent(),
                ScheduleRulerEntity.class);
        String reminderBefore = scheduleRulerEntity.getReminderBefore();
        String LMP = scheduleRulerEntity.getLMP();
        String remindTime = scheduleRulerEntity.getRemindTime();

        /***********处理界面列表展示的时候添加封装时间****************/
        List<String> listDate = onGetListDate(LMP);
        LogJKGJUtils.d("schedule", "dateList --------> " + listDate);

        for (int i = 0; i < resultLists.size(); i++) {
            ScheduleListEntity scheduleListEntity = new ScheduleListEntity();
            scheduleListEntity.setData(resultLists.get(i));
            if (i < listDate.size()) {
                // Date plus remindTime gives "yyyy-MM-dd HH:mm", the same pattern as the current
                // time it is compared with.
                // With "不提醒" remindTime is empty, so the end of the check day is used.
                String prevEventTime = listDate.get(i) + " " + (TextUtils.isEmpty(remindTime) ? "23:59" : remindTime);
                scheduleListEntity.setEventTime(prevEventTime);
                // When the check time is judged to be before now, the row is marked 1.
                boolean isBefore = DateUtils.judgeDateBeforeSecond(prevEventTime, DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
                if (isBefore) {
                    scheduleListEntity.setIsFinished(1);//已经结束
                } else {
                    //判断集合中前一个条目是不是已经完成，如果已经完成了，就给3，否则
                    // 给2；集合中的第一个条目默认是下一个条目
                    if (i == 0) {
                        scheduleListEntity.setIsFinished(3);//下一个待办的条目
                    } else {
                        //获取之前的条目的完成状态值
                        ScheduleListEntity preEntity =
                                scheduleListEntities.get(i - 1);
                        if (preEntity.getIsFinished() == 1) {
                            scheduleListEntity.setIsFinished(3);//下一个待办的条目
                        } else {
                            scheduleListEntity.setIsFinished(2);//未完成
                        }
                    }
                }
            }
            scheduleListEntities.add(scheduleListEntity);
        }
        scheduleAdapter.addData(scheduleListEntities);

        //由设置界面触发的刷新只更新列表
        if (isUpdateUIByRemind) {
            return;
        }

        //重新设置提醒前，先删除所有之前的提醒，再将产检事件加入到系统日历中
        if (antenatalVersion > preferAntenatalVersion) {//如果服务器返回的数据版本号大于本地存储的，那么可以更新提醒
            //持久化存储本地数据
            PreferencesUtils.saveString(this, "antenatal_version", antenatalVersion + "");
            String strReminderIds = PreferencesUtils.getStringValues(this,
                    "antenatalCheckEventId");
            if (!TextUtils.isEmpty(strReminderIds)) {
                ArrayList<Long> reminderEventIds =
                        (ArrayList<Long>) GsonUtils.fromJsonString(strReminderIds,
                                new TypeToken<ArrayList<Long>>() {
                                }.getType());
                //删除掉之前系统日历中创建的日程
                if (reminderEventIds != null && reminderEventIds.size() > 0) {
                    for (int i = 0; i < reminderEventIds.size(); i++) {
                        ReminderUtils.getInstance().deleteCalendarEventById(this, reminderEventIds.get(i));
                    }
                }
                // The ids are cleared once deleted, so a later change will not try to delete them
                // again.
                PreferencesUtils.saveString(this, "antenatalCheckEventId", "");
            }

            // Uses the same LMP and remindTime that set the list dates above.
            onReminderSettingAsyc(reminderBefore, LMP, remindTime);
        }
    }


    /**
     * 异步处理存储数据
     *
     * @param reminderBefore
     * @param LMP
     * @param remindTime
     */
    private void onReminderSettingAsyc(final String reminderBefore, final String LMP, final String remindTime) {
        //先添加到系统日历中，然后开启提醒
        if ("不提醒".equals(reminderBefore)) {
            return;
        }
        showLoading();
        // Both lists are computed on the main thread from scheduleWeeks before the calendar work
        // moves to the io scheduler.
        final List<String> antenatalDates = onAddEventTime(reminderBefore, LMP, remindTime);
        final List<String> checkDates = onGetListDate(LMP);
        // Calendar writes run on the io scheduler, and the resulting ids are handled on the main
        // thread.
        Observable.create(new Observable.OnSubscribe<List<Long>>() {
            @Override
            public void call(Subscriber<? super List<Long>> subscriber) {
                List<Long> ids = ReminderUtils.getInstance().antenatalCheckReminder(CheckScheduleListActivity.this,
                        antenatalDates, checkDates);
                subscriber.onNext(ids);
                subscriber.onCompleted();
                subscriber.onError(new Throwable());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Long>>() {
                    @Override
                    public void call(List<Long> reminderEventIds) {
                        hideLoading();
                        LogJKGJUtils.d("schedule", "reminderEventIds --------> " + reminderEventIds);
                        // Saved as a JSON list so the next version change can parse the ids back
                        // and delete those events.
                        String value = GsonUtils.toJsonString(reminderEventIds);
                        PreferencesUtils.saveString(CheckScheduleListActivity.this, "antenatalCheckEventId", value);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        // Storing "0" makes the next server load with a positive version add the
                        // reminders again.
                        PreferencesUtils.saveString(CheckScheduleListActivity.this, "antenatal_version", "0");
                    }
                });
    }

    /**
     * 添加事件提醒数据
     *
     * @param reminderBefore
     * @param LMP
     * @param remindTime
     * @return
     */
    private List<String> onAddEventTime(String reminderBefore, String LMP, String remindTime) {
        List<String> listDate = new ArrayList<>();
        // Any text other than the four options keeps 0, a same-day reminder; for example, "产检前3天"
        // gives -3.
        int advanceDays = 0;
        if ("产检当天".equals(reminderBefore)) {
            advanceDays = 0;
        } else if ("产检前1天".equals(reminderBefore)) {
            advanceDays = -1;
        } else if ("产检前2天".equals(reminderBefore)) {
            advanceDays = -2;
        } else if ("产检前3天".equals(reminderBefore)) {
            advanceDays = -3;
        }

        //按advanceDays提前的时间封装；
        if (scheduleWeeks != null && scheduleWeeks.size() > 0) {
            for (int i = 0; i < scheduleWeeks.size(); i++) {
                int weekNum = scheduleWeeks.get(i);
                try {
                    // Passes LMP, the check week, the day offset and the remind time; a week that
                    // throws ParseException is left out of the list.
                    String date = DateUtils.daysDelay(LMP, weekNum, advanceDays, remindTime);
                    listDate.add(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return listDate;
    }

    /**
     * 返回产检时间表中针对每次产检时间的日期 yyyy-MM-dd
     *
     * @param LMP
     * @return
     */
    private List<String> onGetListDate(String LMP) {
        List<String> listDate = new ArrayList<>();
        if (scheduleWeeks != null && scheduleWeeks.size() > 0) {
            for (int i = 0; i < scheduleWeeks.size(); i++) {
                int weekNum = scheduleWeeks.get(i);
                try {
                    String date = DateUtils.daysDelay(LMP, weekNum, 0, "");//不额外偏移天数；格式yyyy-MM-dd
                    listDate.add(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return listDate;
    }

    /**
     * 当用户点击设置界面之后，点击提交，那么就将数据添加到系统日历中即可
     *
     * @param object
     */
    @Override
    public void event(Object object) {
        // The base class handles the event first; here only type 7003 is acted on, and every other
        // type is ignored.
        super.event(object);
        EventBusEntity busEntity = (EventBusEntity) object;
        int type = busEntity.getType();
        if (type == 7003) {
            RemindServerEntity remindServerEntity = (RemindServerEntity) busEntity.getObject();
            LogJKGJUtils.d("schedule", "event type2222 = " + type);
            // The list is emptied first because getServerDataSuc appends rows; without this, every
            // row would show twice.
            scheduleAdapter.setNewData(null);
            getServerDataSuc(remindServerEntity, true);
        }
    }

}
