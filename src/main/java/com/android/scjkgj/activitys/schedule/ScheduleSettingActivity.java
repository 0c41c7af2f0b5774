/*
 * Lets the user set the current gestational week and day and an antenatal checkup reminder,
 * uploads that as a server rule, and rebuilds calendar reminders once the upload succeeds.
 * initializeBefore builds two picker configs whose results come back through the two onDataPicked
 * overloads and are written into TextViews. onSave reads those TextViews, works out the last
 * menstrual date and passes a ServerRuleEntity to the controller. uploadSuc posts a refresh event,
 * loads checkup weeks from an asset JSON into scheduleWeeks, deletes the calendar events stored
 * earlier, then creates new ones on an IO thread and saves their ids in preferences. The TextView
 * texts are the state shared by restoring, picking and saving.
 */
package com.android.scjkgj.activitys.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.datacenter.ServerRuleEntity;
import com.android.scjkgj.activitys.schedule.controller.ScheduleSettingController;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.HealthManager.RemindServerEntity;
import com.android.scjkgj.bean.LoopPickConfig;
import com.android.scjkgj.bean.schedule.ScheduleListMainEntity;
import com.android.scjkgj.bean.schedule.ScheduleRulerEntity;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.PickLoopView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScheduleSettingActivity extends BaseActivity implements PickLoopView.PickLoopViewCallBackThree, PickLoopView.PickLoopViewCallBackTwo {
    /**
     * Asset id under which onSave uploads the rule.
     */
    private static final String ANRENATAL_CARE = "4";
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.tv_calculator)
    TextView calculatorTv;
    @Bind(R.id.tv_setting)
    TextView settingTv;
    @Bind(R.id.tv_week)
    TextView weekTv;
    @Bind(R.id.tv_day)
    TextView dayTv;
    /**
     * Three-column picker: reminder choice, hour, minute.
     */
    private LoopPickConfig configTime;
    /**
     * Two-column picker: gestational week and day.
     */
    private LoopPickConfig configWeekAndDay;
    private ScheduleSettingController controller;
    private ScheduleRulerEntity scheduleRulerEntity;
    // 当前日程的模型主要用来获取各个日程事件触发日期计算
    private ArrayList<Integer> scheduleWeeks = new ArrayList<>();

    @Override
    public void initializeBefore() {
        initTimeConfig();
        initWeekAndDayConfig();

        controller = new ScheduleSettingController(this);
    }

    private void initTimeConfig() {
        configTime = new LoopPickConfig();
        configTime.setLoopViewNum(3);

        // These strings are compared verbatim in onDataPicked, onSave, uploadSuc and
        // onAddEventTime, so changing one here needs the same change in each of those places.
        String[] array = new String[]{"不提醒", "产检当天", "产检前1天", "产检前2天", "产检前3天"};
        configTime.setFirstList(Arrays.asList(array));

        ArrayList<String> secondList = new ArrayList<>();
        // Hours come out unpadded ("0" to "23"), while minutes use fillListData2 to get "00" to
        // "59".
        fillListData(secondList, 0, 24);
        configTime.setSecondList(secondList);

        ArrayList<String> thirdList = new ArrayList<>();
        fillListData2(thirdList, 0, 60);
        configTime.setThirdList(thirdList);
        configTime.setCallBackThree(this);

    }

    private void initWeekAndDayConfig() {
        configWeekAndDay = new LoopPickConfig();
        configWeekAndDay.setLoopViewNum(2);

        ArrayList<String> firstList = new ArrayList<>();
        // End is exclusive, so weeks run from "1" to "40" and days from "0" to "6".
        fillListData(firstList, 1, 41);
        configWeekAndDay.setFirstList(firstList);

        ArrayList<String> secondList = new ArrayList<>();
        fillListData(secondList, 0, 7);
        configWeekAndDay.setSecondList(secondList);

        configWeekAndDay.setCallBackTwo(this);

    }

    /**
     * Adds begin up to end minus one as strings; if begin is not below end, nothing is added.
     */
    private void fillListData(List<String> newList, int begin, int end) {
        for (int i = begin; i < end; i++) {
            newList.add(String.valueOf(i));
        }
    }

    private void fillListData2(List<String> newList, int begin, int end) {
        for (int i = begin; i < end; i++) {
            // Pads single digits so 5 becomes "05".
            if (i < 10) {
                newList.add("0" + i);
            } else {
                newList.add(String.valueOf(i));
            }
        }
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("设置提醒");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("保存");
    }

    @Override
    public void initializeAfter() {
        // When an entity is passed in, week and day are recomputed from its LMP for today's date.
        // The reminder text is rebuilt in the "choice time" form that onSave splits on a space.
        scheduleRulerEntity = (ScheduleRulerEntity) getIntent().getSerializableExtra("scheduleRulerEntity");
        if (scheduleRulerEntity != null) {
            int[] weeks = onGetGestationalWeeks(scheduleRulerEntity.getLMP());
            int week = weeks[0];
            int day = weeks[1];
            weekTv.setText(String.valueOf(week));
            dayTv.setText(String.valueOf(day));

            String remindType = scheduleRulerEntity.getReminderBefore();
            String remindTime = scheduleRulerEntity.getRemindTime();
            settingTv.setText(remindType + " " + remindTime);
        } else {
            // The trailing space matches the text onDataPicked writes when there is no reminder.
            settingTv.setText("不提醒 ");
        }
    }

    /**
     * Turns a week and day count into a last-menstruation date (yyyy-MM-dd) by counting back from
     * today. For example, "10" and "3" give 10*7+3-1 = 72 days back. A value that fails to parse
     * stays 0, so if both fail, days is -1 and the result is tomorrow.
     */
    private String onGetFinalMenstruationS(String week, String dayS) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        int weekI = 0;
        int dayI = 0;
        int days;
        try {
            weekI = Integer.parseInt(week);
            dayI = Integer.parseInt(dayS);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        }

        // The -1 undoes the +1 that onGetGestationalWeeks adds, so a week and day survive a round
        // trip through both methods.
        days = weekI * 7 + dayI - 1;

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DAY_OF_YEAR, -days);
        Date date = c.getTime();
        String lastMenstruationS = df.format(date);// 末次月经
        return lastMenstruationS;
    }

    /***
     * 计算孕多少周，，几天
     *
     * @param menstruationPeriodS 末次月经
     * @return
     */
    private int[] onGetGestationalWeeks(String menstruationPeriodS) {
        // Returns {week, day} for the time from the given date to now.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date menstruationPeriod = null;
        try {
            menstruationPeriod = sdf.parse(menstruationPeriodS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date nowDate = new Date();
        int nowIntDays = 0;
        try {
            nowIntDays = DateUtils.daysBetween(menstruationPeriod, nowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int week = 0;
        int day = 0;
        // 孕多少天
        nowIntDays += 1;
        // If daysBetween returns 72, the count becomes 73, which gives week 10 and day 3. That
        // matches the 72-day offset onGetFinalMenstruationS subtracts for week 10 day 3.
        day = nowIntDays % 7;
        week = nowIntDays / 7;
        int[] array = new int[]{week, day};
        return array;
    }

    @OnClick({R.id.tv_setting, R.id.llayout_date_of_birth, R.id.tvRight, R.id.tv_calculator, R.id.iv_left})
    public void onClick(View view) {
        // The ids are the ones the binder wired; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_setting:
                // configTime has this activity as its three-value callback, so the picked values
                // come back through onDataPicked(first, second, third).
                new PickLoopView(ScheduleSettingActivity.this, configTime);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_calculator:
                Intent calculatorIntent = new Intent(ScheduleSettingActivity.this, DateOfBirthCalculatorActivity.class);
                if (scheduleRulerEntity != null) {
                    // The entity is passed on only when this screen received one; otherwise the
                    // calculator starts without it.
                    calculatorIntent.putExtra("scheduleRulerEntity", scheduleRulerEntity);
                }
                startActivity(calculatorIntent);
                break;
            case R.id.llayout_date_of_birth:
                new PickLoopView(ScheduleSettingActivity.this, configWeekAndDay);
                break;
            case R.id.tvRight:
                onSave();
                break;
        }
    }

    // 修改日程设置
    private void onSave() {
        // Week and day are read from the TextViews rather than the pickers. Whatever was written
        // last, by restore, picker or event 7002, is what gets saved.
        String week = weekTv.getText().toString();
        String day = dayTv.getText().toString();
        if (TextUtils.isEmpty(week) || TextUtils.isEmpty(day)) {
            ToastUtil.showMessage("请设置您正处于孕期第几周");
            return;
        }
        String remindTimeBefore = settingTv.getText().toString();
        // "产检前1天 8:30" splits into ["产检前1天", "8:30"]. "不提醒 " splits into ["不提醒"] because split
        // drops trailing empty strings, so remindTime stays "".
        String[] timeBefore = remindTimeBefore.split(" ");
        String reminderBefore = timeBefore[0];
        String remindTime = "";
        if (!"不提醒".equals(reminderBefore)) {
            if (timeBefore.length > 1) {
                remindTime = timeBefore[1];
            }
        }
        //  LMP = 末次月经，AMC=平均月经周期
        String LMP = "";
        try {
            LMP = onGetFinalMenstruationS(week, day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AMC is taken from the preference "menstruationPeriodS" and uploaded as it is.
        String AMC = PreferencesUtils.getStringValues(ScheduleSettingActivity.this, "menstruationPeriodS");

        ScheduleRulerEntity antenatalCarBean = new ScheduleRulerEntity();
        antenatalCarBean.setRemindTime(remindTime);
        antenatalCarBean.setReminderBefore(reminderBefore);
        antenatalCarBean.setAMC(AMC);
        antenatalCarBean.setLMP(LMP);

        String json = GsonUtils.toJsonString(antenatalCarBean);
        // The current millis become the version. refreshScheduleList parses it back to a long, and
        // uploadSuc stores it under "antenatal_version".
        String currentTimeVersion = String.valueOf(System.currentTimeMillis());
        ServerRuleEntity serverRule = new ServerRuleEntity.Builder().assetId(ANRENATAL_CARE).content(json)
                .version(currentTimeVersion).build();
        controller.uploadServer(serverRule);
    }

    @Override
    public void onDataPicked(String first, String second, String third) {
        // Builds "choice hour:minute", for example "产检前2天", "9", "05" gives "产检前2天 9:05". The
        // "不提醒" choice drops the time and keeps a trailing space.
        String text;
        if ("不提醒".equals(first)) {
            text = first + " ";
        } else {
            text = first + " " + second + ":" + third;
        }
        settingTv.setText(text);
    }

    @Override
    public void onDataPicked(String first, String second) {
        // Week and day values from the two-column picker go straight into the TextViews that
        // onSave reads.
        weekTv.setText(first);
        dayTv.setText(second);
    }

    @Override
    public void event(Object event) {
        super.event(event);
        EventBusEntity eventBusEntity = (EventBusEntity) event;
        // Every event is cast to EventBusEntity. Only type 7002 is handled here, and it carries an
        // int[] of {week, day}.
        if (eventBusEntity.getType() == 7002) {
            int[] weeks = (int[]) eventBusEntity.getObject();
            int week = weeks[0];
            weekTv.setText(String.valueOf(week));
            int day = weeks[1];
            dayTv.setText(String.valueOf(day));
        }

    }

    public void uploadFailed() {
        ToastUtil.showMessage("上传失败，请稍候重试");
    }

    /**
     * 新增或修改日程成功
     *
     * @param serverRule
     */
    public void uploadSuc(ServerRuleEntity serverRule) {
        // 通知刷新日程列表
        refreshScheduleList(serverRule);
        // 保存孕检活动version
        PreferencesUtils.saveString(ScheduleSettingActivity.this, "antenatal_version", serverRule.getVersion());
        // Reads back the content that was just uploaded to get the LMP and the reminder choice.
        String content = serverRule.getContent();
        ScheduleRulerEntity antenatal = (ScheduleRulerEntity) GsonUtils.fromJsonString(content, ScheduleRulerEntity.class);
        String LMP = antenatal.getLMP();
        // 产检日程json
        String jsonSchedule = CommonUtils.getJson("AntenatalCare.json", ScheduleSettingActivity.this);
        LogJKGJUtils.d("devlog", "json = " + jsonSchedule);
        Type typeJsonSchedule = new TypeToken<ArrayList<ScheduleListMainEntity>>() {
        }.getType();
        ArrayList<ScheduleListMainEntity> listSchedule = (ArrayList<ScheduleListMainEntity>) GsonUtils.fromJsonString(jsonSchedule, typeJsonSchedule);
        // 日程模型计算事件使用
        scheduleWeeks.clear();
        // scheduleWeeks is rebuilt from the asset on each success. This has to happen before
        // onAddEventTime, which reads the field.
        if (listSchedule != null && listSchedule.size() > 0) {
            for (int i = 0; i < listSchedule.size(); i++) {
                ScheduleListMainEntity child = listSchedule.get(i);
                scheduleWeeks.add(Integer.valueOf(child.getWeeks()));
            }
        }

        String reminderBefore = antenatal.getReminderBefore();
        // 先删除已经存储的id，再添加
        String eventId = PreferencesUtils.getStringValues(ScheduleSettingActivity.this, "antenatalCheckEventId");
        // Earlier event ids are deleted and the key is cleared before the no-reminder return
        // below, so choosing "不提醒" still removes calendar events created before.
        if (!TextUtils.isEmpty(eventId)) {
            Type type = new TypeToken<ArrayList<Long>>() {
            }.getType();
            ArrayList<Long> eventIds = (ArrayList<Long>) GsonUtils.fromJsonString(eventId, type);
            if (eventIds != null && eventIds.size() > 0) {
                for (int j = 0; j < eventIds.size(); j++) {
                    ReminderUtils.getInstance().deleteCalendarEventById(ScheduleSettingActivity.this, eventIds.get(j));
                }
            }
            PreferencesUtils.saveString(ScheduleSettingActivity.this, "antenatalCheckEventId", "");
        }

        if ("不提醒".equals(reminderBefore)) {
            return;
        }

        // Reminder times use the chosen day offset and time, computed on the main thread before
        // the background work starts.
        final List<String> eventTimeList = onAddEventTime(reminderBefore, LMP, antenatal.getRemindTime());
        LogJKGJUtils.d("devlog", "eventTimeList --------> " + eventTimeList);

        showLoading();
        // Calendar writes run on an IO thread. The second list holds the checkup-day dates with an
        // empty time. The returned ids are saved as JSON under "antenatalCheckEventId" on the main
        // thread, so the next uploadSuc can delete them.
        Observable.create(new Observable.OnSubscribe<List<Long>>() {
            @Override
            public void call(Subscriber<? super List<Long>> subscriber) {
                List<Long> eventIds = ReminderUtils.getInstance().antenatalCheckReminder(ScheduleSettingActivity.this, eventTimeList,
                        onAddEventTime("产检当天", LMP, ""));
                subscriber.onNext(eventIds);
                subscriber.onCompleted();
                subscriber.onError(new Throwable());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Long>>() {
            @Override
            public void call(List<Long> reminderEventIds) {
                hideLoading();
                LogJKGJUtils.d("devlog", "reminderEventIds --------> " + reminderEventIds);
                String json = GsonUtils.toJsonString(reminderEventIds);
                PreferencesUtils.saveString(ScheduleSettingActivity.this, "antenatalCheckEventId", json);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
            }
        });

    }

    /**
     * Posts event type 7003 carrying the uploaded content and its numeric version; a version that
     * does not parse becomes 0.
     */
    private void refreshScheduleList(ServerRuleEntity serverRule) {
        RemindServerEntity entity = new RemindServerEntity();
        entity.setContent(serverRule.getContent());
        long version = 0;
        try {
            version = Long.parseLong(serverRule.getVersion());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        entity.setVersion(version);
        EventBusEntity event = new EventBusEntity();
        event.setObject(entity);
        event.setType(7003);
        EventBus.getDefault().post(event);
    }

    /**
     * Maps the choice to a day offset of 0, -1, -2 or -3, and any other string keeps 0. It adds
     * one date string per entry of scheduleWeeks, in that order, and skips entries where daysDelay
     * throws ParseException, so the list can be shorter. An empty scheduleWeeks gives an empty
     * list.
     */
    private List<String> onAddEventTime(String reminderBefore, String LMP, String remindTime) {
        // list添加日程提醒时间
        List<String> list = new ArrayList<>();
        int days = 0;
        if ("产检当天".equals(reminderBefore)) {
            days = 0;
        } else if ("产检前1天".equals(reminderBefore)) {
            days = -1;
        } else if ("产检前2天".equals(reminderBefore)) {
            days = -2;
        } else if ("产检前3天".equals(reminderBefore)) {
            days = -3;
        }
        if (scheduleWeeks != null && scheduleWeeks.size() > 0) {
            for (int i = 0; i < scheduleWeeks.size(); i++) {
                int weeks = scheduleWeeks.get(i);
                try {
                    String dateS = DateUtils.daysDelay(LMP, weeks, days, remindTime);
                    list.add(dateS);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_schedule_setting;
    }
}
