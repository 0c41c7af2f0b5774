/*
 * Tests the blood-pressure feature opened from the Home tile 血压 under Robolectric against the
 * local test server. bpHome signs in a bound user and waits for the screen's member name and
 * articles. record uses save to roll the entry wheels, then opens and closes the assessment screen
 * that follows each reading. rows and clickReading read and tap the history screen's tab pages.
 * Readings are dated with daysAgo so that the week, month and three-month tabs can be told apart.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureAddActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureDelActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.PressureRecordActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.widget.wheelview.LoopView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Blood pressure, from the Home tile 血压.
 */
public class BloodPressureTest extends AppTestCase {


    /** Signs in a bound user, opens Home and taps 血压; returns the screen once members and index have loaded. */
    private static Activity bpHome(String phone, String name, String seq) throws Exception {
        // idCard adds the check digit to the 17 digits: seq "5001" gives "13098319660315001" plus
        // one digit, so each test's user has its own valid ID number.
        newUser(phone, name, idCard("1309831966031" + seq));
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_bloodpressure);
        Activity bp = next(main);
        // The member name and the knowledge list are two separate loads, and both must be in place
        // before the caller starts clicking.
        waitFor(() -> text(bp, R.id.spinner_member_bp).equals(name + "血压")
                && ((ViewGroup) bp.findViewById(R.id.llayout_bp_knowledge)).getChildCount() > 0);
        return bp;
    }


    /** The started activity, with its controller so that it can be closed as the system does. */
    private static ActivityController<? extends Activity> open(Activity from) throws Exception {
        // Unlike next, returns the controller and does not record it for the image cleanup after
        // the test. Callers end it with pause, stop and destroy, as the system would when the
        // screen is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Rolls the three wheels of the input screen to the values and the day, then saves. */
    private static void save(Activity add, int crest, int trough, int rate, String day) {
        ((LoopView) add.findViewById(R.id.wheel_left)).setInitPosition(crest - 30);
        ((LoopView) add.findViewById(R.id.wheel_center)).setInitPosition(trough - 30);
        ((LoopView) add.findViewById(R.id.wheel_right)).setInitPosition(rate - 30);
        // With a null day the screen keeps its own date and time. Otherwise the reading is dated
        // that day at 08:30, the time the history rows show.
        if (day != null) {
            type(add, R.id.tv_day, day);
            type(add, R.id.tv_time, "08:30");
        }
        // The wheels are set from the value minus 30, so a systolic value of 150 selects wheel
        // position 120.
        click(add, R.id.btn_save);
    }

    /** Records a reading from the BP screen and closes its assessment screen again. */
    private static void record(Activity bp, int crest, int trough, int rate, String day) throws Exception {
        click(bp, R.id.btn_record);
        Activity add = next(bp);
        save(add, crest, trough, rate, day);
        // Saving closes the entry screen and starts the assessment screen. Waiting for its
        // systolic value shows it has loaded before it is destroyed.
        waitFor(add::isFinishing);
        ActivityController<? extends Activity> detail = open(add);
        waitFor(() -> text(detail.get(), R.id.tv_crest_value).equals(String.valueOf(crest)));
        detail.pause().stop().destroy();
    }

    /** Every text of the readings listed on a tab of the history screen (row 0 is the chart). */
    private static List<String> rows(Activity hist, int tab) {
        ViewPager pager = (ViewPager) hist.findViewById(R.id.vp_pressure_record);
        // Reads the tab's fragment view from the pager adapter, so the tab need not be the one on
        // screen.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView_bp_record);
        List<String> out = new ArrayList<>();
        // Starts at 1 to skip the chart row, and scrolls each row into view, because RecyclerView
        // creates holders only for rows that are laid out.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            final int pos = i;
            list.scrollToPosition(pos);
            waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
            out.addAll(texts(list.findViewHolderForAdapterPosition(pos).itemView));
        }
        return out;
    }

    /** Taps the reading showing these values on the week tab. */
    private static void clickReading(Activity hist, String values) {
        ViewPager pager = (ViewPager) hist.findViewById(R.id.vp_pressure_record);
        // Searches only the week tab (item 0).
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        List<View> found = new ArrayList<>();
        page.findViewsWithText((ArrayList<View>) found, values, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // The matched text is a child view, so the search climbs the parents until it reaches the
        // view with a click listener, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static String daysAgo(int days) {
        // The long constant keeps the product from overflowing: 60 days is 5,184,000,000 ms, more
        // than an int holds.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - days * 86400000L));
    }


    @Test
    public void recordReadingShowsAssessmentThenLatestOnTop() throws Exception {
        Activity bp = bpHome("13655500001", "周一", "5001");
        // Before any reading the screen shows its empty-state texts.
        assertEquals("暂无测量数据", text(bp, R.id.tv_pressure_level));
        assertEquals("--/--", text(bp, R.id.tv_pressure_num));
        click(bp, R.id.btn_record);
        Activity add = next(bp);
        assertTrue(add instanceof BloodPressureAddActivity);
        // 80 over 90 is refused because the systolic value must be higher than the diastolic.
        save(add, 80, 90, 70, null);
        waitForToast("收缩压应高于舒张压");
        save(add, 150, 95, 76, null);
        waitFor(add::isFinishing);
        ActivityController<? extends Activity> detail = open(add);
        assertTrue(detail.get() instanceof BloodPressureDelActivity);
        waitFor(() -> text(detail.get(), R.id.tv_crest_value).equals("150"));
        assertEquals("95", text(detail.get(), R.id.tv_trough_value));
        assertEquals("76", text(detail.get(), R.id.tv_rate_value));
        assertEquals("轻度高血压", text(detail.get(), R.id.tv_pressure_level));
        assertTrue(text(detail.get(), R.id.tv_explanation).startsWith("解读：本次血压150/95mmHg，高于正常范围"));
        click(detail.get(), R.id.llayout_bp_details);
        // The detail link opens the reading's record page with its id.
        assertTrue(url(next(detail.get())).startsWith("https://bp.example/app/Page/BpRecord?id="));
        detail.pause().stop().destroy();
        // After the assessment screen closes, the BP screen shows the new reading, its level and
        // the pulse.
        waitFor(() -> text(bp, R.id.tv_pressure_num).equals("150/95"));
        assertEquals("轻度高血压", text(bp, R.id.tv_pressure_level));
        assertEquals("脉搏：76bpm", text(bp, R.id.tv_pressure_period));
        // the overview chart is a local page fed with the index answer
        assertEquals("file:///android_asset/BloodPressureIndexes.html", shadowOf(((JKGJWebview) bp.findViewById(R.id.webview_bp)).getView()).getLastLoadedUrl());
        // The cached index answer in the BPData preference contains the systolic value 150.
        assertTrue(PreferencesUtils.getStringValues(bp, "BPData").contains("\"crest\":{\"I\":5,\"V\":150}"));
    }

    @Test
    public void unboundUserIsSentToBindFirst() throws Exception {
        newUser("13655500007", null, null);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_bloodpressure);
        Activity bp = next(main);
        // A user with no bound archive makes the BP screen close itself and start BindIdActivity
        // with the bind status and origin extras checked below.
        waitFor(bp::isFinishing);
        Intent bind = shadowOf(bp).getNextStartedActivity();
        assertEquals(BindIdActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("Bond_Proof_Unprovided", bind.getStringExtra("bindStatus"));
        assertEquals(5, bind.getIntExtra("fromWhere", 0));
    }

    @Test
    public void switchToFamilyMember() throws Exception {
        // The family member is added on the server before bpHome signs in, so the member list
        // offers them.
        server.addUser("13655500002", "abc123");
        server.addFamilyMember("13655500002", "周父", idCard("13098319460315002"));
        Activity bp = bpHome("13655500002", "周二", "5002");
        assertEquals("周二血压", text(bp, R.id.spinner_member_bp));
        click(bp, R.id.spinner_member_bp);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Item 0 of the popup list is the family member. Choosing it renames the spinner, and the
        // reading recorded next (100/65, 理想血压) is shown for that member.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("周父血压", text(bp, R.id.spinner_member_bp));
        record(bp, 100, 65, 60, null);
        waitFor(() -> text(bp, R.id.tv_pressure_num).equals("100/65"));
        assertEquals("理想血压", text(bp, R.id.tv_pressure_level));
    }

    @Test
    public void knowledgeArticlesAndIndexMeaning() throws Exception {
        Activity bp = bpHome("13655500003", "周三", "5003");
        ViewGroup knows = (ViewGroup) bp.findViewById(R.id.llayout_bp_knowledge);
        List<String> titles = texts(knows);
        // Exactly three article titles are shown. Tapping the second opens an article page, and
        // the index link opens the index page for the user.
        assertEquals(3, titles.size());
        assertTrue(titles.contains("家庭自测血压的正确方法"));
        knows.getChildAt(1).performClick();
        Activity article = next(bp);
        assertTrue(url(article).startsWith("https://health.example/app/Page/Article?id="));
        click(bp, R.id.llayout_index_details);
        assertTrue(url(next(bp)).startsWith("https://health.example/app/Page/BpIndex?userId="));
    }

    @Test
    public void historyForWeekMonthThreeMonths() throws Exception {
        Activity bp = bpHome("13655500004", "周四", "5004");
        // Readings 2, 20 and 60 days old: the week tab lists only the first, the month tab the
        // first two, and the three-month tab all three.
        record(bp, 118, 76, 70, daysAgo(2));
        record(bp, 145, 92, 80, daysAgo(20));
        record(bp, 85, 55, 66, daysAgo(60));
        click(bp, R.id.llayout_left);
        Activity hist = next(bp);
        assertTrue(hist instanceof PressureRecordActivity);
        waitFor(() -> rows(hist, 0).contains("118/76"));
        // Each reading shows seven texts in order: date, time, values, unit, pulse, source and
        // level.
        assertEquals(java.util.Arrays.asList(daysAgo(2), "08:30", "118/76", "mmHg", "70bpm", "手工数据", "正常"), rows(hist, 0));
        TabLayout tabs = (TabLayout) hist.findViewById(R.id.tabs_pressure_record);
        tabs.getTabAt(1).select();
        waitFor(() -> rows(hist, 1).containsAll(java.util.Arrays.asList("118/76", "145/92", "高")));
        assertFalse(rows(hist, 1).contains("85/55"));
        // The 30-day cache counts one normal and one abnormal reading, which are the 2-day and
        // 20-day readings.
        assertTrue(PreferencesUtils.getStringValues(hist, "BPRecordData30").contains("\"normals\":1,\"abnormals\":1"));
        tabs.getTabAt(2).select();
        waitFor(() -> rows(hist, 2).containsAll(java.util.Arrays.asList("118/76", "145/92", "85/55", "低")));
    }

    @Test
    public void historyLevelsFollowTheAppsBands() throws Exception {
        Activity bp = bpHome("13655500008", "周八", "5008");
        // the app's 正常高值 (high) starts at 130 systolic or 86 diastolic
        record(bp, 129, 85, 70, daysAgo(1));
        record(bp, 130, 80, 70, daysAgo(2));
        record(bp, 120, 86, 70, daysAgo(3));
        click(bp, R.id.llayout_left);
        Activity hist = next(bp);
        waitFor(() -> rows(hist, 0).contains("120/86"));
        List<String> rows = rows(hist, 0);
        // The level text is 4 places after the values text: unit, pulse and source come between
        // them.
        assertEquals("正常", rows.get(rows.indexOf("129/85") + 4));
        assertEquals("高", rows.get(rows.indexOf("130/80") + 4));
        assertEquals("高", rows.get(rows.indexOf("120/86") + 4));
    }

    @Test
    public void deleteReadingFromHistory() throws Exception {
        Activity bp = bpHome("13655500005", "周五", "5005");
        record(bp, 125, 82, 72, daysAgo(1));
        // The reading with no day is dated now, so 132/84 is the latest reading and becomes the
        // one on top.
        record(bp, 132, 84, 75, null);
        waitFor(() -> text(bp, R.id.tv_pressure_num).equals("132/84"));
        click(bp, R.id.llayout_left);
        Activity hist = next(bp);
        waitFor(() -> rows(hist, 0).contains("132/84"));
        clickReading(hist, "132/84");
        ActivityController<? extends Activity> detail = open(hist);
        waitFor(() -> text(detail.get(), R.id.tv_crest_value).equals("132"));
        click(detail.get(), R.id.btn_pressure_del);
        // Deletion happens only after the dialog's right button confirms it. The assessment screen
        // then closes itself.
        clickDialog(R.id.btnDialogRight);
        waitForToast("删除成功");
        assertTrue(detail.get().isFinishing());
        detail.pause().stop().destroy();
        waitFor(() -> !rows(hist, 0).contains("132/84"));
        assertTrue(rows(hist, 0).contains("125/82"));
        // With 132/84 gone, both the history list and the BP screen fall back to 125/82.
        waitFor(() -> text(bp, R.id.tv_pressure_num).equals("125/82"));
    }

    @Test
    public void scanMeter() throws Exception {
        Activity bp = bpHome("13655500006", "周六", "5006");
        click(bp, R.id.iv_scan);
        Intent scan = shadowOf(bp).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Intent ok = new Intent();
        ok.putExtra("result_type", 1);
        ok.putExtra("result_string", "BP20190001");
        // receiveResult delivers the scanner's answer to the BP screen. A result of type 1 with a
        // meter code shows the success dialog, and a result of type 2 shows the failure dialog.
        shadowOf(bp).receiveResult(scan, Activity.RESULT_OK, ok);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("血压计识别成功，请开始测量"));
        Intent bad = new Intent();
        bad.putExtra("result_type", 2);
        shadowOf(bp).receiveResult(scan, Activity.RESULT_OK, bad);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("血压计识别失败，请重新扫描"));
    }
}
