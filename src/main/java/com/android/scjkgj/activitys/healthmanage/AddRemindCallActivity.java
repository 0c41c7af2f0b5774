/*
 * Lets the user build or edit a reminder rule (a start date, an end date, a repeat setting and up
 * to three times of day) and returns it as a BloodUIEntity under BLOODUI_RES. When the intent
 * carries BLOODUI, initViews preloads the screen from it and the screen works in edit mode. The
 * date and time pickers and the SetRepeatActivity result update startDate, endDate, repeatType,
 * interalDay and dayInWeek, which save later checks and packs into a RuleEntity. In edit mode,
 * save first deletes the calendar events listed in the old rule on a background worker and only
 * then finishes.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.app.Activity;
import android.content.Context;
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
import com.android.scjkgj.adapters.healthmanage.RemindTimeAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.HealthManager.BloodUIEntity;
import com.android.scjkgj.bean.HealthManager.RuleEntity;
import com.android.scjkgj.bean.HealthManager.WeekEntity;
import com.android.scjkgj.callback.OnItemDelListener;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.utils.AsyncExecutor;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.ReminderUtils;
import com.android.scjkgj.utils.TimeUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * des： 添加日历事件界面
 */
public class AddRemindCallActivity extends BaseActivity {

    /**
     * Request code passed to SetRepeatActivity; onActivityResult acts only on a RESULT_OK result
     * that carries this code.
     */
    private static final int REQUEST_CODE_TIMES = 300;//添加时间返回Code

