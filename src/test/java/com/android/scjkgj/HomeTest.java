/*
 * Drives the home screen of MainActivity under Robolectric. Each test signs in a fresh phone
 * number and launches the main activity. It then taps views and asserts on the next started
 * activity, on shown texts, on preferences or on toasts. Banner, news, message and bind data
 * arrive after launch, so checks wait on that state before asserting. The started and scan helpers
 * take intents from the activity's shadow queue, so every tap's intent has to be consumed before
 * the next tap is checked. Account state is read back through the PreferencesUtils keys remoteId,
 * idCard and contractId.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.cyys.CyysActivity;
import com.android.scjkgj.activitys.healthintervene.widget.HealthInterveneActivity;
import com.android.scjkgj.activitys.healthmanage.EvaluateReportActivity;
import com.android.scjkgj.activitys.healthmanage.EvaluateReportActivityOLD;
import com.android.scjkgj.activitys.healthmanage.SportActivity;
import com.android.scjkgj.activitys.healthmanage.step.NormalActivity;
import com.android.scjkgj.activitys.healthmanage.yanshi.NormalYanshiActivity;
import com.android.scjkgj.activitys.healthmap.HealthMapMainActivity;
import com.android.scjkgj.activitys.home.bloodpressure.widget.BloodPressureActivity;
import com.android.scjkgj.activitys.home.bloodsugar.widget.BloodSugarActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.HealthRecordActivityNew;
import com.android.scjkgj.activitys.home.news.NewsMoreActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.activitys.me.widget.msg.MyMsgActivity;
import com.android.scjkgj.activitys.schedule.CheckScheduleListActivity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.bean.MsgEntity;
import com.android.scjkgj.dao.MsgDao;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.widget.banner.EvaluteBanner;
import com.android.scjkgj.widget.banner.SimpleImageBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab.
 */
public class HomeTest extends AppTestCase {


    /** Signs in (bound to an archive when name is given) and opens the main screen on Home. */
    private static MainActivity home(String phone, String name, String idCard) throws Exception {
        // The user is created before launch, so MainActivity starts already signed in. Passing a
        // null name and idCard gives an account with no archive bound, and the scan and bind tests
        // depend on that.
        newUser(phone, name, idCard);
        return launch(MainActivity.class);
    }

    private static void waitForRemoteId(Activity main, int id) {
        // The remoteId preference reaching the server's user id is how tests know the account
        // lookup after launch has finished.
        waitFor(() -> PreferencesUtils.getIntValues(RuntimeEnvironment.getApplication(), "remoteId") == id);
    }


    /**
     * Pops the next started intent and resolves its component to a Class, so tile checks can
     * compare against activity classes with assertEquals. An empty queue fails with "nothing
     * started", and an unknown class name becomes an AssertionError instead of a checked
     * exception.
     */
    private static Class<?> started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the scan icon and answers the scanner with the result. */
    private static void scan(MainActivity main, int resultType, String text) {
        click(main, R.id.iv_scan);
        // The scanner intent may be queued after the tap returns, so the test polls with peek
        // before taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent scanner = shadowOf(main).getNextStartedActivity();
        // Passing this check shows the account got past the bind check; an unbound account starts
        // BindIdActivity instead, as scanAfterTheBindCheck shows.
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        Intent result = new Intent();
        result.putExtra("result_type", resultType);
        result.putExtra("result_string", text);
        // receiveResult feeds the scanner's RESULT_OK reply back to the activity with result_type
        // and result_string extras, so the app handles text as if it had been scanned.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, result);
    }


    @Test
    public void bannerSlidesAndPullToRefresh() throws Exception {
        MainActivity main = home("13655510001", null, null);
        SimpleImageBanner banner = (SimpleImageBanner) main.findViewById(R.id.sib_indicator_right_with_text);
        // Banner slides load after launch, and the test server provides three.
        waitFor(() -> banner.getSource().size() == 3);
        assertTrue(texts(banner).contains("家庭医生签约服务"));
        // Tapping the image of the first slide opens a web page at the slide address, with the
        // slide id as a query parameter.
        banner.getViewPager().getChildAt(0).findViewById(R.id.iv).performClick();
        assertTrue(url(next(main)).startsWith("https://app.example/app/Page/Slide?id="));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout has no public way to fire its listener, so the test reads the private
        // mListener field by reflection and calls onRefresh directly. setRefreshing(true) comes
        // first so there is a spinner for the app to turn off.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // Still three after the reload, not six, so a refresh replaces the slides instead of
        // appending to them.
        assertEquals(3, banner.getSource().size());
    }

