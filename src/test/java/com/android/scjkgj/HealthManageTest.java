/*
 * Robolectric tests for the app's health-management screens: the hub's diet and monitoring tabs,
 * medication and blood-pressure reminders, sport and step counting, evaluation reports,
 * prescriptions, the external ECG module, the demo plan, stored push messages and the reward
 * screen. Each test signs up a fresh user through the base class, seeds data on the test server
 * where it needs to, and then drives the screens through clicks, dialogs and activity results.
 * Each helper clicks a view and then picks up the activity or dialog that the click opened. A fake
 * calendar provider keeps every event the reminders insert, so the tests can check their times.
 * That provider's state is static, so the @Before method resets it and registers it again before
 * each test.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.content.pm.PackageInfo;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.scjkgj.activitys.healthmanage.EcgManager;
import com.android.scjkgj.activitys.healthmanage.SportActivity;
import com.android.scjkgj.activitys.healthmanage.yanshi.YanhuaActivity;
import com.android.scjkgj.activitys.healthmanage.yanshi.YongyaoTipDialog;
import com.android.scjkgj.activitys.healthmanage.yanshi.step.service.StepService;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.widget.dialog.SelMemDialog;
import com.android.scjkgj.widget.wheelview.LoopView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.zkk.view.rulerview.RulerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health management (hub, diet, medication and monitoring reminders, sport, steps,
 * evaluation, prescriptions, ECG, demo screens, push store).
 */
public class HealthManageTest extends AppTestCase {

    /** The system calendar (absent under Robolectric): keeps the events the app inserts. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static so the assertions can read what the app inserted. It is shared by all tests, so
         * calendar() must clear it first.
         */
        static final List<ContentValues> events = new ArrayList<>();
        /**
         * Next row id handed out by insert. It also acts as a flag: while it is still 1, nothing
         * has been inserted.
         */
        static long next = 1;

        @Override
        public boolean onCreate() {
            // Reporting success lets Robolectric finish setting up the provider.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query gets a cursor with these three columns, even when it has no rows.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "account_name", "account_type"});
            // A calendar row exists only after at least one insert. The first query for calendars
            // therefore finds none; after any insert it finds one local calendar with id 1.
            if (uri.getPath().startsWith("/calendars") && next > 1) {
                c.addRow(new Object[]{1L, "jkgj", "LOCAL"});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // Only inserts under /events are recorded, so the asserted events list holds reminder
            // events and nothing else.
            if (uri.getPath().startsWith("/events")) {
                events.add(v);
            }
            // Each insert gets a fresh id. The first returns the URI with "/1" appended and leaves
            // next at 2, which makes later calendar queries return a row.
            return Uri.withAppendedPath(uri, String.valueOf(next++));
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // Every delete reports one row removed, whatever the selection, so deleting a
            // reminder's events never looks like a failure.
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            // Updates are accepted but report that no rows changed.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }
    }

    /**
     * Runs before every test, so no test sees events or ids left over from another.
     */
    @Before
    public void calendar() throws Exception {
        CalendarProvider.events.clear();
        CalendarProvider.next = 1;
        // Registered under the system calendar's authority, so the app's calendar URIs resolve to
        // this provider.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
    }


    /** Signed in and bound; the main screen once it holds the health-platform token and the ID card. */
    private static MainActivity home(String phone, String name, String idCard) throws Exception {
        // Creates the account with this phone, name and ID card, then opens the main screen.
        newUser(phone, name, idCard);
        MainActivity main = launch(MainActivity.class);
        // Waits until both the health-platform token and the ID card are saved in preferences.
        // Screens opened before then could send requests without them.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "access_token_health").isEmpty()
                && !PreferencesUtils.getStringValues(main, "idCard").isEmpty());
        return main;
    }

    /** Home, 健康管理: the hub. */
    private static Activity hub(MainActivity main) {
        // next(main) is expected to return the activity that this click starts.
        click(main, R.id.tv_home_manage);
        return next(main);
    }

    /** Home, 健康计划, then its title bar's 演示: the demo evaluation screen. */
    private static Activity demo(MainActivity main) {
        // Two hops: the health-plan screen first, then its title bar's right button opens the
        // demo.
        click(main, R.id.rlyt_jiankangjihua);
        Activity plan = next(main);
        click(plan, R.id.tvRight);
        return next(plan);
    }

