/*
 * Screen that estimates a pregnancy due date from the last menstrual period date and the cycle
 * length, both of which are kept as text in two views. Setup builds the cycle-length picker, fills
 * both inputs from an intent extra or from defaults, and then triggers the calculate button once.
 * Calculating re-reads both texts and derives three things: the due date as the last period plus
 * 280 days, adjusted by the cycle's difference from 28 and minus one; the days left until that
 * date; and the weeks and days elapsed since the last period. It writes these to the result views,
 * saves the inputs to preferences and posts an EventBus event. The date dialog and the cycle
 * picker only change the input texts, so results stay stale until calculate is pressed again.
 */
package com.android.scjkgj.activitys.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.LoopPickConfig;
import com.android.scjkgj.bean.schedule.ScheduleRulerEntity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.TimeUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.dialog.PickLoopView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DateOfBirthCalculatorActivity extends BaseActivity implements PickLoopView.PickLoopViewCallBackOne {
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tv_menstruation_final)
    TextView finalMenstruationTv; //末次月经
    @Bind(R.id.tv_period)
    TextView periodTv; //月经周期
    @Bind(R.id.btn_calculate)
    Button calculateBtn; //计算按钮

    @Bind(R.id.tv_year)
    TextView yearTv; //预产年
    @Bind(R.id.tv_month)
    TextView monthTv; //预产月
    @Bind(R.id.tv_day)
    TextView dayTv; //预产日
    @Bind(R.id.tv_days_birth)
    TextView daysBirthTv; //距产天数
    @Bind(R.id.tv_pregnant_day)
    TextView pregnantDayTv; //孕天
    @Bind(R.id.tv_pregnant_week)
    TextView pregnantWeekTv; //孕周

    /**
     * Shared by all three calculations to parse the last-period text, so that text must stay in
     * yyyy-MM-dd form.
     */
    private SimpleDateFormat dateSF = new SimpleDateFormat("yyyy-MM-dd");
    private ScheduleRulerEntity scheduleRulerEntity;
    private LoopPickConfig configPeriod;
    /**
     * Used whenever no cycle length is supplied. Its trailing 天 is stripped before parsing, like
     * any picker value.
     */
    private static final String DEFAULT_PERIOD = "28天";

    @Override
    public void initializeBefore() {
        initPeriodConfig();
    }

    /**
     * The picker has one column, and its selection comes back through onDataPicked because this
     * activity registers itself as the callback.
     */
    private void initPeriodConfig() {
        configPeriod = new LoopPickConfig();
        configPeriod.setLoopViewNum(1);

        List<String> listFirst = new ArrayList<>();
        int begin = 20;
        int end = 46;
        fillListData(listFirst, begin, end);
        configPeriod.setFirstList(listFirst);

        configPeriod.setCallBackOne(this);
    }

    /**
     * The lower bound is inclusive and the upper bound is exclusive, so the range 20 to 46 yields
     * 26 entries, from 20天 to 45天.
     */
    private void fillListData(List<String> list, int begin, int end) {
        String str = "";
        for (int i = begin; i < end; i++){
            str = String.valueOf(i)+"天";
            list.add(str);
        }
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("预产期计算器");
    }

    @Override
    public void initializeAfter() {
        // If the extra is present, its LMP is copied into the date view as given, and AMC becomes
        // the cycle with 天 appended. Without the extra, today's date and the 28-day default are
        // used.
        scheduleRulerEntity = (ScheduleRulerEntity) getIntent().getSerializableExtra("scheduleRulerEntity");
        if(scheduleRulerEntity != null) {
            String lmp = scheduleRulerEntity.getLMP();
            finalMenstruationTv.setText(lmp);
            String amc = scheduleRulerEntity.getAMC();
            if(!TextUtils.isEmpty(amc)) {
                periodTv.setText(amc + "天");
            } else {
                periodTv.setText(DEFAULT_PERIOD);
            }
        } else {
            finalMenstruationTv.setText(DateUtils.getCurrentDate("yyyy-MM-dd"));
            periodTv.setText(DEFAULT_PERIOD);
        }
        // Runs the calculate branch of onClick through the bound listener, so the result views are
        // filled as soon as the screen opens.
        calculateBtn.performClick();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_dateofbirth_calculator;
    }

    @OnClick({R.id.iv_left, R.id.tv_menstruation_final, R.id.tv_period, R.id.btn_calculate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_menstruation_final: //末次月经
                // The picker allows dates from January 1 of the previous year up to now. The
                // chosen date is checked before it replaces the current text.
                new TimePickerDialog.Builder()
                        .setTitleStringId("日期选择")
                        .setMaxMillseconds(new Date().getTime())
                        .setMinMillseconds(setMinSelectedMillionS())
                        .setThemeColor(-15878969)
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                String dateDefine = TimeUtils.getDateToYD(millseconds); //选定的日期
                                String periodStr = periodTv.getText().toString(); //选定的周期
                                // Strips the unit suffix so that, for example, 30天 becomes 30
                                // before it is parsed.
                                if(periodStr.endsWith("天") && (periodStr.length() > 0)) { //去掉“天”后缀
                                    periodStr = periodStr.substring(0, periodStr.length() - 1);
                                }

                                int periodInt = 0;
                                try {
                                     periodInt = Integer.parseInt(periodStr);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    periodInt = 28; //默认28天
                                }
                                // For example, a 30-day cycle gives offset 2 and days 282. That is
                                // the span isCorretForDate uses to decide whether the picked date
                                // is still acceptable. A rejected date leaves the text unchanged
                                // and shows a toast.
                                int offset = periodInt - 28; //周期和28日基准周期的偏差值
                                int days = 280 + offset; //距预产期天数
                                if(isCorretForDate(dateDefine, days)) {
                                    finalMenstruationTv.setText(dateDefine);
                                } else {
                                    ToastUtil.showMessage("您的预产期已经超过了！");
                                }
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_period: //月经周期
                // The picker reports the choice through onDataPicked, which writes the value into
                // periodTv.
                new PickLoopView(this, configPeriod);
                break;
            case R.id.btn_calculate:
                // All of the work below is synchronous, so the loading indicator wraps only these
                // calls.
                showLoading();
                String lmpDateDefine = finalMenstruationTv.getText().toString(); //末次月经
                String periodStr = periodTv.getText().toString(); //月经周期
                if(periodStr.endsWith("天") && (periodStr.length() > 0)) { //去掉“天”后缀
                    periodStr = periodStr.substring(0, periodStr.length() - 1);
                }
                //预产期
                int[] birthDate = onGetDateOfBirth(lmpDateDefine, periodStr);
                //预产年
                int birthYear = birthDate[0];
                yearTv.setText(String.valueOf(birthYear));
                //预产月
                int birthMonth = birthDate[1];
                monthTv.setText(String.valueOf(birthMonth));
                //预产日
                int birthDay = birthDate[2];
                dayTv.setText(String.valueOf(birthDay));
                //距产天数
                int daysOfBabyBirth = onGetDaysOfBabyBirth(lmpDateDefine, periodStr);
                daysBirthTv.setText(String.valueOf(daysOfBabyBirth));
                //孕周
                int[] pregnantWeeks = onGetGestationalWeeks(lmpDateDefine);
                int pregnantWeek = pregnantWeeks[0];
                pregnantWeekTv.setText(String.valueOf(pregnantWeek));
                //孕天
                int pregnantDay = pregnantWeeks[1];
                pregnantDayTv.setText(String.valueOf(pregnantDay));
                // Runs after the views are filled, so preferences and listeners receive the same
                // inputs and weeks that are shown on screen.
                refreshPregnantWeek(pregnantWeeks, lmpDateDefine, periodStr);
                hideLoading();
                break;
            default:
                break;
        }
    }

    private void refreshPregnantWeek(int[] pregnantWeeks, String finalMenstruationS, String menstruationPeriodS) {
        // Stores the cycle value after the 天 suffix has already been removed by the caller.
        PreferencesUtils.saveString(this, "finalMenstruationS", finalMenstruationS);
        PreferencesUtils.saveString(this, "menstruationPeriodS", menstruationPeriodS);

        EventBusEntity eventBusEntity = new EventBusEntity();
        eventBusEntity.setObject(pregnantWeeks);
        eventBusEntity.setType(7002);
        // The payload is the two-element array of weeks and remaining days, tagged with type 7002
        // so that subscribers can tell it apart from other EventBusEntity posts.
        EventBus.getDefault().post(eventBusEntity);
    }

    /**
     * 获取孕周
     * @param endDateStr
     * @return int[] 第一个记录孕周，第二个记录孕天
     */
    private int[] onGetGestationalWeeks(String endDateStr) {
        int days = 0;
        Date startDate = null;
        try {
            startDate = dateSF.parse(endDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date endDate = new Date(); //设定终点的日期为现在
        try {
            days = DateUtils.daysBetween(startDate, endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The day count is made inclusive before splitting. For example, 45 days between the dates
        // becomes 46, which returns 6 weeks and 4 days.
        ++days; //加上1天
        int remainder = days % 7;
        int weeks = days / 7;

        return new int[] {weeks, remainder};
    }

    /**
     * 获取距预产期天数
     * @param startDateStr
     * @param periodStr 月经周期
     * @return
     */
    private int onGetDaysOfBabyBirth(String startDateStr, String periodStr) {
        int days = 0; //记录天数
        Date startDate = null;
        try {
            startDate = dateSF.parse(startDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int offset = 0; //偏移量，实际上记录周期长度的偏离量
        try {
            offset = Integer.parseInt(periodStr) - 28;
        } catch (NumberFormatException e) {}
        Date endDate = new Date(); //设定终点的日期为现在
        try {
            days = DateUtils.daysBetween(startDate, endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ++days; //手动加上最后一天
        // Subtracts the inclusive days elapsed from the span adjusted for cycle length. For
        // example, a last period 100 days ago with a 30-day cycle gives 280 - 101 + 2 = 181. After
        // the due date has passed, the result is negative.
        return (280 - days) + offset;
    }

    /**
     * 根据开始的日期和计算的周期，得到预产期，存放在值为int数组中，year值为下标為0，month为1，day為2
     * @param startDateStr
     * @param periodStr
     * @return
     */
    private int[] onGetDateOfBirth(String startDateStr, String periodStr) {
        int periodInt = 28;
        Date startDate = null;
        try {
            startDate = dateSF.parse(startDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            periodInt = Integer.parseInt(periodStr);
        } catch (NumberFormatException e) {}
        // A cycle that cannot be parsed keeps the initial 28, so the offset is 0.
        int offset = periodInt - 28; //偏移量，实际上记录周期长度的偏离量
        Calendar calendar = Calendar.getInstance();
        if(startDate != null) { //日期无法解析时以今天为起点
            calendar.setTime(startDate);
        }
        //将末次月经的偏移量通过下面的代码加上
        calendar.add(Calendar.DAY_OF_MONTH, 280 + offset - 1); //由于开始就有一天，所以这里就少了1天，实际上应该减去1天的
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; //月份从0开始，需手动加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new int[] {year, month, day};
    }

    private long setMinSelectedMillionS() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);

        calendar.add(Calendar.YEAR, -1); //前移一年
        int year = calendar.get(Calendar.YEAR);
        // This sets only the year, month and day, so the lower limit is January 1 of last year at
        // the current time of day.
        calendar.set(year, 0, 1); //定义日期为年初

        Date date2 = calendar.getTime();
        return date2.getTime();
    }

    /**
     * 得到时间与设定时间的天数之差，判断新时间是否在设定日期之内
     * @param startTimeStr
     * @param dateLimit 日期之间的天数差
     * @return true表示在设定日期内
     */
    private boolean isCorretForDate(String startTimeStr, int dateLimit) {
        String endTimeStr = "";
        try {
            endTimeStr = DateUtils.delayDaysBasedOnCurrent(new Date(), dateLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The end date is computed from today shifted by dateLimit days, and the picked date is
        // then compared against it.
        return DateUtils.judgeDateBefore(endTimeStr, startTimeStr);
    }

    @Override
    public void onDataPicked(String string) {
        periodTv.setText(string);
    }
}