    @Test
    public void newsByCategoryAndOpenArticle() throws Exception {
        MainActivity main = home("13655510002", null, null);
        ViewGroup news = (ViewGroup) main.findViewById(R.id.lv_listview_data);
        // The default tab mixes categories, so titles from different categories are listed
        // together.
        waitFor(() -> texts(news).contains("母乳喂养的好处"));
        assertTrue(texts(news).contains("老年人体检项目推荐"));
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        waitFor(() -> !texts(news).contains("老年人体检项目推荐"));
        List<String> babies = texts(news);
        // Within the category, the first row is the article that also appears in the mixed list,
        // and rows show a summary line as well as titles.
        assertEquals("母乳喂养的好处", babies.get(0));
        assertTrue(babies.containsAll(java.util.Arrays.asList("儿童视力保护", "辅食添加的顺序", "宝宝发烧如何护理")));
        assertTrue(babies.contains("母乳是婴儿最理想的食物。"));
        news.getChildAt(0).performClick();
        // Row 0 opens Article id 22 on the portal host, so the click carries that row's own
        // article id.
        assertEquals("https://portal.example/app/Page/Article?id=22", url(next(main)));
    }

    @Test
    public void allNewsPaged() throws Exception {
        MainActivity main = home("13655510003", null, null);
        // tvMore opens the full news list in NewsMoreActivity.
        click(main, R.id.tvMore);
        Activity more = next(main);
        assertTrue(more instanceof NewsMoreActivity);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.msg_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Each pass scrolls to the last row to trigger load-more and waits for the data to grow.
        // With 22 items the loop runs at sizes 10 and 20 and stops once size is 22.
        for (int size = 10; size < 22; size = adapter.getData().size()) {
            // The lambda cannot capture size because the loop reassigns it, so the value is copied
            // into a final local.
            final int before = size;
            list.scrollToPosition(adapter.getItemCount() - 1);
            waitFor(() -> adapter.getData().size() > before);
        }
        // Scrolling once more requests the page after the 22nd item.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getItemCount() == 22);                 // the empty page ends loading
        // Row 21, the last loaded item, opens Article id 1 on the app host.
        clickRow(more, R.id.msg_list, 21);
        assertEquals("https://app.example/app/Page/Article?id=1", url(next(more)));
        // a page that fails to load ends loading, rather than leaving the loading row spinning
        click(main, R.id.tvMore);
        Activity again = next(main);
        RecyclerView list2 = (RecyclerView) again.findViewById(R.id.msg_list);
        BaseQuickAdapter adapter2 = (BaseQuickAdapter) list2.getAdapter();
        // A second list screen starts again at ten items, whatever the first screen loaded.
        waitFor(() -> adapter2.getData().size() == 10);
        // Pointing the server property at port 1 on loopback makes the next page request fail to
        // connect.
        System.setProperty("scjkgj.server", "http://127.0.0.1:1");
        list2.scrollToPosition(adapter2.getItemCount() - 1);
        // The count settling at exactly ten shows that the failed load added no rows.
        waitFor(() -> adapter2.getItemCount() == 10);
    }