    @Bind(R.id.recyclerView_times)
    RecyclerView timesRecyclerView;

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.tv_start_time)
    TextView startTv;
    @Bind(R.id.tv_end_time)
    TextView endTv;
    @Bind(R.id.tv_repeat)
    TextView repeatTv;

    /**
     * Null means create mode. When set, handlerAddTimesBack writes repeat choices into its rule
     * right away, and the edit path of save replaces that rule.
     */
    private BloodUIEntity bloodUIEntity;//修改状态下，列表数据带过来对象


    private RemindTimeAdapter remindTimeAdapter;
    /**
     * Holds the checked week entries from the last weekly repeat choice. It stays null until
     * doWeekLogic runs, and save then falls back to the old rule's days.
     */
    private List<WeekEntity> dayInWeek = null;
    /**
     * Stays -1 until it is loaded or chosen; a value of 0 from the interval screen is shown as
     * every day.
     */
    private int interalDay = -1;
    private String startDate = "";//开始日期
    private String endDate = "";
    /**
     * -1 means unset and blocks save; the values 1, 2 and 3 come from the repeat result as daily,
     * weekly and interval.
     */
    private int repeatType = -1;//重复类型

    @Override
    public int setLayout() {
        return R.layout.activity_add_remind_call;
    }

    @Override
    public void initializeBefore() {
        // Read before the views exist; it is null when the screen was opened to create a reminder.
        bloodUIEntity = (BloodUIEntity) getIntent().getSerializableExtra("BLOODUI");
    }

    @Override
    public void createViews(Bundle state) {
        titleTv.setText(getString(R.string.set_remind));
        rightTv.setText("保存");
        rightTv.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化UI
     */
    @Override
    public void initializeAfter() {
        // Delete removes one entry in place; a click reopens an hour-minute picker for that entry.
        remindTimeAdapter = new RemindTimeAdapter(this, new OnItemDelListener() {
            @Override
            public void onItemDelClick(int position) {
                remindTimeAdapter.delItem(position);
            }
        }, new OnItemListener() {
            @Override
            public void onItemClick(final int position) {
                // The stored entry text is turned back into milliseconds so the picker opens at
                // the existing time. The picked value is formatted with getDateToHM and replaces
                // the entry at the same position.
                long currentMills = DateUtils.convertTimeToString(remindTimeAdapter.getItemData(position));
                new TimePickerDialog.Builder()
                        .setTitleStringId("时间选择")
                        .setThemeColor(-15878969)
                        .setCurrentMillseconds(currentMills)
                        .setType(Type.HOURS_MINS)
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                remindTimeAdapter.updateItem(position, TimeUtils.getDateToHM(millseconds));
                            }
                        }).build().show(getSupportFragmentManager(), "");
            }
        });
        timesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        timesRecyclerView.setAdapter(remindTimeAdapter);
        // Runs last because initViews adds the stored times through remindTimeAdapter, which is
        // created just above.
        initViews();
    }

    /**
     * 修改日历，填充UI
     */
    private void initViews() {
        if (bloodUIEntity != null) {
            startTv.setText(bloodUIEntity.getRuleEntity().getStartDate());//开始日期赋值
            endTv.setText(bloodUIEntity.getRuleEntity().getEndDate());//结束日期赋值
            repeatTv.setText(bloodUIEntity.getRepeatType());//重复赋值
            // These fields mirror the loaded rule, so the date checks and save use it even if the
            // user changes nothing.
            repeatType = bloodUIEntity.getRuleEntity().getRepeatType();
            interalDay = bloodUIEntity.getRuleEntity().getInteralDay();
            startDate = bloodUIEntity.getRuleEntity().getStartDate();
            endDate = bloodUIEntity.getRuleEntity().getEndDate();
            String remindTimes = bloodUIEntity.getRemindTime();//时间赋值
            if (!TextUtils.isEmpty(remindTimes)) {
                // Times are stored space-separated with a trailing space, as save builds them.
                // split drops the trailing empty piece, so "08:00 20:00 " gives two entries.
                List<String> remindTimeList = Arrays.asList(remindTimes.split(" "));
                for (String time : remindTimeList) {
                    remindTimeAdapter.addItem(time);
                }
            }
        }
    }


    @OnClick({R.id.iv_left, R.id.iv_selct_time, R.id.llayout_end,
            R.id.llayout_start, R.id.llayout_repeat, R.id.tvRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:/*返回*/
                finish();
                break;
            case R.id.tvRight:
                save();
                break;
            case R.id.iv_selct_time: /*选择时间*/
                // The three-entry limit is checked only when adding. Editing an entry through the
                // list replaces it without counting.
                if (remindTimeAdapter != null && remindTimeAdapter.getItemCount() >= 3) {
                    ToastUtil.showMessage("时间设置最多选择三条哦~");
                    return;
                }
                new TimePickerDialog.Builder()
                        .setTitleStringId("时间选择")
                        .setThemeColor(-15878969)
                        .setType(Type.HOURS_MINS)
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                addTimeItem(millseconds);
                            }
                        }).build().show(getSupportFragmentManager(), "");
                break;
            case R.id.llayout_end: /*结束时间*/
                // Both date pickers allow only dates from now up to
                // DateUtils.getCurrentDateAfterOneYear().
                new TimePickerDialog.Builder()
                        .setTitleStringId("日期选择")
                        .setThemeColor(-15878969)
                        .setType(Type.YEAR_MONTH_DAY)
                        .setMinMillseconds(new Date().getTime())
                        .setMaxMillseconds(DateUtils.getCurrentDateAfterOneYear())
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String endTime = TimeUtils.getDateToYD(millseconds);
                                // The picked end date is kept only if judgeDateBefore(startDate,
                                // endTime) returns true; otherwise the text and endDate keep their
                                // earlier values.
                                if (DateUtils.judgeDateBefore(startDate, endTime)) {
                                    endTv.setText(endTime);
                                    endDate = endTime;
                                } else {
                                    ToastUtil.showMessage("结束日期要大于或等于开始日期哦~");
                                }
                            }
                        }).build().show(getSupportFragmentManager(), "");
                break;
            case R.id.llayout_start:/*开始时间*/
                new TimePickerDialog.Builder()
                        .setTitleStringId("日期选择")
                        .setThemeColor(-15878969)
                        .setMinMillseconds(new Date().getTime())
                        .setMaxMillseconds(DateUtils.getCurrentDateAfterOneYear())
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String startTime = TimeUtils.getDateToYD(millseconds);
                                // Mirror of the end-date check: the picked start date is tested
                                // against the current endDate and is kept only on true.
                                if (DateUtils.judgeDateBefore(startTime, endDate)) {
                                    startTv.setText(startTime);
                                    startDate = startTime;
                                } else {
                                    ToastUtil.showMessage("开始日期要小于或等于结束日期哦~");
                                }
                            }
                        }).build().show(getSupportFragmentManager(), "");
                break;
            case R.id.llayout_repeat: /*重复*/
                Intent intent = new Intent(this, SetRepeatActivity.class);
                // In edit mode the current rule goes along as RULE, so the repeat screen can start
                // from it; create mode sends no RULE extra.
                if (bloodUIEntity != null)
                    intent.putExtra("RULE", bloodUIEntity.getRuleEntity());
                startActivityForResult(intent, REQUEST_CODE_TIMES);
                break;
        }
    }

    /**
     * 添加时间到时间控件
     */
    private void addTimeItem(long times) {
        remindTimeAdapter.addItem(TimeUtils.getDateToHM(times));
    }

    /**
     * 获取周期选择返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_TIMES == requestCode) {
            handlerAddTimesBack(data);
        }
    }

    /**
     * 处理选择周期返回值（重复显示逻辑）
     */
    private void handlerAddTimesBack(Intent data) {
        // result selects the repeat kind. The default -1 from a missing extra matches no branch
        // and leaves repeatType unchanged.
        int type = data.getIntExtra("result", -1);
        if (type == 1) {
            repeatType = 1;
            repeatTv.setText("每天");
        } else if (type == 2) {
            // doWeekLogic both builds the label and refills dayInWeek, which the code below reads.
            List<WeekEntity> list = (List<WeekEntity>) data.getSerializableExtra("week");
            String weekStr = doWeekLogic(list);
            repeatType = 2;
            repeatTv.setText(weekStr);
        } else if (type == 3) {
            repeatType = 3;
            String intervalDay = data.getStringExtra("interval");
            // repeatType is already 3 at this point. If interval is null or not a number, parseInt
            // throws and the text and interalDay keep their earlier values.
            try {
                interalDay = Integer.parseInt(intervalDay);
                // For example, interval "3" shows 每隔3天 and "0" shows 每天.
                if (interalDay == 0) {
                    repeatTv.setText("每天");
                } else {
                    repeatTv.setText("每隔" + String.valueOf(interalDay) + "天");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Checked week indexes are collected from dayInWeek, which still holds the last weekly
        // choice even when this result was daily or interval.
        ArrayList<Integer> li = new ArrayList<Integer>();
        if (dayInWeek != null) {
            for (int i = 0; i < dayInWeek.size(); i++) {
                if ((dayInWeek != null) && (dayInWeek.size() >= 0) && (dayInWeek.get(i) != null)) {
                    WeekEntity weekEntity = dayInWeek.get(i);
                    if (weekEntity.isChecked()) {
                        li.add(weekEntity.getIndex());
                    }
                }
            }
        }
        // In edit mode the live rule is updated at once, so a later visit to SetRepeatActivity
        // receives these values in RULE.
        if (bloodUIEntity != null) {
            bloodUIEntity.getRuleEntity().setRepeatType(repeatType);
            bloodUIEntity.getRuleEntity().setInteralDay(interalDay);
            bloodUIEntity.getRuleEntity().setDayOfWeek(li);
        }
    }


    /**
     * 选择周的逻辑
     */
    private String doWeekLogic(List<WeekEntity> weekEntities) {
        // ischecks mirrors each entry's checked flag by position, while dayInWeek collects the
        // checked entries in list order.
        boolean ischecks[] = new boolean[weekEntities.size()];
        dayInWeek = new ArrayList<>();
        if (weekEntities != null) {
            for (int j = 0; j < weekEntities.size(); j++) {
                if (weekEntities.get(j).isChecked()) {
                    ischecks[j] = true;
                    dayInWeek.add(weekEntities.get(j));

                } else {
                    ischecks[j] = false;
                }
            }
        }
        // The named labels need at least seven entries and look only at positions 0 to 6. All
        // checked gives 每天, only the first five gives 工作日, and only the last two gives 周末.
        if (weekEntities.size() >= 7)

        {
            if (ischecks[0] && ischecks[1] && ischecks[2] && ischecks[3] && ischecks[4] && ischecks[5] && ischecks[6]) {
                return "每天";
            } else if (ischecks[0] && ischecks[1] && ischecks[2] && ischecks[3] && ischecks[4] && !ischecks[5] && !ischecks[6]) {
                return "工作日";
            } else if (!ischecks[0] && !ischecks[1] && !ischecks[2] && !ischecks[3] && !ischecks[4] && ischecks[5] && ischecks[6]) {
                return "周末";
            }
        }

        // Any other pattern joins the checked names with 、, so two checked entries A and B give
        // A、B. With none checked the result is an empty string.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < dayInWeek.size(); i++) {
            if (i == dayInWeek.size() - 1) {
                result.append(dayInWeek.get(i).getWeekName());
            } else {
                result.append(dayInWeek.get(i).getWeekName() + "、");
            }
        }
        return result.toString();
    }

    /**
     * 保存的时候，修改状态下先删除以前的事件
     */
    private void save() {
        // Checks run in this order: start date, end date, repeat, times. The first missing value
        // shows a toast and stops the save.
        String startTime = startTv.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showMessage("请设置开始日期");
            return;
        }
        String endTime = endTv.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showMessage("请设置结束日期");
            return;
        }
        if (repeatType == -1) {
            ToastUtil.showMessage("请设置重复");
            return;
        }
        ArrayList<String> remindTimeList = (ArrayList<String>) remindTimeAdapter.getList();
        if (remindTimeList == null || remindTimeList.size() == 0) {
            ToastUtil.showMessage("请设置提醒时间");
            return;
        }
        // This is the same index collection as in handlerAddTimesBack, so a weekly choice made
        // during this visit takes precedence over the old rule's days.
        ArrayList<Integer> li = new ArrayList<Integer>();
        if (dayInWeek != null) {
            for (int i = 0; i < dayInWeek.size(); i++) {
                if ((dayInWeek != null) && (dayInWeek.size() >= 0) && (dayInWeek.get(i) != null)) {
                    WeekEntity weekEntity = dayInWeek.get(i);
                    if (weekEntity.isChecked()) {
                        li.add(weekEntity.getIndex());
                    }
                }
            }
        }
        // 未重新选择重复时，沿用原提醒的星期
        if (dayInWeek == null && bloodUIEntity != null && bloodUIEntity.getRuleEntity().getDayOfWeek() != null)
            li.addAll(bloodUIEntity.getRuleEntity().getDayOfWeek());
        // Each time is followed by a space, so 08:00 and 20:00 give "08:00 20:00 ", the form
        // initViews splits back. The rule itself gets the list as point, and only the display
        // entity gets this string.
        StringBuilder remindSb = new StringBuilder();
        for (String temp : remindTimeList) {
            remindSb.append(temp).append(" ");
        }
        //创建rule实体类
        final RuleEntity ruleEntity = new RuleEntity.Builder().startDate(startTime)
                .endDate(endTime)
                .repeatType(repeatType)
                .interalDay(interalDay)
                .point(remindTimeList)
                .dayOfWeek(li)
                .build();
        final Intent intent = new Intent();
        // A new reminder has no old rule whose events need deleting, so the result is returned at
        // once. Its date range is built from the visible date texts.
        if (bloodUIEntity == null) {//新建
            bloodUIEntity = new BloodUIEntity.Builder()
                    .rule(ruleEntity)
                    .drugNames(dateStrFormat(startTime) + "-" + dateStrFormat(endTime))
                    .remindTime(remindSb.toString())
                    .repeatType(repeatTv.getText().toString())
                    .build();
            intent.putExtra("BLOODUI_RES", bloodUIEntity);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {//修改
            // Editing needs the old events removed first, so setting the result and finishing are
            // left to the worker's onPostExecute.
            doDelCalendarEventAsyc(bloodUIEntity, AddRemindCallActivity.this, remindSb, ruleEntity, intent);
        }
    }

    /**
     * 异步删除日历事件，并且显示loading框
     *
     * @param mContext  上下文对象
     * @param remindSb  提醒时间拼装字符串
     * @param ruleEntity 修改后实体类
     */
    private void doDelCalendarEventAsyc(final BloodUIEntity bloodUIEntity, final Context mContext, 
                                                        final StringBuilder remindSb,
                                                        final RuleEntity ruleEntity,final Intent intent) {
        // The loading view is hidden only in onPostExecute; abort and onCanceled take no action.
        showLoading();
        final AsyncExecutor executor = new AsyncExecutor();
        executor.execute(new AsyncExecutor.Worker<Integer>(){
            @Override
            protected Integer doInBackground() {
                // The event IDs come from the rule still on the entity, which is the old one
                // because setRuleEntity runs only after this step. Replacing the rule earlier
                // would lose the IDs to delete.
                List<Long> eventIds = bloodUIEntity.getRuleEntity().getEventIds();
                if (eventIds != null && eventIds.size() > 0) {
                    for (Long eventId : eventIds) {
                        ReminderUtils.getInstance().deleteCalendarEventById(mContext, eventId);
                    }
                }
                // onPostExecute does not read the returned value.
                return 1;
            }

            @Override
            protected void abort() { }

            @Override
            protected void onCanceled() { }

            @Override
            protected void onPostExecute(Integer integer) {
                hideLoading();
                // Here the date range is built from the startDate and endDate fields, which
                // initViews and the pickers set to the same values as the date texts.
                bloodUIEntity.setRemindTime(remindSb.toString());
                bloodUIEntity.setDrugNames(dateStrFormat(startDate) + "-" + dateStrFormat(endDate));
                bloodUIEntity.setRepeatType(repeatTv.getText().toString());
                bloodUIEntity.setRuleEntity(ruleEntity);
                intent.putExtra("BLOODUI_RES", bloodUIEntity);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Splits on '-' and needs exactly three parts, so x-y-z becomes x年y月z日. An empty string or any
     * other part count returns null.
     */
    private String dateStrFormat(String startDate) {
        if (!TextUtils.isEmpty(startDate)) {
            String[] resArr = startDate.split("-");
            if (resArr != null && resArr.length == 3)
                return resArr[0] + "年" + resArr[1] + "月" + resArr[2] + "日";
        }
        return null;
    }
}
