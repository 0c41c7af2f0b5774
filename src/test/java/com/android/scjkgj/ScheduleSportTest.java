/*
 * Robolectric tests that walk the antenatal check schedule, the pregnancy-week and reminder
 * setting, the due-date calculator, sport reports, the sport log and the LifeSense band through
 * real screens. Each test signs up a fresh user through home, moves between screens by clicking
 * and taking the next started activity, and drives wheel pickers, date pickers, dialogs and
 * RecyclerView rows with the private helpers. Expected dates come from daysFrom relative to the
 * run day, so the assertions hold on any day. FakeCalendar is registered under the
 * "com.android.calendar" authority, and its static row map is read directly by the reminder tests.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.scjkgj.activitys.healthmanage.SportActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.activitys.schedule.CheckScheduleListActivity;
import com.android.scjkgj.activitys.schedule.DateOfBirthCalculatorActivity;
import com.android.scjkgj.activitys.sport.AddSportReportActivity;
import com.android.scjkgj.activitys.sport.SportReportActivity;
import com.android.scjkgj.activitys.sport.SportReportDetailActivity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.pullmore.PullLoadRecyclerView;
import com.android.scjkgj.widget.wheelview.LoopView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.PedometerHeartRateData;
import com.lifesense.ble.bean.constant.PacketProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The antenatal check schedule (from the Home tile 产检日程) and sport: reports, sport log, LifeSense band.
 */
public class ScheduleSportTest extends AppTestCase {