    @Test
    public void unreadDotAndOpenMessages() throws Exception {
        // The user and an unread message are stored before MainActivity is built, so the unread
        // dot is computed from that message at start.
        newUser("13655510004", null, null);
        MsgEntity msg = new MsgEntity();
        msg.setTitle("体检预约成功");
        msg.setContent("请于周五上午空腹到卫生院体检");
        msg.setMarker("HealthCheck");
        msg.setMobile("13655510004");
        // Seen "0" marks the message unread; after it is opened, hasNewMsg turns false.
        msg.setSeen("0");
        msg.setDate("2026-12-01 09:00");
        MsgDao.getInstance(RuntimeEnvironment.getApplication()).add(msg);
        // A controller is kept instead of a bare activity so the test can pause and resume it at
        // the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs the work that setup posted before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> main.get().findViewById(R.id.msg_num2).getVisibility() == View.VISIBLE);
        click(main.get(), R.id.msg_layout);
        Activity msgs = next(main.get());
        assertTrue(msgs instanceof MyMsgActivity);
        List<String> shown = texts(msgs.findViewById(R.id.layout_msg_types));
        // For the HealthCheck marker, the type row shows the category label, the message title and
        // an unread count of "1".
        assertTrue(shown.containsAll(java.util.Arrays.asList("体检通知", "体检预约成功", "1")));
        ((ViewGroup) msgs.findViewById(R.id.layout_msg_types)).getChildAt(1).performClick();
        Activity detail = next(msgs);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("请于周五上午空腹到卫生院体检"));
        // Tapping the first message marks it seen, which the wait on MsgDao confirms.
        clickRow(detail, R.id.recyclerView_msg, 0);
        waitFor(() -> !MsgDao.getInstance(RuntimeEnvironment.getApplication()).hasNewMsg());
        // Pause then resume makes MainActivity re-check messages, so the dot must now be GONE.
        main.pause().resume();
        waitFor(() -> main.get().findViewById(R.id.msg_num2).getVisibility() == View.GONE);
    }

    @Test
    public void scanAfterTheBindCheck() throws Exception {
        // An account with no archive that taps scan is sent to BindIdActivity with fromWhere -1,
        // not to the scanner.
        MainActivity unbound = home("13655510005", null, null);
        click(unbound, R.id.iv_scan);
        waitFor(() -> shadowOf(unbound).peekNextStartedActivity() != null);
        Intent bind = shadowOf(unbound).getNextStartedActivity();
        assertEquals(BindIdActivity.class.getName(), bind.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(-1, bind.getIntExtra("fromWhere", 0));

        MainActivity main = home("13655510006", "吴六", idCard("13098319700101006"));
        // The server's user id for this phone is the pid that scan results must carry.
        int pid = server.userId("13655510006");
        waitForRemoteId(main, pid);
        // For this scale code the app takes height 1725 and weight 0683 from the data parameter
        // and opens the measure page with the account's pid.
        scan(main, 1, "https://health.scale-china.cn/q?data=SF0001A1725B0683C000000000&devid=77");
        assertEquals("http://measure.example/equ/SendHWIndex?pid=" + pid + "&height=1725&weight=0683", url(next(main)));
        // A data value as short as SF01 cannot be parsed, so the parse-error toast is shown and no
        // page opens.
        scan(main, 1, "https://health.scale-china.cn/q?data=SF01&devid=77");
        waitForToast("数据解析错误！");
        // A link that is not a scale code is opened as given, with &pid= and the id appended.
        scan(main, 1, "https://device.example/bp?sn=BP20190001");
        assertEquals("https://device.example/bp?sn=BP20190001&pid=" + pid, url(next(main)));
        // result_type 2 with no text produces the QR-code parse-failure toast.
        scan(main, 2, null);
        waitForToast("解析二维码失败");
    }

    @Test
    public void bindInfoAtStartAndAfterBinding() throws Exception {
        MainActivity main = home("13655510007", null, null);
        // Before binding, the title shows the default app name.
        assertEquals("健康管家", ((android.widget.TextView) main.findViewById(R.id.tvName)).getText().toString());
        click(main, R.id.iv_scan);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity bind = next(main);
        // The archive is registered on the test server after the bind screen opens and before
        // submitting, so the lookup finds it.
        server.addArchive("郑七", idCard("13098319710202007"), "13655510007");
        type(bind, R.id.et_name, "郑七");
        type(bind, R.id.et_id, idCard("13098319710202007"));
        click(bind, R.id.bind);
        // A successful bind finishes the bind screen.
        waitFor(bind::isFinishing);
        waitForRemoteId(main, server.userId("13655510007"));
        // After binding, the title changes to the archive's name. idCard is saved, and contractId
        // is expected to share the id card's first six digits.
        assertEquals("健康黄骅", ((android.widget.TextView) main.findViewById(R.id.tvName)).getText().toString());
        assertEquals(idCard("13098319710202007"), PreferencesUtils.getStringValues(main, "idCard"));
        assertTrue(PreferencesUtils.getStringValues(main, "contractId").startsWith("130983"));
    }

    @Test
    public void evaluationShortcutsInPagesOfTwo() throws Exception {
        String id = idCard("13098319720303008");
        MainActivity main = home("13655510008", "王八", id);
        EvaluteBanner banner = (EvaluteBanner) main.findViewById(R.id.banner_evaluate);
        // The evaluate banner loads two pages of shortcuts.
        waitFor(() -> banner.getSource().size() == 2);
        View page = banner.getViewPager().getChildAt(0);
        // iv_2 on the first page opens an Evaluate page. The regex accepts type 2 or 4, but
        // PersonId and IdCard must match the bound account exactly.
        page.findViewById(R.id.iv_2).performClick();
        String link = url(next(main));
        assertTrue(link.matches("https://portal.example/app/Page/Evaluate\\?type=[24]&PersonId="
                + server.userId("13655510008") + "&IdCard=" + id));
    }

    @Test
    public void ecgPluginUpdateAndThirdPartyUrlsKept() throws Exception {
        // Installing the ECG package with versionCode 0 makes the app start an update of that
        // module on launch.
        PackageInfo ecg = new PackageInfo();
        ecg.packageName = "com.jalvano.heartrate";
        ecg.versionCode = 0;
        ecg.applicationInfo = new android.content.pm.ApplicationInfo();
        ecg.applicationInfo.packageName = ecg.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ecg);
        MainActivity main = home("13655510009", null, null);
        waitForToast("正在更新心电模块");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The update is handed off as an install intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        // URLs fetched at start are kept in preferences under ECGURL, YINSIURL and TQDANGANURL.
        assertEquals("https://api.app.example/download/ecg.apk", PreferencesUtils.getStringValues(RuntimeEnvironment.getApplication(), "ECGURL"));
        // The privacy URL can arrive after the update starts, so it is polled for before the exact
        // values are compared.
        waitFor(() -> !PreferencesUtils.getStringValues(RuntimeEnvironment.getApplication(), "YINSIURL").isEmpty());
        assertEquals("https://portal.example/app/Page/Zhiji/privacy", PreferencesUtils.getStringValues(RuntimeEnvironment.getApplication(), "YINSIURL"));
        assertEquals("https://health-records.example/Page/Archive?", PreferencesUtils.getStringValues(RuntimeEnvironment.getApplication(), "TQDANGANURL"));
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        MainActivity main = home("13655510010", "冯九", idCard("13098319730404009"));
        int pid = server.userId("13655510010");
        waitForRemoteId(main, pid);
        // Each row pairs a home tile id with the activity class its tap must start.
        Object[][] tiles = {{R.id.tv_bloodpressure, BloodPressureActivity.class}, {R.id.tv_bloodsugar, BloodSugarActivity.class},
                {R.id.lyhealthdoc, HealthRecordActivityNew.class}, {R.id.llyt_healthintervene, EvaluateReportActivity.class},
                {R.id.tv_home_yinshi, HealthInterveneActivity.class}, {R.id.llyt_healthmap, HealthMapMainActivity.class},
                {R.id.tv_schedule, CheckScheduleListActivity.class}, {R.id.tv_home_sport, SportActivity.class},
                {R.id.tv_askdoc, CyysActivity.class}, {R.id.tv_home_yongyao, NormalYanshiActivity.class},
                {R.id.rlyt_jiankangjihua, EvaluateReportActivityOLD.class}};
        // started pops each intent, so every assertion sees only the intent from that tile.
        for (Object[] tile : tiles) {
            click(main, (Integer) tile[0]);
            assertEquals(tile[1], started(main));
        }
        // The daily-check tile is checked on its own because its intent also carries the current
        // archive in a serializable data extra, whose userId must equal pid.
        click(main, R.id.tv_home_jiance);
        Intent daily = shadowOf(main).getNextStartedActivity();
        assertEquals(NormalActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals(pid, ((CurrentUserArchiveEntity) daily.getSerializableExtra("data")).getUserId());
    }
}