    /** Clicks the row of the demo plan's task with this title on that day. */
    private static void task(Activity demo, String day, String title) {
        // Only rows laid out as children are searched, so the day must be on screen.
        RecyclerView plan = (RecyclerView) demo.findViewById(R.id.recyclerView_healthplan);
        // A row counts as the day's row when any text in the whole row contains the day label. Its
        // task list is then searched child by child for the title.
        for (int i = 0; i < plan.getChildCount(); i++) {
            ViewGroup tasks = (ViewGroup) plan.getChildAt(i).findViewById(R.id.llyt_fa_task);
            if (texts(plan.getChildAt(i)).contains(day)) {
                for (int j = 0; j < tasks.getChildCount(); j++) {
                    if (texts(tasks.getChildAt(j)).contains(title)) {
                        // The click's effects are run on the main looper before returning, so
                        // callers can check them at once.
                        tasks.getChildAt(j).performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
        }
        // Reached when no visible row matches both the day and the title.
        throw new AssertionError("no task " + title + " on " + day);
    }

    /** Hands the finished child's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // The child must already be finishing, so its result code and data are final.
        assertTrue(child.isFinishing());
        // Sends the child's own start intent back with its result, as the framework would deliver
        // it to onActivityResult of the parent.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets anything the parent posts while handling the result run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the open date/time picker at today + days, hour:minute. */
    private static void pick(int days, int hour, int minute) {
        // Assumes the newest dialog is the picker the last click opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date is today shifted by days, so pick(13, 0, 0) selects the day 13 days from now.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePicker date = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // A dialog may hold only a date or only a time picker. A missing one is skipped, so one
        // helper serves both kinds.
        if (date != null) {
            // Calendar months start at 0, as DatePicker's months do, so the month passes through
            // unchanged.
            date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        if (time != null) {
            time.setHour(hour);
            time.setMinute(minute);
        }
        // Confirming the dialog runs the app's listener with the values set above.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, in child order: returns the view itself if it matches, otherwise the first
     * matching descendant, or null if none matches.
     */
    private static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T t = find(((ViewGroup) view).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }


    /**
     * Texts of the newest dialog only; an older dialog still showing is not seen.
     */
    private static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The showing dialog that shows this text, or null. */
    private static android.app.Dialog dialogWith(String text) {
        // Looks through every dialog shown during the test and skips those no longer showing.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // The match is a substring of the joined text list, so the text may be part of a
            // longer line. The first match in the order shown wins.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).toString().contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** The calendar page has loaded (Robolectric's WebView loads none): what the app then hands to it. */
    private static String doneDays(JKGJWebview calendar) {
        // Robolectric's WebView never finishes a page by itself, so the page-finished callback is
        // called by hand with the page's URL.
        android.webkit.WebView page = calendar.getView();
        page.getWebViewClient().onPageFinished(page, page.getUrl());
        // The app answers the finished page by loading a javascript: URL. The wait ends once such
        // a URL is the latest one loaded.
        waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        // For example "javascript:setDoneDays([]);" when no day is done, or the list holds today's
        // yyyy-MM-dd when today is done.
        return shadowOf(page).getLastLoadedUrl();
    }

    /** Does the hub's diet task on this row, entering the quantity that it asks for. */
    private static void dietTaskWithQuantity(Activity hub, int row, String name, String quantity) {
        // Opens the task dialog, and waits until it shows both its finish button and this task's
        // name.
        clickRow(hub, R.id.recyclerView_diet, row);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish) != null && dialogTexts().contains(name));
        // For these tasks finishing opens an input dialog, which the next line takes to be the
        // newest dialog.
        clickDialog(R.id.btn_finish);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText(quantity);
        // Confirms the entered quantity, completing the task.
        clickDialog(R.id.confirm);
    }

    /** The hub's 监测 tab, once its view with this id shows. */
    private static void monitorTab(Activity hub, int shownId) {
        ViewPager pager = (ViewPager) hub.findViewById(R.id.viewPager);
        // The pager has no pages until the hub sets the adapter.
        waitFor(() -> pager.getAdapter() != null);
        // Page index 2 is the third tab.
        pager.setCurrentItem(2);
        // Waits until the given view exists and is visible, so clicks on that tab's cards can
        // reach it.
        waitFor(() -> hub.findViewById(shownId) != null && hub.findViewById(shownId).isShown());
    }

    private static String today() {
        // Locale.ROOT keeps the digits and format fixed, so the string can be compared with the
        // date the app passes to the calendar page.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /**
     * Signing the user to a team first gives the hub four diet tasks. The count goes from 0/4 to
     * 3/4 as three are done, and survives reopening the hub.
     */
    @Test
    public void hubShowsPlanPromptTabsAndDoesADietTask() throws Exception {
        MainActivity main = home("13600000101", "陈一", idCard("11010119700101001"));
        server.signTeam("13600000101");
        Activity hub = hub(main);
        waitFor(() -> dialogWith(hub.getString(R.string.tip_sport_diet)) != null);
        // The sport and diet tip dialog must be dismissed before the task list is used.
        dialogWith(hub.getString(R.string.tip_sport_diet)).findViewById(R.id.btnDialogRight).performClick();
        waitFor(() -> shown(hub).contains("今日已完成：0/4"));
        assertTrue(shown(hub).containsAll(Arrays.asList("饮食", "用药", "监测", "喝一杯牛奶")));
        clickRow(hub, R.id.recyclerView_diet, 1);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_finish) != null
                && dialogTexts().contains("喝一杯牛奶"));
        assertTrue(dialogTexts().toString().contains("家庭医生建议：1杯"));
        clickDialog(R.id.btn_finish);
        waitFor(() -> shown(hub).contains("今日已完成：1/4"));
        clickRow(hub, R.id.recyclerView_diet, 1);
        // A second click on a task done today only shows a toast and does not count twice.
        waitForToast("该任务今天已经完成啦~");
        // Rows 0 and 2 ask for a quantity, so they go through dietTaskWithQuantity.
        dietTaskWithQuantity(hub, 0, "吃一份蔬菜", "1");
        waitFor(() -> shown(hub).contains("今日已完成：2/4"));
        dietTaskWithQuantity(hub, 2, "吃一个水果", "5");
        waitFor(() -> shown(hub).contains("今日已完成：3/4"));
        hub.finish();
        Activity again = hub(main);
        // A new hub instance loads the same count, which shows the progress is stored.
        waitFor(() -> shown(again).contains("今日已完成：3/4"));
        click(again, R.id.iv_diet_calendar);
        JKGJWebview calendar = (JKGJWebview) ShadowDialog.getLatestDialog().findViewById(R.id.webview_calendar);
        assertEquals("file:///android_asset/dietcalendar.html", calendar.getUrl());
        // Only today is marked done, given as yyyy-MM-dd from today().
        assertEquals("javascript:setDoneDays([\"" + today() + "\"]);", doneDays(calendar));
    }

    /**
     * Builds two reminders through the add screen and its repeat and drug sub-screens, checks the
     * list and the calendar events, then deletes both.
     */
    @Test
    public void addMedicationReminderWithDrugTimesAndRepeat() throws Exception {
        MainActivity main = home("13600000103", "陈三", idCard("11010119700101003"));
        // A server prescription gives the list an entry that does not come from the add screen. It
        // must survive the deletions at the end.
        server.addPrescription("13600000103", "二甲双胍", "1片", "每日2次", "08:00", "18:00");
        click(main, R.id.tv_home_yongyao);
        Activity list = next(main);
        waitFor(() -> shown(list).contains("药品名称和用量:二甲双胍 1片"));
        assertTrue(shown(list).containsAll(Arrays.asList("服用方式:口服", "重复:每日2次")));
        click(list, R.id.btn_addtip);
        Activity add = next(list);
        // Saving before any date is set must only show a toast.
        click(add, R.id.tvRight);
        waitForToast("请设置开始日期");
        click(add, R.id.tv_time_start_set);
        pick(0, 0, 0);
        click(add, R.id.tv_time_end_set);
        // The end date is 13 days after today's start, so the range spans 14 days.
        pick(13, 0, 0);
        // repeat: nothing ticked is told; Monday and Wednesday
        click(add, R.id.tv_times_set);
        Activity repeat = next(add);
        click(repeat, R.id.checkbox_everyday);
        click(repeat, R.id.tvRight);
        waitForToast("请选择以下某项");
        click(repeat, R.id.checkbox_monday);
        click(repeat, R.id.checkbox_wednesday);
        click(repeat, R.id.tvRight);
        // The add screen sees the chosen weekdays only after this result is handed back.
        back(add, repeat);
        // drug: name and dose are checked
        click(add, R.id.iv_drug_add);
        Activity drug = next(add);
        click(drug, R.id.tvRight);
        waitForToast("请输入药品名称");
        type(drug, R.id.et_drug_add, "阿司匹林");
        click(drug, R.id.tvRight);
        waitForToast("请输入服用剂量");
        type(drug, R.id.et_dose_add, "100mg");
        click(drug, R.id.tvRight);
        back(add, drug);
        click(add, R.id.iv_time_add);
        // 08:30 today. Only the hour and minute matter for the reminder time.
        pick(0, 8, 30);
        click(add, R.id.tvRight);
        back(list, add);
        waitFor(() -> shown(list).contains("药品名称和用量:阿司匹林100mg "));
        assertTrue(shown(list).containsAll(Arrays.asList("服用方式:08:30    ", "重复:周一、周三")));
        assertFalse(CalendarProvider.events.isEmpty());
        // Every event with the medication title must start on a Monday or Wednesday at hour 8;
        // events with other titles are not checked.
        for (ContentValues e : CalendarProvider.events) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(e.getAsLong("dtstart"));
            if ("吃药时间到了!".equals(e.getAsString("title"))) {
                assertTrue(c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY);
                assertEquals(8, c.get(Calendar.HOUR_OF_DAY));
            }
        }
        // a second reminder
        click(list, R.id.btn_addtip);
        Activity add2 = next(list);
        click(add2, R.id.tv_time_start_set);
        pick(0, 0, 0);
        click(add2, R.id.tv_time_end_set);
        pick(13, 0, 0);
        click(add2, R.id.tv_times_set);
        Activity repeat2 = next(add2);
        click(repeat2, R.id.tvRight);
        // Saved without changes, so this reminder keeps the repeat screen's defaults.
        back(add2, repeat2);
        click(add2, R.id.iv_drug_add);
        Activity drug2 = next(add2);
        type(drug2, R.id.et_drug_add, "氨氯地平");
        type(drug2, R.id.et_dose_add, "5mg");
        click(drug2, R.id.tvRight);
        back(add2, drug2);
        click(add2, R.id.iv_time_add);
        pick(0, 20, 0);
        click(add2, R.id.tvRight);
        back(list, add2);
        waitFor(() -> shown(list).contains("药品名称和用量:氨氯地平5mg "));
        // listed again on the next visit; both deleted after confirming, and gone for good
        click(main, R.id.tv_home_yongyao);
        Activity list2 = next(main);
        waitFor(() -> shown(list2).containsAll(Arrays.asList("药品名称和用量:阿司匹林100mg ", "药品名称和用量:氨氯地平5mg ")));
        click(list2, R.id.btn_deleteremind);
        // Each delete asks for confirmation first; only the right button confirms.
        dialogWith("是否删除提醒").findViewById(R.id.btnDialogRight).performClick();
        waitFor(() -> !shown(list2).contains("药品名称和用量:阿司匹林100mg "));
        click(list2, R.id.btn_deleteremind);
        dialogWith("是否删除提醒").findViewById(R.id.btnDialogRight).performClick();
        waitFor(() -> !shown(list2).contains("药品名称和用量:氨氯地平5mg "));
        // The prescription's entry is not removed by the two deletes.
        assertTrue(shown(list2).contains("药品名称和用量:二甲双胍 1片"));
        click(main, R.id.tv_home_yongyao);
        Activity list3 = next(main);
        // Opened again, so the deletions are shown to be stored and not only hidden.
        waitFor(() -> shown(list3).contains("药品名称和用量:二甲双胍 1片"));
        assertFalse(shown(list3).contains("药品名称和用量:氨氯地平5mg "));
    }

    /**
     * Without an evaluation the sport screen shows its empty state. After one is added, a new
     * SportActivity shows the stage, the exercises and the advice text.
     */
    @Test
    public void sportScreenShowsAdviceAfterEvaluation() throws Exception {
        MainActivity main = home("13600000109", "陈九", idCard("11010119700101009"));
        click(main, R.id.tv_home_sport);
        Activity sport = next(main);
        waitFor(() -> shown(sport).contains("您还没有做评估"));
        click(sport, R.id.iv_desc);
        // With no evaluation the advice button only shows a toast.
        waitForToast("暂无运动建议");
        server.addEvaluation(server.userId("13600000109"), "高血压1级", "", "", "低盐饮食，规律运动");
        // Launched directly because the first instance does not reload the evaluation.
        Activity sport2 = launch(SportActivity.class);
        waitFor(() -> shown(sport2).contains("(第1阶段)"));
        assertTrue(shown(sport2).containsAll(Arrays.asList("添加运动日志", "65", "柔韧性练习", "拉伸")));
        // the advice's calorie goal and the server's calorie target share one label: the later answer shows
        assertTrue(shown(sport2).contains("目标值:900") || shown(sport2).contains("目标值：300"));
        click(sport2, R.id.iv_desc);
        // The advice dialog opened by this button shows the evaluation's precautions.
        assertTrue(dialogTexts().toString().contains("血压高于180/110mmHg时暂停运动"));
    }

    /**
     * Feeds fake accelerometer readings to the step service and checks that the count rises, is
     * kept, and appears in the chart.
     */
    @Test
    public void pedometerCountsStepsAndPostsThem() throws Exception {
        MainActivity main = home("13600000110", "陈十", idCard("11010119700101010"));
        click(main, R.id.tv_home_sport);
        // Built from the intent the main screen started, so the activity gets the same extras as
        // in the app.
        ActivityController<SportActivity> sport = Robolectric.buildActivity(SportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // The sport screen starts the step service on setup. Its intent is reused to create the
        // service.
        Intent service = shadowOf(sport.get()).getNextStartedService();
        assertEquals(StepService.class.getName(), service.getComponent().getClassName());
        SensorManager sensors = (SensorManager) sport.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor must be added before the service is created, or the service would find no
        // accelerometer to listen to.
        shadowOf(sensors).addSensor(accel);
        Robolectric.buildService(StepService.class, service).create();
        // Forty readings alternating between 0 and 20 on all three axes give 20 strong swings.
        // More than 10 of them must count as steps.
        for (int i = 0; i < 40; i++) {
            float g = i % 2 == 0 ? 0f : 20f;
            // Timestamps rise by one each event, so the readings arrive in order.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
                    .setTimestamp(i).setValues(new float[]{g, g, g}).build());
        }
        // Runs what the service and screen post before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        int strides = Integer.parseInt(((TextView) sport.get().findViewById(R.id.tv_steps)).getText().toString());
        assertTrue(strides > 10);
        // walking swings one axis by about 4 m/s² around gravity
        for (int i = 0; i < 40; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
                    .setTimestamp(100 + i).setValues(new float[]{0f, i % 2 == 0 ? 8f : 12f, 0f}).build());
        }
        shadowOf(Looper.getMainLooper()).idle();
        String steps = ((TextView) sport.get().findViewById(R.id.tv_steps)).getText().toString();
        // These smaller swings must still add more than 10 steps to the earlier count.
        assertTrue(Integer.parseInt(steps) > strides + 10);
        // Pausing the screen lets it hand off its count; the test then waits until the newest
        // dialog has closed.
        sport.pause();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Activity again = launch(SportActivity.class);
        // A new instance shows the same count straight after launch, read from stored state.
        assertEquals(steps, ((TextView) again.findViewById(R.id.tv_steps)).getText().toString());
        LineChart chart = (LineChart) again.findViewById(R.id.chart_view);
        // The fifth entry of the chart's first data set must equal the stored count.
        waitFor(() -> chart.getData() != null
                && ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryForIndex(4).getY() == Integer.parseInt(steps));
    }

    /**
     * Sets a blood-pressure reminder from the monitoring card's detail screen, checks its calendar
     * events, then deletes it from the hub card.
     */
    @Test
    public void bloodPressureReminderSetFromMonitorTabThenDeleted() throws Exception {
        Activity hub = hub(home("13600000107", "陈七", idCard("11010119700101007")));
        monitorTab(hub, R.id.tv_bp_tip);
        click(hub, R.id.llayout_hm_bp);
        Activity detail = next(hub);
        waitFor(() -> shown(detail).contains("去完成"));
        assertEquals("file:///android_asset/bpcalendar.html", ((JKGJWebview) detail.findViewById(R.id.webview_calendar)).getUrl());
        // No reading yet, so no day is marked done.
        assertEquals("javascript:setDoneDays([]);", doneDays((JKGJWebview) detail.findViewById(R.id.webview_calendar)));
        click(detail, R.id.btn_bp_set_time);
        Activity edit = next(detail);
        click(edit, R.id.tvRight);
        waitForToast("请设置开始日期");
        click(edit, R.id.llayout_start);
        pick(0, 0, 0);
        click(edit, R.id.llayout_end);
        // Start today and end six days later: seven days in all.
        pick(6, 0, 0);
        click(edit, R.id.llayout_repeat);
        Activity repeat = next(edit);
        // Saved with the default repeat, which the list later shows as every day.
        click(repeat, R.id.tvRight);
        back(edit, repeat);
        click(edit, R.id.iv_selct_time);
        pick(0, 7, 0);
        click(edit, R.id.iv_selct_time);
        // The time button is used twice, adding 07:00 and then 19:00.
        pick(0, 19, 0);
        click(edit, R.id.tvRight);
        back(detail, edit);
        waitFor(() -> shown(detail).containsAll(Arrays.asList("提醒时间:07:00 19:00 ", "重复:每天")));
        // Seven days times two times a day gives 14 events, all in the fake provider.
        waitFor(() -> CalendarProvider.events.size() == 14);
        assertEquals("血压测量时间到了!", CalendarProvider.events.get(0).getAsString("title"));
        // The hub card shows the same reminder times as the detail screen.
        assertTrue(shown(hub).contains("提醒时间:07:00 19:00 "));
        // the card's delete button, after confirming
        click(hub, R.id.btn_bp_set_time);
        dialogWith("是否删除提醒").findViewById(R.id.btnDialogRight).performClick();
        // The tip view shows again once the reminder is gone.
        waitFor(() -> hub.findViewById(R.id.tv_bp_tip).isShown());
        assertFalse(shown(hub).contains("提醒时间:07:00 19:00 "));
    }

    /**
     * Only readings from this month mark days on the monitoring calendars. A blood-pressure
     * reading added through the app marks today.
     */
    @Test
    public void monitoringCalendarsMarkTheDaysOfThisMonthWithAReading() throws Exception {
        MainActivity main = home("13600000113", "陈十三", idCard("11010119700101013"));
        int me = server.userId("13600000113");
        server.addDeviceSugar(me, 1, 6.1, System.currentTimeMillis());
        // Forty days back falls outside the current month, so only today's reading is marked.
        server.addDeviceSugar(me, 1, 5.8, System.currentTimeMillis() - 40 * 86400000L);
        Activity hub = hub(main);
        monitorTab(hub, R.id.llayout_hm_bs);
        click(hub, R.id.llayout_hm_bs);
        Activity sugar = next(hub);
        assertEquals("javascript:setDoneDays([\"" + today() + "\"]);", doneDays((JKGJWebview) sugar.findViewById(R.id.webview_calendar)));
        // a blood pressure reading taken from the detail's "去完成", then the detail opened again
        click(hub, R.id.llayout_hm_bp);
        Activity detail = next(hub);
        assertEquals("javascript:setDoneDays([]);", doneDays((JKGJWebview) detail.findViewById(R.id.webview_calendar)));
        // The detail screen's finish button opens the measurement screen.
        click(detail, R.id.btn_finish);
        Activity bp = next(detail);
        waitFor(() -> bp.findViewById(R.id.btn_record).isShown());
        click(bp, R.id.btn_record);
        Activity add = next(bp);
        ((LoopView) add.findViewById(R.id.wheel_left)).setInitPosition(130 - 30);
        ((LoopView) add.findViewById(R.id.wheel_center)).setInitPosition(85 - 30);
        ((LoopView) add.findViewById(R.id.wheel_right)).setInitPosition(70 - 30);
        click(add, R.id.btn_save);
        // The add screen closes once the save has been handled.
        waitFor(add::isFinishing);
        click(hub, R.id.llayout_hm_bp);
        // A fresh detail screen reloads the readings, now including today's.
        Activity again = next(hub);
        assertEquals("javascript:setDoneDays([\"" + today() + "\"]);", doneDays((JKGJWebview) again.findViewById(R.id.webview_calendar)));
    }

    /**
     * With no evaluation the report screen shows its empty view. Once one exists, its web view
     * loads the report page with the saved token.
     */
    @Test
    public void evaluationReportShownWhenThereIsOne() throws Exception {
        MainActivity main = home("13600000112", "陈十二", idCard("11010119700101012"));
        click(main, R.id.llyt_healthintervene);
        Activity report = next(main);
        waitFor(() -> report.findViewById(R.id.no_data).isShown());
        server.addEvaluation(server.userId("13600000112"), "高血压2级", "", "", "限盐");
        click(main, R.id.llyt_healthintervene);
        Activity report2 = next(main);
        JKGJWebview web = (JKGJWebview) report2.findViewById(R.id.webview_evaluate);
        // The URL is set only after the report request returns.
        waitFor(() -> web.getUrl() != null);
        String token = PreferencesUtils.getStringValues(main, "access_token_health");
        // The report URL carries the health token from preferences; the report id follows the last
        // parameter.
        assertTrue(web.getUrl(), web.getUrl().contains("/pages/report/detail.html?token=" + token + "&id="));
        assertTrue(shown(report2).contains("陈十二"));
    }

    /** Home, 用药提醒, then its title bar's 处方提醒: the prescription reminders. */
    private static Activity medicine(MainActivity main) {
        // Same path as the medication list in the test above; the title bar's right button then
        // opens the prescription screen.
        click(main, R.id.tv_home_yongyao);
        Activity list = next(main);
        click(list, R.id.tvRight);
        return next(list);
    }

    /**
     * Checks the empty state, the taken and alarm buttons on the prescription reminders, and the
     * details screen.
     */
    @Test
    public void prescriptionRemindersTakenAlarmAndDetails() throws Exception {
        MainActivity main = home("13600000113", "陈十三", idCard("11010119700101013"));
        Activity none = medicine(main);
        // With no prescriptions the details screen shows a toast and finishes by itself.
        click(none, R.id.tvRight);
        Activity noPrescription = next(none);
        waitForToast("没有今日的处方");
        assertTrue(noPrescription.isFinishing());
        server.addPrescription("13600000113", "硝苯地平", "1片", "每日2次", "08:00", "18:00");
        server.addPrescription("13600000113", "阿托伐他汀", "2片", "每日1次", "18:00");
        Activity medicine = medicine(main);
        // The two prescriptions' times show under their meal labels with the drug names.
        waitFor(() -> shown(medicine).containsAll(Arrays.asList("早餐后", "08:00", "晚餐后", "18:00", "硝苯地平", "阿托伐他汀")));
        click(medicine, R.id.llyt_eat);
        assertTrue(shown(medicine).contains("吃了"));
        // A second click on the same entry only shows a toast.
        click(medicine, R.id.llyt_eat);
        waitForToast("您已经吃过了");
        click(medicine, R.id.iv_alarm);
        waitForToast("设置成功");
        Activity again = medicine(main);
        // A new instance still shows the entry as taken, so the state is stored.
        waitFor(() -> shown(again).contains("吃了"));
        click(again, R.id.tvRight);
        Activity details = next(again);
        // Each prescription's line shows its dose and frequency as entered.
        waitFor(() -> shown(details).contains("服用方法: 1片  每日2次"));
        assertTrue(shown(details).containsAll(Arrays.asList("硝苯地平", "阿托伐他汀", "服用方法: 2片  每日1次")));
    }

    @Test
    public void ecgModuleUpdatedFromHomeAndLaunchedFromTheDemoPlan() throws Exception {
        // FileProvider caches the folders of the first test that used it
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is read by reflection with a null instance.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        PackageInfo ecg = new PackageInfo();
        ecg.packageName = "com.jalvano.heartrate";
        // An installed copy of the module with version code 0; the home screen then shows the
        // update toast and starts a package-archive install.
        ecg.versionCode = 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ecg);
        MainActivity main = home("13600000114", "陈十四", idCard("11010119700101014"));
        waitForToast("正在更新心电模块");
        waitFor(() -> {
            Intent i = shadowOf(main).peekNextStartedActivity();
            return i != null && "application/vnd.android.package-archive".equals(i.getType());
        });
        // Clears that install intent, so the next started activity read below is the ECG launch.
        shadowOf(main).clearNextStartedActivities();
        server.addFamilyMember("13600000114", "陈小四", idCard("11010120100101023"));
        // A family member and an evaluation give the demo plan the ECG task and a second member.
        server.addEvaluation(server.userId("13600000114"), "高血压1级", "", "", "低盐饮食");
        Activity demo = demo(main);
        waitFor(() -> shown(demo).contains("心电测量"));
        task(demo, "第1天", "心电测量");
        // Started with the current user's details as string extras.
        Intent start = shadowOf(demo).getNextStartedActivity();
        assertEquals("com.jalvano.heartrate.MainActivity", start.getComponent().getClassName());
        assertEquals(Arrays.asList("陈十四", idCard("11010119700101014"), "1970-01-01", "女"), Arrays.asList(start.getStringExtra("NAME"),
                start.getStringExtra("USERID"), start.getStringExtra("BIRTHDAY"), start.getStringExtra("SEX")));
        // The left button closes the upload reminder without opening results.
        dialogWith("请您在五分钟内上传心电数据").findViewById(R.id.btnDialogLeft).performClick();
        // a family member's measurement carries that member
        click(demo, R.id.iv_switch);
        // the medication tip of the demo plan may show over the member list
        RecyclerView members = (RecyclerView) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SelMemDialog)
                .findFirst().get().findViewById(R.id.list_mem);
        // Waits until the second row is bound before clicking it.
        waitFor(() -> members.findViewHolderForAdapterPosition(1) != null);
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shown(demo).contains("陈小四"));
        task(demo, "第1天", "心电测量");
        start = shadowOf(demo).getNextStartedActivity();
        // After the switch the same task starts the module with the member's details.
        assertEquals(Arrays.asList("陈小四", "2010-01-01", "男"), Arrays.asList(start.getStringExtra("NAME"),
                start.getStringExtra("BIRTHDAY"), start.getStringExtra("SEX")));
        // 查看结果 shows that member's own results
        dialogWith("请您在五分钟内上传心电数据").findViewById(R.id.btnDialogRight).performClick();
        // The results screen gets a serialized config whose URL names the member by ID card.
        WebCongigEntity results = (WebCongigEntity) shadowOf(demo).getNextStartedActivity().getSerializableExtra("Config");
        assertTrue(results.getUrl().endsWith("idCard=" + idCard("11010120100101023")));
        // the module is not started without a name
        new EcgManager(demo).checkEcgApk("", "1", "1970-01-01", "男");
        waitForToast("姓名为空！");
    }

    /**
     * The demo plan's diet screen records grams from a ruler popup and labels each amount.
     */
    @Test
    public void demoDietPlanRecordsGrams() throws Exception {
        MainActivity main = home("13600000118", "陈十八", idCard("11010119700101018"));
        server.addEvaluation(server.userId("13600000118"), "高血压1级", "", "", "低盐饮食");
        Activity demo = demo(main);
        // The test waits for the second day and then opens its diet task.
        waitFor(() -> shown(demo).contains("第2天"));
        task(demo, "第2天", "饮食");
        Activity diet = next(demo);
        assertTrue(shown(diet).containsAll(Arrays.asList("饮食", "早餐", "水果", "100g  (中等大小的半个)")));
        clickRow(diet, R.id.recyclerView_diet, 1);
        // The popup is the newest one opened by the row click.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RulerView) pop.findViewById(R.id.ruler_height)).setSelectorValue(60);
        pop.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 60 g on row 1 is labelled as low.
        assertTrue(shown(diet).containsAll(Arrays.asList("60g", "偏少")));
        clickRow(diet, R.id.recyclerView_diet, 2);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RulerView) pop.findViewById(R.id.ruler_height)).setSelectorValue(250);
        pop.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 250 g on row 2 is labelled as adequate.
        assertTrue(shown(diet).containsAll(Arrays.asList("250g", "适量")));
    }

    /**
     * Two push payloads with the same marker are broadcast; the messages screen keeps only the
     * newer title for that kind, with a count of 2.
     */
    @Test
    public void pushMessagesKeptPerKindNewestFirst() throws Exception {
        MainActivity main = home("13600000116", "陈十六", idCard("11010119700101016"));
        for (String title : new String[]{"体检预约成功", "体检报告已出"}) {
            // The action and extras follow the shape that the push receiver reads, with the JSON
            // payload as bytes.
            Intent push = new Intent("com.igexin.sdk.action.jkgj");
            push.putExtra(com.igexin.sdk.PushConsts.CMD_ACTION, com.igexin.sdk.PushConsts.GET_MSG_DATA);
            push.putExtra("payload", ("{\"title\":\"" + title + "\",\"content\":\"请查看\",\"marker\":\"HealthCheck\"}").getBytes());
            RuntimeEnvironment.getApplication().sendBroadcast(push);
            // Each broadcast is handled before the next is sent, so their order is fixed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The badge shows once the messages are stored.
        waitFor(() -> main.findViewById(R.id.msg_num2).getVisibility() == View.VISIBLE);
        click(main, R.id.msg_layout);
        Activity msgs = next(main);
        List<String> t = shown(msgs);
        assertTrue(t.toString(), t.containsAll(Arrays.asList("体检通知", "体检报告已出", "2", "系统消息", "暂无消息")));
        // The older title is replaced by the newer one.
        assertFalse(t.contains("体检预约成功"));
    }

    /**
     * With no evaluation the report title only shows a toast. With one, the demo shows the results
     * and plan, and a medication tip appears shortly after.
     */
    @Test
    public void demoEvaluationShowsResultPlanAndMedicationRing() throws Exception {
        MainActivity main = home("13600000115", "陈十五", idCard("11010119700101015"));
        Activity empty = demo(main);
        click(empty, R.id.rlyt_report_title);
        waitForToast("暂无评估报告");
        server.addEvaluation(server.userId("13600000115"), "高血压1级", "糖尿病前期", "", "低盐低糖饮食");
        Activity demo = demo(main);
        waitFor(() -> shown(demo).contains("高血压1级"));
        assertTrue(shown(demo).containsAll(Arrays.asList("陈十五", "糖尿病前期", "低盐低糖饮食", "第1天", "心电测量")));
        // One second of looper time lets the delayed medication tip dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof YongyaoTipDialog);
        // The tip must be closed before the title bar can be clicked.
        clickDialog(R.id.iv_confirm);
        click(demo, R.id.rlyt_report_title);
        WebCongigEntity page = (WebCongigEntity) shadowOf(demo).getNextStartedActivity().getSerializableExtra("Config");
        // The report page opens in the web screen through its serialized config.
        assertTrue(page.getUrl(), page.getUrl().contains("/pages/report/detail.html?token=hmp"));
    }

    /**
     * The reward event opens the fireworks screen, which ignores the back key and closes only from
     * its close button.
     */
    @Test
    public void fireworksRewardFromTheDoctorTab() throws Exception {
        MainActivity main = home("13600000117", "陈十七", idCard("11010119700101017"));
        click(main, R.id.tv_tab_doctor);
        // the reward event (7005 with 6) the doctor tab waits for; nothing in the tree posts it
        CommonUtils.postEventValue(7005, 6);
        // Half a second lets the event reach the tab and start the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity fireworks = next(main);
        assertTrue(fireworks instanceof YanhuaActivity);
        // Two seconds let the screen's timed work run before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fireworks.onBackPressed();
        // Back alone must not close the screen.
        assertFalse(fireworks.isFinishing());
        click(fireworks, R.id.iv_close);
        assertTrue(fireworks.isFinishing());
    }
}