    /**
     * Returns only after the "remoteId" preference turns nonzero, so every test starts from a main
     * screen whose user id is already saved.
     */
    private static MainActivity home(String phone, String name, String idCard) throws Exception {
        newUser(phone, name, idCard);
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> PreferencesUtils.getIntValues(RuntimeEnvironment.getApplication(), "remoteId") != 0);
        return main;
    }

    /** Today plus days, as "yyyy-MM-dd". */
    private static String daysFrom(int days) {
        // Calendar.add rolls over months and years: adding 12 on the 25th of a 31-day month gives
        // the 6th of the next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // The pattern zero-pads month and day, so the result matches the list texts and the
        // "yyyy-MM-dd" parse in the reminder tests.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Turns the date picker of the latest dialog to the date and confirms. */
    private static void pickDate(DatePicker picker, String date) {
        String[] d = date.split("-");
        // DatePicker months are zero-based, so a "-03-" month becomes index 2; the year and day
        // pass through unchanged.
        picker.updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm click posted to the main looper before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the latest loop picker to these rows and confirms. */
    private static void pick(int... rows) {
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Rows map to wheels in this order, so one value turns only the left wheel and two values
        // leave the right wheel as it was; more than three values would run past this array.
        int[] wheels = {R.id.left, R.id.center, R.id.right};
        for (int i = 0; i < rows.length; i++) {
            ((LoopView) menu.findViewById(wheels[i])).setInitPosition(rows[i]);
        }
        menu.findViewById(R.id.tv_sure).performClick();
    }

    /** Row pos of the list, once laid out. */
    private static View row(RecyclerView list, int pos) {
        // Scrolling first makes the list bind the row, since findViewHolderForAdapterPosition
        // gives null for a position with no bound holder.
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static List<String> row(Activity activity, int recyclerId, int pos) {
        return texts(row((RecyclerView) activity.findViewById(recyclerId), pos));
    }

    /** Enters the minutes of a sport row in its bottom dialog. */
    private static void minutes(View sportRow, String minutes) {
        // The add button opens the bottom dialog, which is then taken as the latest dialog, so no
        // other dialog may open in between.
        sportRow.findViewById(R.id.tv_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_minute)).setText(minutes);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /** Opens the sport screen from the Home tile 运动. */
    private static Activity sport(MainActivity main) {
        // Clicks the tile only once "access_token_health" is non-empty; the band test calls this
        // twice on the same main screen.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "access_token_health").isEmpty());
        click(main, R.id.tv_home_sport);
        Activity sport = next(main);
        assertTrue(sport instanceof SportActivity);
        return sport;
    }

    /** An unpaired MAMBO2 pedometer band (type 04, protocol A5). */
    private static LsDeviceInfo band(String mac) {
        LsDeviceInfo band = new LsDeviceInfo();
        band.setDeviceName("MAMBO2");
        band.setDeviceType("04");
        band.setProtocolType("A5");
        band.setMacAddress(mac);
        // The broadcast ID is the MAC without colons, e.g. "C8:FD:19:00:00:06" gives
        // "C8FD19000006".
        band.setBroadcastID(mac.replace(":", ""));
        band.setPairStatus(1);
        return band;
    }


    @Test
    public void checkScheduleListWithDatesFromTheSavedRule() throws Exception {
        MainActivity main = home("13710000001", "周一", "110101199001014518");
        click(main, R.id.tv_schedule);
        Activity list = next(main);
        assertTrue(list instanceof CheckScheduleListActivity);
        // Row 1 is the second check, at week 16, and is read before any week is set.
        assertEquals(Arrays.asList("第2次产检", "唐氏筛查 常规检查 ", "孕16周"), row(list, R.id.list_schedule, 1));
        clickRow(list, R.id.list_schedule, 1);
        WebViewActivity page = (WebViewActivity) next(list);
        // Tapping a row opens a web page that shows the same check title.
        assertTrue(texts(page.getWindow().getDecorView()).contains("第2次产检"));
        // week 20 day 0, no reminder: the checks of weeks 12 and 16 are over, week 20 is next
        click(list, R.id.tvRight);
        Activity setting = next(list);
        click(setting, R.id.llayout_date_of_birth);
        // Row 19 and row 0 mean week 20 day 0, the case in the comment above.
        pick(19, 0);
        click(setting, R.id.tvRight);
        // A non-empty "antenatal_version" marks the saved rule, so the list is reopened only after
        // the save.
        waitFor(() -> !PreferencesUtils.getStringValues(setting, "antenatal_version").isEmpty());
        click(main, R.id.tv_schedule);
        Activity again = next(main);
        // Row 2, the week 20 check, is expected tomorrow; waiting lets the list load before the
        // marks are read.
        waitFor(() -> row(again, R.id.list_schedule, 2).contains("/" + daysFrom(1)));
        RecyclerView rows = (RecyclerView) again.findViewById(R.id.list_schedule);
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.iv_isFinished).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 2).findViewById(R.id.iv_isnext).getVisibility());
        // Only row 2 carries the next mark; row 3 shows none although it is also ahead.
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.iv_isnext).getVisibility());
    }

    @Test
    public void setPregnancyWeekAndReminder() throws Exception {
        // The calendar writes the setting makes land in FakeCalendar, whose onCreate empties the
        // shared map.
        Robolectric.setupContentProvider(FakeCalendar.class, "com.android.calendar");
        MainActivity main = home("13710000002", "吴二", "110101199002024523");
        click(main, R.id.tv_schedule);
        Activity list = next(main);
        click(list, R.id.tvRight);
        Activity setting = next(list);
        click(setting, R.id.tvRight);
        // Saving with no week chosen is refused with this toast.
        waitForToast("请设置您正处于孕期第几周");
        click(setting, R.id.llayout_date_of_birth);
        pick(9, 3);
        click(setting, R.id.tv_setting);
        // Rows 2, 8 and 5 show as "产检前1天 8:05", so a left row r means r minus 1 days before the
        // check.
        pick(2, 8, 5);
        assertTrue(texts(setting.getWindow().getDecorView()).containsAll(Arrays.asList("10", "3", "产检前1天 8:05")));
        click(setting, R.id.tvRight);
        // week 10 day 3: the first check (week 12) is in 12 days, reminded the day before at 8:05
        waitFor(() -> !PreferencesUtils.getStringValues(setting, "antenatalCheckEventId").isEmpty());
        assertEquals(Arrays.asList("第1次产检", "建档 NT检查 血常规 尿常规 ", "孕12周", "/" + daysFrom(12)), row(list, R.id.list_schedule, 0));
        // "events" is the first path segment of the events URI, the key table() files inserts
        // under.
        List<ContentValues> events = FakeCalendar.rows.get("events");
        // The test expects exactly 13 event rows for this week and reminder.
        assertEquals(13, events.size());
        // Reminded 1 day before a check 12 days away gives 8:05 on daysFrom(11).
        assertEquals(DateUtils.getDateMillis(daysFrom(11) + " 8:05", "yyyy-MM-dd H:mm"), (long) events.get(0).getAsLong("dtstart"));
    }

    @Test
    public void antenatalRemindersNameTheCheckDay() throws Exception {
        Robolectric.setupContentProvider(FakeCalendar.class, "com.android.calendar");
        // Taken after setupContentProvider ran onCreate, which clears the map; since table() also
        // uses computeIfAbsent, this is the same list later inserts fill.
        List<ContentValues> events = FakeCalendar.rows.computeIfAbsent("events", k -> new ArrayList<>());
        MainActivity main = home("13710000007", "卫七", "110101199007074570");
        click(main, R.id.tv_schedule);
        Activity list = next(main);
        click(list, R.id.tvRight);
        Activity setting = next(list);
        click(setting, R.id.llayout_date_of_birth);
        pick(9, 3);
        // week 10 day 3: the first check is in 12 days, whether reminded 2 or 3 days before it
        Calendar check = Calendar.getInstance();
        check.add(Calendar.DAY_OF_MONTH, 12);
        // "yyyy年M月d日" leaves month and day unpadded, unlike daysFrom.
        String title = "亲爱的准妈妈，" + new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(check.getTime()) + "是您给宝宝做第一次产检的日子哦~";
        for (int before = 2; before <= 3; before++) {
            click(setting, R.id.tv_setting);
            // Row before + 1 means "before" days ahead of the check, as row 2 meant 1 day in the
            // previous test.
            pick(before + 1, 8, 5);
            click(setting, R.id.tvRight);
            // For before 2 the start is 8:05 on daysFrom(10); for before 3 on daysFrom(9).
            long at = DateUtils.getDateMillis(daysFrom(12 - before) + " 8:05", "yyyy-MM-dd H:mm");
            // insert only appends, so index 0 takes the new start only once the earlier rows were
            // deleted through delete.
            waitFor(() -> !events.isEmpty() && events.get(0).getAsLong("dtstart") == at);
            assertEquals(title, events.get(0).getAsString("title"));
        }
        // the list sets the reminders again where the phone holds no version of the rule (signed in anew)
        events.clear();
        // An empty "antenatal_version" is the case the comment above describes, which makes the
        // list write the reminders again.
        PreferencesUtils.saveString(setting, "antenatal_version", "");
        click(main, R.id.tv_schedule);
        next(main);
        waitFor(() -> !events.isEmpty());
        assertEquals(title, events.get(0).getAsString("title"));
    }

    @Test
    public void dueDateFromTheLastPeriod() throws Exception {
        MainActivity main = home("13710000003", "郑三", "110101199003034539");
        click(main, R.id.tv_schedule);
        Activity list = next(main);
        click(list, R.id.tvRight);
        Activity setting = next(list);
        click(setting, R.id.tv_calculator);
        DateOfBirthCalculatorActivity calc = (DateOfBirthCalculatorActivity) next(setting);
        click(calc, R.id.tv_period);
        // Row 10 shows as "30天", a 30-day cycle.
        pick(10);
        click(calc, R.id.tv_menstruation_final);
        // The calculator's date picker is the first fragment of its fragment manager; a last
        // period 300 days ago is refused with the toast below.
        pickDate(((TimePickerDialog) calc.getSupportFragmentManager().getFragments().get(0)).getDatePicker(), daysFrom(-300));
        waitForToast("您的预产期已经超过了！");
        click(calc, R.id.tv_menstruation_final);
        pickDate(((TimePickerDialog) calc.getSupportFragmentManager().getFragments().get(0)).getDatePicker(), daysFrom(-100));
        click(calc, R.id.btn_calculate);
        // a 30-day cycle moves the due date 2 days: last period + 281 days; 101 days pregnant = 14 weeks 3 days
        String[] due = daysFrom(181).split("-");
        List<String> shown = texts(calc.getWindow().getDecorView());
        // parseInt drops leading zeros, so the due year, month and day are expected unpadded,
        // unlike daysFrom.
        assertTrue(shown.containsAll(Arrays.asList(daysFrom(-100), "30天", String.valueOf(Integer.parseInt(due[0])),
                String.valueOf(Integer.parseInt(due[1])), String.valueOf(Integer.parseInt(due[2])), "181", "14", "3")));
        // Calculating also fills week 14 and day 3 on the setting screen that opened the
        // calculator.
        assertEquals("14", ((TextView) setting.findViewById(R.id.tv_week)).getText().toString());
        assertEquals("3", ((TextView) setting.findViewById(R.id.tv_day)).getText().toString());
    }

    @Test
    public void sportReportsAndOneReportPage() throws Exception {
        MainActivity main = home("13710000004", "王四", "110101199004044544");
        // Gives the user an evaluation before the sport screen is opened.
        server.addEvaluation(server.userId("13710000004"), "高血压", "", "", "低盐饮食");
        Activity sport = sport(main);
        click(sport, R.id.tv_sport_report);
        Activity reports = next(sport);
        assertTrue(reports instanceof SportReportActivity);
        // The empty view is hidden once reports arrive, so the first row can be read.
        waitFor(() -> reports.findViewById(R.id.ryt_empty).getVisibility() == View.GONE);
        RecyclerView list = ((PullLoadRecyclerView) reports.findViewById(R.id.recycler_sportreport)).getRecyclerView();
        // The report spans 28 days, from today to daysFrom(27).
        assertEquals(Arrays.asList("开始日期：", daysFrom(0), "结束日期：", daysFrom(27), "未达标"), texts(row(list, 0)));
        row(list, 0).performClick();
        SportReportDetailActivity detail = (SportReportDetailActivity) next(reports);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("报告详情"));
        // The detail page's web view URL is fetched and its body is expected to hold this week's
        // consumption of 0 kcal.
        assertTrue(page(((JKGJWebview) detail.findViewById(R.id.webview_activity)).getUrl()).contains("王四 本周消耗 0 千卡"));
    }

    @Test
    public void addSportLogFromTheSportScreen() throws Exception {
        MainActivity main = home("13710000005", "冯五", "11010119900505455X");
        server.addEvaluation(server.userId("13710000005"), "", "糖尿病", "", "控制饮食");
        Activity sport = sport(main);
        waitFor(() -> sport.findViewById(R.id.layout_advice).getVisibility() == View.VISIBLE);
        click(sport, R.id.tv_addreport);
        // Peeked before next so the same intent can be handed back with the result below.
        Intent started = shadowOf(sport).peekNextStartedActivity();
        AddSportReportActivity add = (AddSportReportActivity) next(sport);
        RecyclerView items = (RecyclerView) add.findViewById(R.id.recycler_advice);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        click(add, R.id.tvRight);
        pickDate(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker(), daysFrom(0));
        // Saving with no minutes entered is refused with this toast.
        waitForToast("您没有填写任何记录");
        // Row 0 before any category is chosen is 散步, given 30 minutes.
        minutes(row(items, 0), "30");
        // 力量训练 / 中强度 lists 哑铃练习
        ExpandableListView cates = (ExpandableListView) add.findViewById(R.id.expandableListView);
        // Group position 6 is the category the comment above names.
        cates.performItemClick(null, 6, 0);
        assertEquals("哑铃练习", texts(row(items, 0)).get(0));
        minutes(row(items, 0), "20");
        click(add, R.id.tvRight);
        pickDate(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker(), daysFrom(0));
        // 30 min of 散步 at 3.0 kcal and 20 min of 哑铃练习 at 5.0 kcal
        waitFor(add::isFinishing);
        // The finished screen's result is handed back by hand to the sport screen.
        shadowOf(sport).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // 30 min × 3.0 + 20 min × 5.0 = 90 + 100 = 190 kcal.
        assertEquals("190", ((TextView) sport.findViewById(R.id.tv_xiaohao)).getText().toString());
    }

    @Test
    public void pairAndSyncTheLifeSenseBand() throws Exception {
        LsBleManager ble = LsBleManager.getInstance();
        // LsBleManager.getInstance returns the same manager each time, so searching, the receive
        // service, devices in range and Bluetooth are reset before this test uses them.
        ble.stopSearch();
        ble.stopDataReceiveService();
        ble.clearDevicesInRange();
        ble.setBluetoothOpen(false);
        MainActivity main = home("13710000006", "陈六", "110101199006064565");
        Activity sport = sport(main);
        // With Bluetooth off the sport screen asks for it by toast and labels the band as not
        // connected.
        waitForToast("如果连接手环，请打开蓝牙");
        assertEquals("MAMBO2 未连接(请先打开蓝牙)", ((TextView) sport.findViewById(R.id.tv_handring_conn)).getText().toString());
        ble.setBluetoothOpen(true);
        LsDeviceInfo band = band("C8:FD:19:00:00:06");
        ble.addDeviceInRange(band);
        // A second sport screen is opened after the band is in range; the first still shows not
        // connected.
        Activity paired = sport(main);
        assertEquals("MAMBO2 已连接", ((TextView) paired.findViewById(R.id.tv_handring_conn)).getText().toString());
        PedometerData today = new PedometerData();
        today.setWalkSteps(6543);
        ble.deliverMeasureData(Collections.singletonList(today), PacketProfile.PEDOMETER_DATA_C9, band.getMacAddress());
        PedometerHeartRateData heart = new PedometerHeartRateData();
        // Of the two rates the screen is expected to show 75, the last one.
        heart.setHeartRates(Arrays.asList(72, 75));
        ble.deliverMeasureData(heart, PacketProfile.HEART_RATE_DATA, band.getMacAddress());
        // Idling runs the updates the deliveries posted before the labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6543", ((TextView) paired.findViewById(R.id.tv_steps)).getText().toString());
        assertEquals("75", ((TextView) paired.findViewById(R.id.tv_hbrate)).getText().toString());
        // Stops the service and drops the band so later tests do not find it in range.
        ble.stopDataReceiveService();
        ble.clearDevicesInRange();
    }

    /** An in-memory calendar provider: the rows inserted into calendars, events and reminders. */
    public static class FakeCalendar extends ContentProvider {
        /**
         * Static, so the test reads the rows while the app writes them; keys are the URI's first
         * path segment.
         */
        static final Map<String, List<ContentValues>> rows = new HashMap<>();
        /**
         * Never reset, not even by onCreate, so ids keep growing across tests and stay distinct.
         */
        static long nextId;

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gives all rows of the table in these three columns, whatever projection,
            // selection or order is asked.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "account_name", "account_type"});
            for (ContentValues v : table(uri)) {
                cursor.addRow(new Object[]{v.get("_id"), v.get("account_name"), v.get("account_type")});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is put into the caller's own ContentValues, so a row read later holds "_id"
            // beside the inserted columns.
            values.put("_id", ++nextId);
            table(uri).add(values);
            // The query is cleared from the returned URI, so the id is appended to the bare table
            // path.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), nextId);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            long id = ContentUris.parseId(uri);
            // Ids are distinct, so at most one row matches; any removal counts as 1.
            return table(uri).removeIf(v -> v.getAsLong("_id") == id) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Changes nothing and reports 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        private static List<ContentValues> table(Uri uri) {
            // A URI with no path segments would throw here, since get(0) is read before
            // computeIfAbsent.
            return rows.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
        }
    }
}
