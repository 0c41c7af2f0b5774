/*
 * Sport screen that shows today's step count, an energy wave filled by calories burned against a
 * target, a per-weekday exercise plan, a step chart and wristband status. createViews sets the
 * views up in order and starts two data paths: an HTTP request for the exercise plan, whose
 * response sets advice and hasPingguResult, fills the wave and builds dayAdvices for the weekday
 * tabs; and SportsController requests, whose results come back through the public onGet...Suc/Fail
 * methods to drive the chart and step goal. EventBus events delivered to onEventMainThread update
 * steps, wristband state and heart rate. Step totals are sent to the controller on every pause and
 * resume.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.SportsController;
import com.android.scjkgj.activitys.healthmanage.step.UpdateUiCallBack;
import com.android.scjkgj.activitys.healthmanage.step.widget.DrawStarsUtil;
import com.android.scjkgj.activitys.healthmanage.step.widget.ValueFormatter;
import com.android.scjkgj.activitys.healthmanage.step.widget.XAxisValueFormatter;
import com.android.scjkgj.activitys.healthmanage.yanshi.step.service.StepService;
import com.android.scjkgj.utils.SharedPreferencesUtils;
import com.android.scjkgj.activitys.sport.AddSportReportActivity;
import com.android.scjkgj.activitys.sport.HandRingUtil;
import com.android.scjkgj.activitys.sport.SportReportActivity;
import com.android.scjkgj.base.ActivityManager;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.EventBusEntity;
import com.android.scjkgj.bean.HealthManager.DaySteps;
import com.android.scjkgj.bean.NewsListEntity;
import com.android.scjkgj.bean.sport.SportAdviceResponse;
import com.android.scjkgj.bean.sport.SportDayAdvice;
import com.android.scjkgj.http.constants.HmpGlobal;
import com.android.scjkgj.http.errparse.JsonErrParseUtils;
import com.android.scjkgj.response.healthmanage.LastRecordsResponse;
import com.android.scjkgj.response.healthmanage.TargetCALResponse;
import com.android.scjkgj.response.healthmanage.TargetStepsResponse;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.QDzy;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.utils.WaveHelper;
import com.android.scjkgj.widget.CommomDialog;
import com.android.scjkgj.widget.FlipAnimation.FlipHorizontalToAnimation;
import com.android.scjkgj.widget.WaveView;
import com.android.scjkgj.widget.ratingbar.FineRatingView;
import com.android.scjkgj.widget.rotate.Rotate3dAnimation2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.jalvovia.lib.GsonUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SportActivity extends BaseActivity implements OnChartGestureListener, OnChartValueSelectedListener {

    /**
     * Starting wave level used by startWaveView before any calorie data exists; a later plan
     * response or report result replaces the WaveHelper with a computed level.
     */
    private float rate = 0.5f;

    private int frontWaveColor;
    private int behindWaveColor;

    private WaveHelper mWaveHelper;
    private int bgColor;

    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView rightTv;

    @Bind(R.id.lv_listview_data)
    LinearLayout listView;

    @Bind(R.id.tv_hbrate)
    TextView tvHBRate;

    @Bind(R.id.tv_weight)
    TextView tvWeight;

    @Bind(R.id.tv_steps)
    TextView tvSteps;

    @Bind(R.id.ratingBar)
    FineRatingView rateView;

    private float upLimite;
    private float lowLimite;

    @Bind(R.id.layout_advice)
    LinearLayout adviceLayout;

    @Bind(R.id.tablayout)
    TabLayout tabLayout;

    private List<SportDayAdvice> dayAdvices;

    @Bind(R.id.wv_energy)
    WaveView waveViewEnergy;

    @Bind(R.id.layout_energy)
    FrameLayout waveLayoutEnergy;

    @Bind(R.id.chart_view)
    LineChart lineChart;


    @Bind(R.id.tv_sport_report)
    TextView tvSR;

    @Bind(R.id.tv_pressure_period)
    TextView targetView;

    @Bind(R.id.tv_xiaohao)
    TextView xiaohaoTv;

    @Bind(R.id.tv_sportTip)
    TextView tvSportTip;

    @Bind(R.id.tv_jieduan)
    TextView jieduanTv;

    @Bind(R.id.tv_addreport)
    TextView tvAddReport;

    /**
     * Used directly as a tab index into the seven weekday tabs and as the position passed to
     * addAdvice, so it has to fall within 0 to 6.
     */
    private int curWeekDay;//当前时间是一周内的第几天

    private DrawStarsUtil drawStarsUtil;

    @Bind(R.id.tv_handring_conn)
    TextView tvHandRingConn;

    private String totalKal;

    /**
     * Becomes true only after a plan response parses to a non-null object; it controls whether the
     * plan sections are visible and whether the add-report button opens the report screen.
     */
    private boolean hasPingguResult;

    @Override
    public void initializeBefore() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_sport;
    }

    private String phoneNum;

    private int age;
    private int weight;
    private int pressureLevel;
    /**
     * Order matters here: dates and steps are set before any UI uses them, sportsController is
     * created before getLast7Steps calls it, and updateBtnState runs last so the plan sections
     * stay hidden until the asynchronous plan response arrives.
     */
    @Override
    public void createViews(Bundle savedInstanceState) {
        curWeekDay = DateUtils.getWeekDay();
        titleTv.setText("运动");

        nowDate = new Date();
        currentDate = nowDate;
        nowDateShort = DateUtils.getCurrentDate("yyyyMMdd");
        currentDateShort = nowDateShort;
        initPersonData();
        startStepService();

        // Shows the stored step count at once; live counts come later through step events handled
        // in onEventMainThread.
        curSteps = CommonUtils.getTodaySteps();
        updateUI(curSteps);
        initWave();
        // The controller gets this activity so it can report results through the onGet...Suc/Fail
        // callbacks at the end of the class.
        sportsController = new SportsController(this);
        showChart();
        getLast7Steps();

        ActivityManager.getInstance().addActivity(this);
        initSportAdvice();
        initHandRing();
        initSportReport();
        updateBtnState();
    }


    /**
     * The report list screen is opened with a plain listener set here, not through the ButterKnife
     * binder.
     */
    private void initSportReport() {
        tvSR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportActivity.this, SportReportActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * A wristband search is started, then the label reflects whether a device is already
     * connected; later changes arrive as type-7011 events.
     */
    private void initHandRing() {
        HandRingUtil.getInstance().searchRing();
        if (HandRingUtil.getInstance().isDeviceConnected()) {
            updateHandRingState(DeviceConnectState.CONNECTED_SUCCESS.ordinal());
        } else {
            updateHandRingState(DeviceConnectState.UNKNOWN.ordinal());
        }

    }

    /**
     * state is compared with the ordinal of DeviceConnectState values; any number other than
     * CONNECTED_SUCCESS's ordinal shows the not-connected text.
     */
    private void updateHandRingState(int state) {
        if (state == DeviceConnectState.CONNECTED_SUCCESS.ordinal()) {
            tvHandRingConn.setText("MAMBO2 已连接");
        } else {
            tvHandRingConn.setText("MAMBO2 未连接(请先打开蓝牙)");
        }
    }

    /**
     * Wristband steps write to the same tvSteps label that updateUI uses, so whichever source
     * updates last is what the user sees.
     */
    private void updateHandRingSteps(int steps) {
        LogJKGJUtils.e("zzq updateHandRingSteps ui steps=" + steps);

        tvSteps.setText(steps + "");
    }

    private void updateHandRingHeartRate(int hbs) {
        LogJKGJUtils.e("zzq updateHandRingHeartRate ui  hbs=" + hbs);

        tvHBRate.setText(hbs + "");
    }

    /**
     * Tabs are added Monday to Sunday, so tab position 0 is Monday, and addAdvice turns position p
     * into weekday string p+1.
     */
    private void initSportAdvice() {
        tabLayout.addTab(tabLayout.newTab().setText("周一"));
        tabLayout.addTab(tabLayout.newTab().setText("周二"));
        tabLayout.addTab(tabLayout.newTab().setText("周三"));
        tabLayout.addTab(tabLayout.newTab().setText("周四"));
        tabLayout.addTab(tabLayout.newTab().setText("周五"));
        tabLayout.addTab(tabLayout.newTab().setText("周六"));
        tabLayout.addTab(tabLayout.newTab().setText("周日"));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override   //position:[0-6]
            public void onTabSelected(TabLayout.Tab tab) {
                LogJKGJUtils.e("tab.getPosition() = " + tab.getPosition());
                addAdvice(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting today's tab fires onTabSelected, but addAdvice returns early at that point
        // because dayAdvices is still null; analyseAdvices later renders the same day once the
        // plan arrives.
        tabLayout.getTabAt(curWeekDay).select();

        getSportAdvice();


    }

    private SportAdviceResponse advice;
    /**
     * The personId sent to the server is derived from the stored idCard value through
     * QDzy.getGUID. A loading indicator covers the request, and onError only logs, so a failed
     * request leaves the screen in the no-assessment state.
     */
    private void getSportAdvice() {
        String mPerson = PreferencesUtils.getStringValues(this, "idCard");
        String guid = QDzy.getGUID(mPerson);
        OkHttpUtils.get()
                .url(HmpGlobal.URL_CHUFANG)
                .addParams("personId", guid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogJKGJUtils.e("zzq 运动建议获取失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogJKGJUtils.i("zzq get sport advice suc-------------");
                        LogJKGJUtils.e("zzq 运动建议获取成功");
                        SportAdviceResponse adviceResponse = (SportAdviceResponse) GsonUtils.fromJsonString(response, SportAdviceResponse.class);

                        // A response that parses to null goes to the JSON error parser instead,
                        // and hasPingguResult stays false.
                        if (adviceResponse != null) {
                            advice = adviceResponse;
                            hasPingguResult = true;
                            updateBtnState();

                            // advice and hasPingguResult are already set before this block, so a
                            // number-format failure here skips the wave, stage, weight and daily
                            // plan updates but still leaves the plan sections visible.
                            try {
                                totalKal = advice.getTotalKcals();
                                xiaohaoTv.setText(totalKal);
                                String muKcal = advice.getAerobicExerciseEnergy();
                                targetView.setText("目标值:" + muKcal);
                                // The parsed target becomes the shared divisor that
                                // onActivityResult also uses for later calorie results.
                                muBiaoKcal = Float.parseFloat(muKcal);
                                // Percent is calories burned over the target; for example, a total
                                // of "150" against a target of "300" gives 0.5. A non-integer
                                // total throws NumberFormatException and jumps to the catch.
                                float percent = Integer.parseInt(totalKal) / (float)muBiaoKcal;
                                LogJKGJUtils.e("zzq percent = " + percent );
                                // The level is held just under full, so a total of 450 against a
                                // target of 300 (1.5) draws as 0.999.
                                if (percent >= 1.0f) percent = 0.999f;
                                mWaveHelper = new WaveHelper(waveViewEnergy, percent);
                                mWaveHelper.start();
                                jieduanTv.setText("(第"+advice.getWeekTimes()+"阶段)");
                                tvWeight.setText(advice.getEvaluateWeight());
                                // The evaluated weight is also stored through
                                // SharedPreferencesUtils, besides being shown.
                                SharedPreferencesUtils.getInstance().saveWeight(advice.getEvaluateWeight());

                                analyseAdvices(advice);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else {
                            JsonErrParseUtils jsonErr = JsonErrParseUtils.builder().build();
                            jsonErr.parse(response);
                            LogJKGJUtils.e("zzq 运动建议获取失败");
                        }
                    }
                });
    }

    private float muBiaoKcal = 100;
    /**
     * Each of the three arrangement strings is split on ";" and every piece becomes one
     * SportDayAdvice tagged with its kind; for example, "1;3;5" yields three entries. Java's split
     * drops trailing empty pieces, so a value of ";" adds nothing, and a null or empty string is
     * skipped.
     */
    private void analyseAdvices(SportAdviceResponse advice) {
        dayAdvices = new ArrayList<>();
        if (advice.getAerobicExerciseArrange() != null ) {
            String aer = advice.getAerobicExerciseArrange();
            if (!TextUtils.isEmpty(aer)) {
                String[] propDic = aer.split(";");
                if (propDic != null && propDic.length > 0) {
                    for (String dayStr : propDic) {
                        SportDayAdvice advice1 = new SportDayAdvice(YOUYANG, dayStr);
                        dayAdvices.add(advice1);
                    }
                }
            }
        }

        if (advice.getStrengthTrainingArrange() != null ) {
            String str = advice.getStrengthTrainingArrange();
            if (!TextUtils.isEmpty(str)) {
                String[] propDic = str.split(";");
                if (propDic != null && propDic.length > 0) {
                    for (String dayStr : propDic) {
                        SportDayAdvice advice1 = new SportDayAdvice(LILIANG, dayStr);
                        dayAdvices.add(advice1);
                    }
                }
            }
        }

        if (advice.getFlexibilityTrainingArrange() != null ) {
            String str = advice.getFlexibilityTrainingArrange();
            if (!TextUtils.isEmpty(str)) {
                String[] propDic = str.split(";");
                if (propDic != null && propDic.length > 0) {
                    for (String dayStr : propDic) {
                        SportDayAdvice advice1 = new SportDayAdvice(ROUREN, dayStr);
                        dayAdvices.add(advice1);
                    }
                }
            }
        }

        // Shows today's entries as soon as the list is rebuilt, without waiting for a tab change.
        addAdvice(curWeekDay);
    }

    /**
     * Type tags stored in each SportDayAdvice; addAdvice maps each tag to a title, a mode text and
     * the matching set of detail fields from advice.
     */
    private final int YOUYANG = 0;
    private final int LILIANG = 1;
    private final int ROUREN = 2;

    /**
     * position 2 gives weekDay "3", and only entries whose getWeekday() equals "3" are inflated.
     * Before any plan arrives, dayAdvices is null and the method returns after clearing the
     * container.
     */
    private void addAdvice(int position) {//这里就是每次择时添加一个item
        // Clearing first keeps items from earlier tab selections from piling up.
        listView.removeAllViews();

        String weekDay = position + 1 + "";

        if (TextUtils.isEmpty(weekDay)) return;
        if (dayAdvices == null) return;

        for (final SportDayAdvice dayAdvice : dayAdvices) {
            if (dayAdvice.getWeekday().equals(weekDay)) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_sport_advice,
                    null, false);
                TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                if (dayAdvice.getType() == YOUYANG) tvType.setText("有氧运动");
                else if (dayAdvice.getType() == LILIANG) tvType.setText("力量练习");
                else if (dayAdvice.getType() == ROUREN) tvType.setText("柔韧性练习");

                TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                // The description comes from the plan-wide mode text for that type, not from the
                // per-day string, so all entries of one type show the same text.
                if (dayAdvice.getType() == YOUYANG) tvDesc.setText(advice.getAerobicExerciseMode());
                else if (dayAdvice.getType() == LILIANG) tvDesc.setText(advice.getStrengthTrainingMode());
                else if (dayAdvice.getType() == ROUREN) tvDesc.setText(advice.getFlexibilityTrainingMode());

                TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
                // The detail message is built when the user taps, from the advice field as it is
                // at that moment, and is shown in a dialog that only closes.
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String message = "";
                        if (dayAdvice.getType() == YOUYANG) {
                            message = "运动强度:运动中的心率控制在" + advice.getAerobicExerciseIntensity() + "次/分钟\r\n" +
                                    "能耗目标:" + advice.getAerobicExerciseEnergy() + "千卡/天\r\n" +
                                    "建议:运动前后应各安排5~10分钟的热身和放松活动，活动的内容均由轻度有氧运动和柔韧性练习组成。";
                        } else if (dayAdvice.getType() == LILIANG) {

                            message = "重复次数:每个动作重复做" + advice.getStrengthTrainingRepeat() + "次为1组，完成" + advice.getStrengthTrainingGroup()
                                    +"组\r\n"+
                                    "能耗目标:" + advice.getStrengthTrainingIntensity() +"\r\n" +
                                    "建议:力量练习前后也应各安排5~10分钟的热身和放松活动";

                        } else if (dayAdvice.getType() == ROUREN) {
                            message = "重复次数:每个动作重复拉伸" + advice.getFlexibilityTrainingRepeat() +
                                    "次，每次持续" + advice.getFlexibilityTrainingContinued() + "秒\r\n" +
                                    "运动强度:" + advice.getFlexibilityTrainingIntensity() + "\r\n" +
                                    "建议:将柔韧性练习作为热身活动或放松活动的一部分进行。";
                        }
                        new CommomDialog(SportActivity.this, message, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        })
                                .setTitle("详细信息")
                                .setPositiveButton("知道了")
                                .show();
                    }
                });
                listView.addView(view);
            }
        }

        // When no entry matches the selected day, a placeholder layout is shown instead of an
        // empty container.
        if (listView.getChildCount() == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_advice_none,
                    null, false);
            listView.addView(view);
        }

        // Visibility follows hasPingguResult again here because each tab switch reaches this
        // method.
        if (hasPingguResult) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Before an assessment result exists, the button text changes and the tabs, advice block and
     * list are hidden; onClick checks the same flag.
     */
    private void updateBtnState() {
        if (hasPingguResult) {
            tvAddReport.setText("添加运动日志");
            adviceLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tvAddReport.setText("您还没有做评估");
            adviceLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }



    private Date currentDate;
    private Date nowDate;
    private String currentDateShort;
    private String nowDateShort;

    private int curSteps;
    /**
     * Target calorie text shown by updateTarget; it stays as a string and is not used in the wave
     * calculation.
     */
    private String currentGoal = "0.0";
    /**
     * Step goal sent with every commitSportRecord call; it stays at 5000 until onGetTargetStepsSuc
     * replaces it with the server value.
     */
    private int currentGoalSteps = 5000;

    private final int FRESHTIME = 60000;

    private SportsController sportsController;
    private ArrayList<NewsListEntity> sportItems = new ArrayList<NewsListEntity>();


    /**
     * The three colours are read before startWaveView because it passes them to the wave view.
     */
    private void initWave() {
        behindWaveColor = getResources().getColor(R.color.waveview_behind_low);
        frontWaveColor = getResources().getColor(R.color.waveview_front_low);
        bgColor = getResources().getColor(R.color.waveview_bg_low);
        startWaveView();
    }

    private void startWaveView() {
        waveViewEnergy.setShapeType(WaveView.ShapeType.CIRCLE);
        waveViewEnergy.setBorder(0, getResources().getColor(R.color.white));
        waveViewEnergy.setWaveColor(behindWaveColor, frontWaveColor, bgColor);
        waveViewEnergy.enableOutDots();
        // Tapping the wave turns it in 3D, and tapping the tip text flips back to the wave layout,
        // so the two views act as front and back of one card.
        waveLayoutEnergy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateOnYCoordinate();
            }
        });
        tvSportTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlipHorizontalToAnimation annimation = new FlipHorizontalToAnimation(tvSportTip);
                annimation.setFlipToView(waveLayoutEnergy)
                        .setInterpolator(new LinearInterpolator())
                        .animate();
            }
        });
        mWaveHelper = new WaveHelper(waveViewEnergy, rate);  //设置水波的起始高度
        mWaveHelper.start();
    }

    /**
     * Pause and resume both send the current goal and step count, so the record is refreshed each
     * time the screen leaves or returns; this relies on sportsController having been created in
     * createViews.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (currentGoalSteps != 0)
            sportsController.commitSportRecord(currentGoalSteps, curSteps);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (currentGoalSteps != 0)
            sportsController.commitSportRecord(currentGoalSteps, curSteps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in onClick when opening the add-report screen, and the
        // result carries the new calorie total under "KCAL".
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                String totalKal = data.getStringExtra("KCAL");
                LogJKGJUtils.e("zzq totalKal = " + totalKal);
                if (!TextUtils.isEmpty(totalKal)) {
                    xiaohaoTv.setText(totalKal);
                    // This divides by muBiaoKcal, which is still 100 if no plan has arrived yet;
                    // for example, "50" gives 0.5, otherwise the server target is used.
                    float percent = Integer.parseInt(totalKal) / (float)muBiaoKcal;
                    LogJKGJUtils.e("zzq percent = " + percent );
                    if (percent >= 1.0f) percent = 0.999f;
                    mWaveHelper = new WaveHelper(waveViewEnergy, percent);
                    mWaveHelper.start();
                }
            }
        }
    }

    /**
     * Despite the name, three requests go out: the step goal, the last 5 step records and the
     * calorie target; each result arrives asynchronously through the controller callbacks.
     */
    private void getLast7Steps() {
        sportsController.getTargetSteps();
        sportsController.getLastRecordSteps(5);
        sportsController.getTargetCal();
    }

    /**
     * The pivot is the layout's centre; for a 300 by 200 layout it is (150, 100), and the view
     * turns from 0 to 180 degrees over one second.
     */
    private void rotateOnYCoordinate() {
        final float centerX = waveLayoutEnergy.getWidth() / 2.0f;
        final float centerY = waveLayoutEnergy.getHeight() / 2.0f;
        //构建3D旋转动画对象，旋转角度为0到180度
        Rotate3dAnimation2 rotation = new Rotate3dAnimation2(this, 0, 180, centerX, centerY, 20.0f, false);
        //动画持续时间，单位：ms
        rotation.setDuration(1000);
        waveLayoutEnergy.startAnimation(rotation);
    }

    /**
     * The stored "name" value is decrypted into phoneNum; if decryption throws, the stack trace is
     * printed and phoneNum stays null.
     */
    private void initPersonData(){
        String mPerson = PreferencesUtils.getStringValues(this, "name");
        try {
            phoneNum = AES.Decrypt(mPerson, "YOUR_AES_KEY_16B");
        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * The service is only started here; binding would go through conn, which is what registers the
     * step callback.
     */
    private void startStepService() {
        Intent stepServiceIntent = new Intent(this, StepService.class);
        startService(stepServiceIntent);
        LogJKGJUtils.i("setup step service zzq ");
    }

    private boolean isBind = false;
    private int lastSteps = 0;
    /**
     * When bound, this registers a callback on the step service that posts a type-5002 event only
     * when the count changes; lastSteps suppresses repeats, so 120 followed by 120 posts once.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService stepService = ((StepService.StepBinder) service).getService();
            String planWalk_QTY = (String) SharedPreferencesUtils.getInstance().getParam("planWalk_QTY", "7000");
            LogJKGJUtils.i("zzq steps= " + StepService.getStepCount());

            stepService.registerCallback(new UpdateUiCallBack(){
                @Override
                public void updateUi(int stepCount) {
                    if (lastSteps != stepCount) {
                        // 5002: step count event
                        CommonUtils.postEventValue(5002, stepCount);
                        lastSteps = stepCount;
                    }
                    LogJKGJUtils.i("zzq steps now = " + stepCount);

                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Subscribe
    @Override
    public void onEventMainThread(Object o) {
        if (o instanceof EventBusEntity) {
            EventBusEntity entiti = (EventBusEntity) o;
            if (entiti.getType() == 5002) {
                Integer steps = (Integer) entiti.getObject();
                // curSteps is kept as well as shown, because onPause and onResume send it to the
                // controller.
                curSteps = steps;
                LogJKGJUtils.e("zzq sportsFragment got step=" + curSteps);
                updateUI(curSteps);
            } else if (entiti.getType() == 7011) {
                int state = (Integer)entiti.getObject();
                updateHandRingState(state);
            } else if (entiti.getType() == 7009) {
                int steps = (Integer)entiti.getObject();
                LogJKGJUtils.e("zzq HANDRING_WALK_STEPS got steps=" + steps);
                updateHandRingSteps(steps);
            } else if (entiti.getType() == 7010) {
                int hbs = (Integer)entiti.getObject();
                LogJKGJUtils.e("zzq HANDRING_HEART_RATE got hbs=" + hbs);
                updateHandRingHeartRate(hbs);
            }


        }
    }

    private void updateUI(Integer steps) {
        tvSteps.setText(steps + "");
    }

    @OnClick(R.id.iv_desc)
    public void showDesc(){
        // Without a plan response there is no text to show, so a toast replaces the dialog.
        if (advice == null) {
            ToastUtil.showMessage("暂无运动建议");
            return;
        }
        String warning = advice.getAttention();
        Spanned result;
        // The flags overload of Html.fromHtml exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(warning,Html.FROM_HTML_MODE_LEGACY,null,null);
        } else {
            result = Html.fromHtml(warning);
        }


        // toString keeps only the text of the parsed HTML, so the dialog shows it without styling
        // after the description.
        String message = advice.getDescription() + "\n\n" + result.toString();
        new CommomDialog(SportActivity.this, message, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        })
                .setTitle("运动提示")
                .setPositiveButton("知道了")
                .show();
    }

    @OnClick({R.id.ivRight, R.id.iv_left, R.id.tv_addreport})
    public void onClick(View view) {
        // Clicks from the three ids bound in the binder arrive here; only the back arrow and the
        // add-report button have cases.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_addreport:
                if (hasPingguResult) {
                    // Even with the flag set, the report screen needs advice for its ID extra, so
                    // a missing plan does nothing.
                    if (advice == null) return;
                    startActivityForResult(new Intent(this, AddSportReportActivity.class)
                        .putExtra("ID", advice.getId()), 1001);
                } else {
                    ToastUtil.showMessage("您未做评估,没有运动方案");
                }
                break;
        }
    }


    private boolean isLocked;

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }

    /**
     * Touch is enabled while drag and scale are off, so taps mainly reach onValueSelected. The
     * left axis is fixed at 0 to 20000 steps whatever the data.
     */
    private void showChart() {
        lineChart.setOnChartGestureListener(this);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setDrawGridBackground(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        // disable scaling
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(true);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // timeDatas is still empty here; setData fills it and installs a new formatter once
        // records arrive.
        xAxis.setValueFormatter(new XAxisValueFormatter(timeDatas));
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setAxisMaximum(20000f);
        leftAxis.setAxisMinimum(0f);   //y轴最小值零
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.animateX(500);
        lineChart.getLegend().setEnabled(false);
        lineChart.invalidate();
    }

    //设置节点显示的图片
    private void setData(ArrayList<DaySteps> lastSteps, float max) {
        // Each record becomes one point with x set to its index and y set to its step count; the
        // string must be numeric or parseInt throws.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < lastSteps.size(); i++) {
            int b = Integer.parseInt(lastSteps.get(i).getSteps());
            // The date goes into timeDatas at the same index, so the x-axis formatter can label
            // point i with record i's date.
            timeDatas[i] = lastSteps.get(i).getDate();
            values.add(new Entry(i, b, getResources().getDrawable(R.drawable.ic_fullstar)));
        }

        XAxis xAxis = lineChart.getXAxis();
        // The true flag forces exactly five labels on each axis, matching the five records
        // requested in getLast7Steps.
        xAxis.setLabelCount(5, true);
        xAxis.setValueFormatter(new XAxisValueFormatter(timeDatas));
        xAxis.setAvoidFirstLastClipping(true);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setLabelCount(5, true);

        // An existing data set is updated in place so its styling is kept; only the first load
        // builds and styles a new one.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {//有就刷新
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {//没有就重新建
            LineDataSet set1 = new LineDataSet(values, " ");
            set1.setDrawValues(false);
            set1.setDrawIcons(false);
//     设置折线的显示模式为贝塞尔曲线的模式
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // 线
            set1.setColor(Color.parseColor("#fead58"));
            set1.setCircleColor(Color.parseColor("#fead58"));
            set1.setLineWidth(2f);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(false);
            // 字
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);

            set1.setFillColor(Color.BLACK);
            set1.setValueFormatter(new ValueFormatter());
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData lineData = new LineData(dataSets);
            lineData.setValueFormatter(new ValueFormatter());
            lineChart.setData(lineData);
            lineChart.notifyDataSetChanged();
        }
    }

    private String[] stepDatas = new String[7];
    private String[] timeDatas = new String[7];


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed; the screen closes unless isLocked is true. Other keys return
        // false here instead of going through the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isLocked) {
                finish();
            }
            return true;
        }
        return false;
    }
    /**
     * Stops wristband heart-rate sync, removes this activity from EventBus and from
     * ActivityManager, which createViews added it to.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandRingUtil.getInstance().stopHRDataSync();
        EventBus.getDefault().unregister(this);
        ActivityManager.getInstance().finishActivity(this);
    }





    @Override
    public void initializeAfter() {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The selected point's y is truncated to an int and shown as steps; a value of 3456.0
        // shows as "3456步".
        ToastUtil.showMessage((int)e.getY() + "步");

    }

    @Override
    public void onNothingSelected() {

    }

    //-----------------view controller--------------------------------------
    public void onGetLastStepsSuc(LastRecordsResponse res) {
        // The records body goes straight to setData; a null response leaves the chart showing its
        // no-data text.
        if (res != null) {
            res.getBody();
            setData(res.getBody(), 20000f);
        }
    }

    /**
     * The new step goal is sent immediately with the current step count, without waiting for the
     * next pause or resume.
     */
    public void onGetTargetStepsSuc(TargetStepsResponse res) {
        if (res != null) {
            currentGoalSteps = res.getBody();
            sportsController.commitSportRecord(currentGoalSteps, curSteps);
        }
    }

    /**
     * This writes to targetView, the same label the plan response fills, so whichever result
     * arrives last sets the target text.
     */
    private void updateTarget() {
        targetView.setText("目标值：" + currentGoal);
    }

    public void onGetTargetCALSuc(TargetCALResponse res) {
        if (res != null) {
            currentGoal = res.getBody();
            updateTarget();
        }
    }

    /**
     * A failed records request leaves the chart empty, and the two other failure handlers only
     * log.
     */
    public void onGetLastStepsFail() { }

    public void onGetTargetCALFail() { LogJKGJUtils.i("onGetTargetCALFail zzq ");}

    public void onGetTargetStepsFail() { LogJKGJUtils.i("onGetTargetStepsFail zzq ");}

}
