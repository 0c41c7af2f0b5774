/*
 * Drives the blood-sugar screens end to end against the test server. openSugar creates and signs
 * in a bound user and reaches the overview, and records and history go on to the record screen and
 * its tabs. The tests then read back displayed text, stored preferences, or the intents, toasts
 * and dialogs a screen produces. Readings are seeded with server.addDeviceSugar or entered through
 * the add screen. Helpers that move between screens idle the main looper, so posted UI work has
 * run before the next check.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarAddActivity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarReActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.widget.wheelview.LoopView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Blood sugar, from the Home tile 血糖.
 */
public class BloodSugarTest extends AppTestCase {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000; the final 1000L makes the last
     * multiplication long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** Signs in as a new bound user and opens 血糖 from the Home tile, once the overview has loaded. */
    private static BloodSugarActivity openSugar(String phone, String name, String idCard) throws Exception {
        newUser(phone, name, idCard);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_bloodsugar);
        BloodSugarActivity sugar = (BloodSugarActivity) next(main);
        // The method returns only when the header shows the user's name before 血糖 and also a
        // reading unit or the empty-state text, so callers start from a loaded overview.
        waitFor(() -> shown(sugar).contains(name + "血糖")
                && (shown(sugar).contains("mmol/L") || shown(sugar).contains("暂无测量数据")));
        return sugar;
    }


    /** Leaves a screen by its back icon; the system then destroys it. */
    private static void close(Activity activity) {
        click(activity, R.id.iv_left);
        // Destroying the activity explicitly runs its teardown callbacks. Idling the looper then
        // lets work posted during the return finish before the caller asserts.
        new Instrumentation().callActivityOnDestroy(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page a click opened in WebViewActivity: its title and URL. */
    private static WebCongigEntity page(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two calls after
        // two clicks return the two pages in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The page's title and URL travel as a serializable WebCongigEntity under the extra key
        // Config.
        return (WebCongigEntity) intent.getSerializableExtra("Config");
    }

    /** The blood-sugar record screen (statistics, curve, history) from the overview header. */
    private static BloodSugarReActivity records(BloodSugarActivity sugar) {
        click(sugar, R.id.iv_bs_record);
        return (BloodSugarReActivity) next(sugar);
    }

    /** The history tab of the record screen. */
    private static RecyclerView history(BloodSugarReActivity re) {
        ((TabLayout) re.findViewById(R.id.tabs_sugar_record)).getTabAt(2).select();
        // Idling lets the tab switch create and lay out the history page before its list is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) re.findViewById(R.id.recyclerView_bs_record);
    }

    /** A drag upwards at the end of the history list. */
    private static void pullUp(BloodSugarReActivity re, RecyclerView list) {
        // Scrolling to the last adapter position puts the list at its bottom first, which is where
        // the pull-up below asks for more rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View spring = re.findViewById(R.id.springview_bs_record);
        // A down at y 400 and an up at y 50, 100 ms apart and both stamped from uptimeMillis, go
        // straight to the spring view's onTouchEvent as an upward drag of 350 px.
        long t = SystemClock.uptimeMillis();
        spring.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        spring.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first from view for the first TextView whose text equals text exactly, and
     * returns null when nothing in the tree matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String rowText(RecyclerView list, int pos, int id) {
        // Reads a TextView by id from the row bound at pos. The row must be laid out, because
        // findViewHolderForAdapterPosition gives null for unbound positions.
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Saving with both value wheels at position 0 is refused with an out-of-range toast. Moving
     * them to 9 and 6 saves 9.6 after lunch, which opens the reading's detail and then appears on
     * the overview as 偏高 with the same time.
     */
    @Test
    public void recordReadingSeeAssessmentThenOverview() throws Exception {
        // A fresh user has no readings, so the overview starts from its empty state.
        BloodSugarActivity sugar = openSugar("13524680001", "周一", "330106197001111215");
        assertTrue(shown(sugar).contains("暂无测量数据"));
        click(sugar, R.id.btn_blood_sugar_add);
        Activity add = next(sugar);
        assertTrue(add instanceof BloodSugarAddActivity);
        ((LoopView) add.findViewById(R.id.wheel_left)).setInitPosition(4);       // 午餐后
        ((LoopView) add.findViewById(R.id.wheel_center)).setInitPosition(0);
        ((LoopView) add.findViewById(R.id.wheel_right)).setInitPosition(0);
        click(add, R.id.btn_save);
        waitForToast("血糖值超出范围");
        ((LoopView) add.findViewById(R.id.wheel_center)).setInitPosition(9);
        ((LoopView) add.findViewById(R.id.wheel_right)).setInitPosition(6);
        // The day and time are read before saving, because the detail and the overview must show
        // exactly this measurement time.
        String when = ((TextView) add.findViewById(R.id.tv_day)).getText() + " " + ((TextView) add.findViewById(R.id.tv_time)).getText();
        click(add, R.id.btn_save);
        // A successful save finishes the add screen and starts the detail screen, which next(add)
        // then returns.
        waitFor(add::isFinishing);
        Activity del = next(add);
        waitFor(() -> shown(del).contains("9.6"));
        assertTrue(shown(del).containsAll(Arrays.asList("周一", "午餐后", "偏高", "mmol/L")));
        assertTrue(shown(del).contains("测量时间：" + when));
        assertTrue(((TextView) del.findViewById(R.id.tv_explanation)).getText().toString().contains("高于正常范围"));
        // Back on the overview, the new 9.6 must appear with its period, its status and the time
        // captured above.
        close(del);
        waitFor(() -> shown(sugar).contains("9.6"));
        assertTrue(shown(sugar).containsAll(Arrays.asList("午餐后", "偏高", when)));
    }

    /**
     * A family member gets a device reading of 3.2 from one minute ago. Picking that member in the
     * name spinner switches the overview to their data, and then an article row and the
     * index-details icon each open a web page.
     */
    @Test
    public void overviewOfAnotherMemberArticlesAndIndexMeaning() throws Exception {
        server.addUser("13524680002", "abc123");
        int mother = server.addFamilyMember("13524680002", "吴母", "330106197002121220");
        server.addDeviceSugar(mother, 32, 3.2, System.currentTimeMillis() - 60_000);
        BloodSugarActivity sugar = openSugar("13524680002", "吴二", "330106197003131236");
        click(sugar, R.id.spinner_name);
        // The spinner lists its names in the latest popup window. Item 0 is the family member, as
        // the overview then reports that member's reading.
        ListView members = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        members.performItemClick(null, 0, 0);
        waitFor(() -> shown(sugar).contains("3.2"));
        assertTrue(shown(sugar).containsAll(Arrays.asList("吴母血糖", "偏低", "mmol/L")));
        // Row 1 of the overview list is an article; page() then consumes the intent it started and
        // reads the page title.
        clickRow(sugar, R.id.rv_suagr, 1);
        RecyclerView list = (RecyclerView) sugar.findViewById(R.id.rv_suagr);
        assertTrue(texts(list.findViewHolderForAdapterPosition(1).itemView).contains("糖尿病患者如何监测血糖"));
        assertEquals("糖尿病患者如何监测血糖", page(sugar).getTitle());
        click(sugar, R.id.iv_index_details);
        // The index page URL carries the selected member's user id, not the signed-in user's.
        assertTrue(page(sugar).getUrl().endsWith("/app/Page/BsIndex?userId=" + mother));
    }

    /**
     * There are four readings, at 0, 3, 20 and 60 days back. The default span averages 5.0 and 7.0
     * to 6.0 with a max of 7.0. The 30-day span adds 12.0, giving (5 + 7 + 12) / 3 = 8.0. The
     * one-day curve holds only 5.0, and the 90-day curve reaches the 3.0.
     */
    @Test
    public void statisticsAndCurveForEachSpan() throws Exception {
        server.addUser("13524680003", "abc123");
        server.bindUser("13524680003", "郑三", "330106197004141241");
        int me = server.userId("13524680003");
        long now = System.currentTimeMillis();
        // today's reading at 00:00, so that it is today at any time of day
        server.addDeviceSugar(me, 32, 5.0, DateUtils.getDateMillis(DateUtils.getDateStr(now), "yyyy-MM-dd"));
        server.addDeviceSugar(me, 32, 7.0, now - 3 * DAY);
        server.addDeviceSugar(me, 32, 12.0, now - 20 * DAY);
        server.addDeviceSugar(me, 32, 3.0, now - 60 * DAY);
        BloodSugarReActivity re = records(openSugar("13524680003", "郑三", "330106197004141241"));
        // The fragment list is taken once, and its first entry is the statistics page.
        List<Fragment> pages = re.getSupportFragmentManager().getFragments();
        // The statistics page stores its figures as text with quoted keys under the preference
        // BSRecordData, and the checks read that instead of the web view.
        waitFor(() -> PreferencesUtils.getStringValues(re, "BSRecordData").contains("\"average\":6.0"));
        assertTrue(PreferencesUtils.getStringValues(re, "BSRecordData").contains("\"max\":7.0"));
        JKGJWebview statistics = (JKGJWebview) pages.get(0).getView().findViewById(R.id.webview_bs_record);
        // Statistics are drawn by a bundled asset page loaded into JKGJWebview.
        assertEquals("file:///android_asset/BloodGlucoseRecords.html", statistics.getUrl());
        pages.get(0).getView().findViewById(R.id.rb_bs_30).performClick();
        waitFor(() -> PreferencesUtils.getStringValues(re, "BSRecordData").contains("\"average\":8.0"));
        ((TabLayout) re.findViewById(R.id.tabs_sugar_record)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is fetched again after the tab switch and idle, when the curve page sits at
        // index 1.
        Fragment curve = re.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> ((JKGJWebview) curve.getView().findViewById(R.id.webview_bs_record)).getUrl()
                .endsWith("BloodGlucoseBight1.html"));
        // Curve data goes to its own preference, BSRecordCurveData. The one-day span contains
        // today's 5.0 and not the 7.0 from three days back.
        String oneDay = PreferencesUtils.getStringValues(re, "BSRecordCurveData");
        assertTrue(oneDay.contains("\"V\":5.0") && !oneDay.contains("\"V\":7.0"));
        // Choosing 90 days loads a different asset page, and the curve then includes the 3.0
        // reading from 60 days back.
        curve.getView().findViewById(R.id.rb_bs_90).performClick();
        waitFor(() -> ((JKGJWebview) curve.getView().findViewById(R.id.webview_bs_record)).getUrl()
                .endsWith("BloodGlucoseBight90.html"));
        assertTrue(PreferencesUtils.getStringValues(re, "BSRecordCurveData").contains("\"V\":3.0"));
    }

    /**
     * Twenty-four hourly readings from 5.1 to 7.4 plus a newer 8.2 make 25 rows. The first page
     * shows 20, one pull-up brings the count to 25, and a second pull-up finds nothing more.
     * Deleting the top 8.2 leaves 24 rows with 5.1 first.
     */
    @Test
    public void historyPagedOpenOneAndDeleteIt() throws Exception {
        server.addUser("13524680004", "abc123");
        server.bindUser("13524680004", "王四", "330106197005151257");
        int me = server.userId("13524680004");
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 24; i++) {
            // i / 10.0 is floating-point division, so reading i is 5.0 + i/10, taken i hours ago.
            // The smallest offset, 5.1 at one hour, is the newest of these.
            server.addDeviceSugar(me, 6, 5.0 + i / 10.0, now - i * 3600_000L);
        }
        // This is the newest reading of all, at one minute ago, so it becomes row 0 of the
        // history.
        server.addDeviceSugar(me, 6, 8.2, now - 60_000);
        BloodSugarReActivity re = records(openSugar("13524680004", "王四", "330106197005151257"));
        RecyclerView list = history(re);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        pullUp(re, list);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        pullUp(re, list);
        waitForToast("没有数据了");
        clickRow(re, R.id.recyclerView_bs_record, 0);
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).containsAll(Arrays.asList("8.2", "早餐后", "高", "设备上传")));
        Activity del = next(re);
        waitFor(() -> shown(del).contains("8.2"));
        click(del, R.id.btn_sugar_del);
        clickDialog(R.id.btnDialogRight);
        waitForToast("删除成功");
        // The detail screen's result is handed back to the record screen by hand, so its result
        // handler can refresh the list after the deletion.
        shadowOf(re).receiveResult(del.getIntent(), shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, list.getAdapter().getItemCount());
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("5.1"));
    }

    /**
     * Row 0 is the 6.6 from one minute ago and row 1 the 12.0 from two minutes ago. Each row's
     * dialog sets its period, after which both rows show 高, and the detail of row 0 reports 空腹
     * with 偏高.
     */
    @Test
    public void sayWhenDeviceReadingWasTaken() throws Exception {
        server.addUser("13524680006", "abc123");
        server.bindUser("13524680006", "陈六", "330106197007171278");
        int me = server.userId("13524680006");
        server.addDeviceSugar(me, 0, 6.6, System.currentTimeMillis() - 60_000);
        server.addDeviceSugar(me, 0, 12.0, System.currentTimeMillis() - 120_000);
        BloodSugarReActivity re = records(openSugar("13524680006", "陈六", "330106197007171278"));
        RecyclerView list = history(re);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 6.6 (正常 with no period) fasting and 12.0 (反常) after breakfast are both above their ranges
        String[] periods = {"空腹", "早餐后"};
        for (int i = 0; i < 2; i++) {
            // row is a final copy of i, so the waitFor lambda below can capture it.
            final int row = i;
            clickRow(re, R.id.recyclerView_bs_record, row);
            // The period choices sit in the latest dialog, and withText finds the option and the
            // confirm button by their exact labels.
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            withText(dialog, periods[row]).performClick();
            withText(dialog, "确定").performClick();
            // The label is compared after trim, so padding around it does not matter.
            waitFor(() -> rowText(list, row, R.id.tv_bs_period).trim().equals(periods[row]));
            assertEquals("高", rowText(list, row, R.id.tv_status));
        }
        clickRow(re, R.id.recyclerView_bs_record, 0);
        Activity del = next(re);
        waitFor(() -> shown(del).contains("6.6"));
        assertTrue(shown(del).containsAll(Arrays.asList("空腹", "偏高")));
    }

    /**
     * A scan result of type 1 puts its string in a toast and opens the ready dialog. A result of
     * type 2 opens the bad-device dialog instead.
     */
    @Test
    public void scanMeter() throws Exception {
        BloodSugarActivity sugar = openSugar("13524680005", "冯五", "330106197006161262");
        click(sugar, R.id.iv_scan);
        Intent scan = shadowOf(sugar).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The capture screen's answer is built by hand: result_type 1 together with a
        // result_string.
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "BGM-2018-0042");
        // receiveResult pairs the result with the scan intent that was started, so the overview
        // handles it as the answer to that request.
        shadowOf(sugar).receiveResult(scan, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        waitForToast("解析结果:BGM-2018-0042");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(sugar.getString(R.string.device_bs_ready)));
        shadowOf(sugar).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(sugar.getString(R.string.device_bs_bad)));
    }
}
