/*
 * Robolectric tests of the health record: the web archive opened from Home, the record hub and its
 * sub-pages, follow-ups, body checks, daily monitoring with a height/weight chart, medical cases
 * with album photos, third-party record pages, the PDF report and the empty diet plan. Tests put
 * data on the test `server`, sign in, then click through screens and poll with `waitFor` because
 * loads run asynchronously. Most hub tests go through `openHub`, which opens the web archive first
 * and then its 详情 button. Case tests share the new-case flow: `pickTwoPhotos` installs the `Album`
 * provider so the photo picker finds two pictures, and `submitCase` fills the form. Some tests
 * talk to the server directly over HTTP, as a measuring station would.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.CaseDetailActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.HWActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.HealthRecordActivityNew;
import com.android.scjkgj.activitys.home.healthrecord.widget.HealthRecordActivityOLD;
import com.android.scjkgj.activitys.home.healthrecord.widget.NewCaseActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.PDFActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.PictureActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.SelectPhotoActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.ShowImageActivity;
import com.android.scjkgj.activitys.home.healthrecord.widget.VistorRecordActivity;
import com.android.scjkgj.activitys.healthmanage.step.NormalActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.JKGJWebview;
import com.android.scjkgj.webview.WebCongigEntity;
import com.github.mikephil.charting.charts.LineChart;
import com.lidong.pdf.PDFView;
import uk.co.senab.photoview.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The health record, from the Home tile 健康档案 (web archive), the record hub and its pages,
 * the Me tab's 我的评估 and 我的评估报告 (PDF), a case photo full size, and the diet picture of the empty diet plan.
 */
public class RecordTest extends AppTestCase {

    /** Test classes in another Robolectric sandbox start their own server and point the setting at it. */
    @Before
    public void pointAtThisServer() {
        // The server port can change between test classes, so the property is set again before
        // every test rather than once.
        System.setProperty("scjkgj.server", "http://127.0.0.1:" + server.getPort());
    }


    private static void bound(String phone, String name, String seq) throws Exception {
        // The sequence is appended to a fixed 14-character prefix; a three-character `seq` gives
        // the same 17-character length as the literal ids passed to `idCard` elsewhere.
        newUser(phone, name, idCard("13098319770501" + seq));
    }

    /** Home, 健康档案 (the web archive), 详情: the record hub. */
    private static Activity openHub(MainActivity main) {
        // The Home tile first opens the web archive, and the hub is reached only through that
        // page's right title-bar button.
        click(main, R.id.lyhealthdoc);
        Activity archive = next(main);
        click(archive, R.id.tvRight);
        Activity hub = next(archive);
        assertTrue(hub instanceof HealthRecordActivityOLD);
        return hub;
    }

    /** The record hub of a signed-in, bound user, once its header shows the user. */
    private static Activity hub(String phone, String name, String seq) throws Exception {
        bound(phone, name, seq);
        Activity hub = openHub(launch(MainActivity.class));
        // The header name is filled once the hub's load finishes, so returning after this wait
        // gives callers a loaded hub.
        waitFor(() -> text(hub, R.id.tv_name).equals(name));
        return hub;
    }


    /** Picks family member pos in the hub's member dialog. */
    private static void switchTo(Activity hub, int pos) {
        // The member list lives in the latest dialog the switch icon opened, and its rows may not
        // be laid out at once, so the test waits for the row's view holder before clicking it.
        click(hub, R.id.iv_switch);
        RecyclerView members = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list_mem);
        waitFor(() -> members.findViewHolderForAdapterPosition(pos) != null);
        members.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }




    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
        // `setup()` creates, starts and resumes the activity with the given intent, so it is
        // usable without a prior screen.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling the main looper runs work that the activity posted during setup before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** What the height/weight station page sends after a measurement (height in 0.1 cm). */
    private static void station(int pid, String height, String weight) throws Exception {
        // The measurement goes straight to the server over HTTP with the member id as `pid`;
        // height is in tenths of a centimetre, so "1755" means 175.5 cm.
        URL u = new URL("http://127.0.0.1:" + server.getPort() + "/equ/SendHWIndex?pid=" + pid + "&height=" + height + "&weight=" + weight);
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        // `getResponseCode` sends the request; anything but 200 fails the test before the app
        // reads the data.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void homeTileOpensMyArchiveWithTheKey() throws Exception {
        bound("13666100001", "吴一", "001");
        MainActivity main = launch(MainActivity.class);
        // The archive link is built from the stored archive URL and the member id, so the tile is
        // clicked only after both are present.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "TQDANGANURL").isEmpty()
                && PreferencesUtils.getIntValues(main, "remoteId") != 0);
        click(main, R.id.lyhealthdoc);
        Activity archive = next(main);
        assertTrue(archive instanceof HealthRecordActivityNew);
        assertEquals("健康档案", text(archive, R.id.tv_title));
        JKGJWebview web = (JKGJWebview) archive.findViewById(R.id.webview_jkda);
        waitFor(() -> web.getUrl() != null);
        // The key in the query is only required to be one or more word characters, so the test
        // accepts whatever key the app was given, and `pid` must equal the server's user id.
        assertTrue(web.getUrl(), web.getUrl().matches("https://health-records\\.example/Page/Archive\\?key=\\w+&pid="
                + server.userId("13666100001")));
    }

    @Test
    public void hubSwitchesMemberAndShowsBasicInfo() throws Exception {
        String childId = idCard("13098320100601002");
        bound("13666100002", "冯二", "002");
        server.addFamilyMember("13666100002", "冯小二", childId);
        Activity hub = openHub(launch(MainActivity.class));
        waitFor(() -> text(hub, R.id.tv_name).equals("冯二"));
        // The address shown comes from the bound user's archive on the server.
        assertEquals("黄骅市南排河镇南排河村", text(hub, R.id.tv_address));
        // Index 1 in the member dialog is the family member added above; index 0 is the user.
        switchTo(hub, 1);
        waitFor(() -> text(hub, R.id.tv_name).equals("冯小二"));
        click(hub, R.id.iv_basicinfo);
        Activity info = next(hub);
        assertEquals("基本信息", text(info, R.id.tv_title));
        waitFor(() -> text(info, R.id.name).equals("冯小二"));
        assertEquals("女", text(info, R.id.sex));
        // The id is shown masked: the first 4 characters, ten asterisks, then everything from
        // index 14 on, so the masked text has the same length as the id.
        assertEquals(childId.substring(0, 4) + "**********" + childId.substring(14), text(info, R.id.id_number));
        assertEquals("黄骅市南排河镇南排河村", text(info, R.id.address));
    }

    @Test
    public void unboundUserIsSentToBindThenBackToTheHub() throws Exception {
        String id = idCard("13098319800101010");
        server.addUser("13666100010", "abc123");
        // An archive exists for the id, but the account is not bound to it, so opening the hub
        // redirects to binding.
        server.addArchive("秦十", id, "13666100010");
        signedInAs("13666100010", "abc123");
        Activity hub = openHub(launch(MainActivity.class));
        // The redirect to the bind screen is started by the hub after its load, not by the click,
        // hence the wait.
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity bind = next(hub);
        assertTrue(bind instanceof BindIdActivity);
        type(bind, R.id.et_name, "秦十");
        type(bind, R.id.et_id, id);
        click(bind, R.id.bind);
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // A successful bind returns to a fresh hub instance, which now shows the bound name.
        Activity again = next(bind);
        assertTrue(again instanceof HealthRecordActivityOLD);
        waitFor(() -> text(again, R.id.tv_name).equals("秦十"));
    }

    @Test
    public void memberEvaluationFromTheHubThenMyOwnFromMe() throws Exception {
        bound("13666100011", "尤十一", "011");
        // `addFamilyMember` returns the member's id, so the member's evaluation can be attached to
        // them and not to the user.
        int child = server.addFamilyMember("13666100011", "尤小一", idCard("13098320120301011"));
        server.addEvaluation(child, "", "", "", "多运动");
        server.addEvaluation(server.userId("13666100011"), "高血压", "", "", "低盐饮食");
        MainActivity main = launch(MainActivity.class);
        Activity hub = openHub(main);
        waitFor(() -> text(hub, R.id.tv_name).equals("尤十一"));
        switchTo(hub, 1);
        click(hub, R.id.iv_pingguhm);
        // The evaluation screen is built from the started intent by hand so the test keeps the
        // controller and can later pause, stop and destroy it.
        org.robolectric.android.controller.ActivityController<NormalActivity> member =
                Robolectric.buildActivity(NormalActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        assertEquals("健康评估", text(member.get(), R.id.tv_title));
        JKGJWebview web = (JKGJWebview) member.get().findViewById(R.id.webview_evaluate);
        waitFor(() -> web.getUrl() != null);
        // The URL must carry a token starting with "hmp" and an `id` of 36 hex digits and dashes,
        // the length of a UUID in text form.
        assertTrue(web.getUrl(), web.getUrl().matches(".*detail\\.html\\?token=hmp\\w+&id=[0-9a-f-]{36}"));
        // The page is fetched to check that it is the switched-to member's report, not the user's.
        assertTrue(page(web.getUrl()).contains("尤小一"));
        member.pause().stop().destroy();
        // back on Me, 我的评估 is the user's own report again
        waitFor(() -> PreferencesUtils.getBooleanValues(main, "isFromHuangHua"));
        click(main, R.id.tv_tab_me);
        // The Me tab shows 我的评估 only after the flag is stored and the user's name is loaded, so
        // both are awaited before the click.
        waitFor(() -> main.findViewById(R.id.tv_pinggu).getVisibility() == View.VISIBLE && shown(main).contains("尤十一"));
        click(main, R.id.tv_pinggu);
        JKGJWebview mine = (JKGJWebview) next(main).findViewById(R.id.webview_evaluate);
        waitFor(() -> mine.getUrl() != null);
        String report = page(mine.getUrl());
        // The report must hold the user's name and the user's own advice, which shows that the
        // member choice made in the hub did not carry over to the Me tab.
        assertTrue(report, report.contains("尤十一") && report.contains("低盐饮食"));
    }

    @Test
    public void followUpTypesThenVisitsPagedThenOneVisit() throws Exception {
        Activity hub = hub("13666100003", "陈三", "003");
        int me = server.userId("13666100003");
        // Twelve visits of type 2, one per month; months under 10 get a leading zero, so i = 3
        // gives "-03-01" and i = 12 gives "-12-01".
        for (int i = 1; i <= 12; i++) {
            server.addFollowup(me, 2, "高血压随访", "2026-" + (i < 10 ? "0" : "") + i + "-01 随访");
        }
        // A visit of a second type makes the types list show two entries, so picking row 0 proves
        // that visits are filtered by type.
        server.addFollowup(me, 3, "糖尿病随访", "2026-03-05 随访");
        click(hub, R.id.iv_suifang);
        Activity types = next(hub);
        waitFor(() -> shown(types).containsAll(Arrays.asList("高血压随访", "糖尿病随访")));
        clickRow(types, R.id.visit_record_list, 0);
        Activity visits = next(types);
        assertTrue(visits instanceof VistorRecordActivity);
        assertEquals("高血压随访", text(visits, R.id.tv_title));
        RecyclerView list = (RecyclerView) visits.findViewById(R.id.vistor_list);
        // The first page holds at least 10 rows; scrolling to the last row triggers loading the
        // next page until all 12 are in the adapter.
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Row 11 is the last, and the test expects it to be the twelfth visit added, whose text
        // becomes the web page's title.
        clickRow(visits, R.id.vistor_list, 11);
        waitFor(() -> shadowOf(visits).peekNextStartedActivity() != null);
        Activity web = next(visits);
        // The follow-up page is opened with the visit's type, 2 here, as a query parameter.
        assertTrue(url(web).startsWith("https://app.example/app/PHService/Followup?type=2&feature="));
        assertEquals("2026-12-01 随访", ((WebCongigEntity) web.getIntent().getSerializableExtra("Config")).getTitle());
    }

    @Test
    public void bodyCheckRecords() throws Exception {
        Activity hub = hub("13666100004", "褚四", "004");
        server.addBodyCheck(server.userId("13666100004"), "2026-05-10", "年度健康体检");
        click(hub, R.id.iv_tijian);
        Activity checks = next(hub);
        assertEquals("体检记录", text(checks, R.id.tv_title));
        // The list's rows are checked through the string form of all shown text, so partial
        // matches inside a longer row text count.
        waitFor(() -> shown(checks).toString().contains("年度健康体检"));
        assertTrue(shown(checks).toString().contains("2026"));
    }

    /** Home, 日常监测, once Home knows the user's member id. */
    private static Activity monitor(String phone) {
        MainActivity main = launch(MainActivity.class);
        // Home stores the member id once it has loaded the user, and the monitor page needs it, so
        // the click waits until it equals the server's id.
        waitFor(() -> PreferencesUtils.getIntValues(main, "remoteId") == server.userId(phone));
        click(main, R.id.tv_home_jiance);
        Activity monitor = next(main);
        assertEquals("日常监测", text(monitor, R.id.tv_title));
        return monitor;
    }

    @Test
    public void dailyMonitoringThenHeightWeightTrend() throws Exception {
        bound("13666100005", "卫五", "005");
        Activity empty = monitor("13666100005");
        // Without any measurement, the values show "-- " with a trailing space, and tapping the
        // height/weight row only shows a toast.
        waitFor(() -> text(empty, R.id.tv_pressure_level).equals("-- "));
        assertEquals("-- ", text(empty, R.id.tv_height_value));
        click(empty, R.id.llayout_hw);
        waitForToast("您还没有身高体重数据");
        int me = server.userId("13666100005");
        station(me, "1750", "70");
        station(me, "1752", "72");
        station(me, "1755", "74");
        // A new Home and monitor screen are opened so the three station readings are loaded; the
        // last reading, 1755 and 74, is the one displayed.
        Activity monitor = monitor("13666100005");
        waitFor(() -> text(monitor, R.id.tv_height_value).equals("175.5cm"));
        assertEquals("74kg", text(monitor, R.id.tv_weight_value));
        click(monitor, R.id.llayout_hw);
        Activity hw = next(monitor);
        assertTrue(hw instanceof HWActivity);
        LineChart chart = (LineChart) hw.findViewById(R.id.chart_view);
        // The chart's first data set has one entry per reading, and the first entry is the first
        // weight, 70.
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(70f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        click(hw, R.id.tv_bmiline);
        // Switching to the BMI line turns the last entry into weight / height² in metres: 74 /
        // (1.755 × 1.755) ≈ 74 / 3.080 ≈ 24.03.
        assertEquals(74f / (1.755f * 1.755f), chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.01f);
    }

    /** The 就诊病例 list of the hub's user. */
    private static Activity cases(String phone, String name, String seq) throws Exception {
        Activity hub = hub(phone, name, seq);
        click(hub, R.id.iv_jiuzhen);
        Activity list = next(hub);
        assertEquals("就诊病例", text(list, R.id.tv_title));
        return list;
    }

    /** Two album pictures, picked from SelectPhotoActivity, arrive in the new-case form. */
    private static void pickTwoPhotos(Activity form) throws Exception {
        // Registering `Album` under the "media" authority makes image queries to MediaStore reach
        // it, so the picker lists the two pictures.
        Robolectric.buildContentProvider(Album.class).create("media");
        GridView photos = (GridView) form.findViewById(R.id.photo_view);
        waitFor(() -> photos.getChildCount() > 0);
        // The first cell of the photo grid is the add-photo slot; tapping it opens a popup whose
        // pick-photo button starts the album screen.
        photos.getChildAt(0).findViewById(R.id.case_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        Activity album = next(form);
        assertTrue(album instanceof SelectPhotoActivity);
        click(album, R.id.tvRight);
        // Confirming the album with nothing chosen is refused with a toast, and the album screen
        // stays open.
        waitForToast("请选择图片");
        GridView grid = (GridView) album.findViewById(R.id.gridView);
        // `performItemClick` selects positions 0 and 1, the two pictures the provider returns.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        click(album, R.id.tvRight);
        // After confirming, the form counts two photos out of a maximum of nine.
        assertEquals("2/9", text(form, R.id.photo_num));
    }

    /** Fills the new-case form (first type, today, the hospital) and submits it. */
    private static void submitCase(Activity form, String hospital) {
        click(form, R.id.set_type);
        // Each dialog's confirm button accepts the preselected choice, which is the first report
        // type and today's date.
        clickDialog(R.id.btnDialog);
        click(form, R.id.set_date);
        clickDialog(R.id.btnDialog);
        type(form, R.id.set_hos, hospital);
        click(form, R.id.submit);
    }

    /** A new case with two photos at this hospital, then its detail, opened from the case list. */
    private static Activity newCaseDetail(Activity list, String hospital) throws Exception {
        click(list, R.id.new_case);
        Activity form = next(list);
        pickTwoPhotos(form);
        submitCase(form, hospital);
        // Submitting closes the form, and the list reloads with the new case at its top, so row 0
        // is the case just made.
        waitFor(() -> shown(list).contains(hospital));
        clickRow(list, R.id.caseList, 0);
        return next(list);
    }

    /** The title-bar menu of a case: its doctor-visibility item. */
    private static TextView menu(Activity detail) {
        click(detail, R.id.ivRight);
        // The menu is read from the latest popup window, so each call opens the menu again and
        // returns its current item.
        return (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_setcase);
    }

    @Test
    public void myCasesThenCreateOneWithAlbumPhotos() throws Exception {
        Activity list = cases("13666100006", "蒋六", "006");
        click(list, R.id.new_case);
        NewCaseActivity form = (NewCaseActivity) next(list);
        // Validation runs in form order: type first, then hospital, then photos, with one toast
        // for each missing field.
        click(form, R.id.submit);
        waitForToast("请选择报告类型");
        click(form, R.id.set_type);
        clickDialog(R.id.btnDialog);
        click(form, R.id.set_date);
        clickDialog(R.id.btnDialog);
        click(form, R.id.submit);
        waitForToast("请填写就诊医院");
        type(form, R.id.set_hos, "南排河镇卫生院");
        click(form, R.id.submit);
        waitForToast("请添加图片");
        pickTwoPhotos(form);
        click(form, R.id.submit);
        waitForToast("创建病例成功");
        waitFor(() -> shown(list).contains("南排河镇卫生院"));
        assertTrue(shown(list).toString().contains("门诊病历"));
    }

    @Test
    public void myCasesArePaged() throws Exception {
        Activity list = cases("13666100012", "许十二", "012");
        // i runs from 10 to 20, so eleven cases are created, matching the size asserted at the
        // end.
        for (int i = 10; i <= 20; i++) {
            click(list, R.id.new_case);
            Activity form = next(list);
            pickTwoPhotos(form);
            submitCase(form, "第" + i + "医院");
            // Each form must finish before the next one is opened, or the next `next(list)` could
            // return the form still closing.
            waitFor(form::isFinishing);
        }
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.caseList);
        waitFor(() -> shown(list).contains("第20医院"));
        // Each retry scrolls to the current last row, which triggers loading another page, until
        // the oldest case is shown.
        waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shown(list).contains("第10医院");
        });
        // All eleven cases must end up in the adapter's data, with no repeated page.
        assertEquals(11, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void caseDetailDeletesImageTogglesDoctorAndDeletesCase() throws Exception {
        Activity list = cases("13666100007", "沈七", "007");
        Activity detail = newCaseDetail(list, "骅中社区医院");
        assertTrue(detail instanceof CaseDetailActivity);
        // The new case has two photos, so the pager counts "1/2"; deleting one leaves "1/1".
        waitFor(() -> text(detail, R.id.tv_pagenum).equals("1/2"));
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpaper_casedetail)).getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_del).performClick();
        clickDialog(R.id.btnDialogRight);
        waitForToast("删除图片成功");
        waitFor(() -> text(detail, R.id.tv_pagenum).equals("1/1"));
        // The visibility item reads 设为医生可见 while the case is hidden from doctors, and its label
        // flips after one tap.
        assertEquals("设为医生可见", menu(detail).getText().toString());
        menu(detail).performClick();
        // The delete-case item shares the popup with the visibility item, so it is found through
        // that item's parent.
        waitFor(() -> menu(detail).getText().toString().equals("设为医生不可见"));
        ((View) menu(detail).getParent()).findViewById(R.id.tv_delcase).performClick();
        // The right button of the confirm dialog performs the delete, and the list must then drop
        // the case.
        clickDialog(R.id.btnDialogRight);
        waitForToast("删除病例成功");
        waitFor(() -> !shown(list).contains("骅中社区医院"));
    }

    @Test
    public void inpatientAndImagingPagesWithTheKey() throws Exception {
        Activity hub = hub("13666100009", "杨九", "009");
        waitFor(() -> !PreferencesUtils.getStringValues(hub, "BINGLIKEYURL").isEmpty());
        // as before Home has fetched the third-party URL settings
        PreferencesUtils.saveString(hub, "BINGLIURL", "");
        // With the inpatient URL cleared, the hub cannot build the page and shows a failure toast
        // instead of opening it.
        click(hub, R.id.iv_hoscase);
        waitForToast("获取数据失败");
        // Launching Home fetches the third-party URL settings again and refills the cleared key,
        // after which the same hub opens the page.
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> !PreferencesUtils.getStringValues(main, "BINGLIURL").isEmpty());
        click(hub, R.id.iv_hoscase);
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity inpatient = next(hub);
        assertEquals("住院病例", ((WebCongigEntity) inpatient.getIntent().getSerializableExtra("Config")).getTitle());
        // The link must have the fixed docid, the member id as `pid`, the area code and a key of
        // word characters.
        assertTrue(url(inpatient).matches("https://portal\\.example/app/Page/Zhiji/bingli\\?docid=0&pid="
                + server.userId("13666100009") + "&areacode=130983100201&key=\\w+"));
        click(hub, R.id.iv_yingxiang);
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity imaging = next(hub);
        assertEquals("医学影像", ((WebCongigEntity) imaging.getIntent().getSerializableExtra("Config")).getTitle());
    }

    /** A photo loaded from its address: a bitmap of the album picture's shape (40 x 30), not a placeholder. */
    private static boolean photoShown(android.widget.ImageView view) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        // The album pictures are 40 × 30, so a loaded bitmap satisfies width × 3 = height × 4 (120
        // = 120); a placeholder of another shape does not.
        return d instanceof android.graphics.drawable.BitmapDrawable && d.getIntrinsicWidth() * 3 == d.getIntrinsicHeight() * 4;
    }

    @Test
    public void casePhotosShowAndOneOpensFullSize() throws Exception {
        Activity list = cases("13666100013", "朱十三", "013");
        Activity detail = newCaseDetail(list, "骅西医院");
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpaper_casedetail);
        // The pager creates its pages and loads photos asynchronously, so the test waits for a
        // first page that holds a real bitmap.
        waitFor(() -> pager.getChildCount() > 0 && photoShown((PhotoView) pager.getChildAt(0)));
        PhotoView photo = (PhotoView) pager.getChildAt(0);
        // a tap beside the photo (above it) opens it full size
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // `MotionEvent.obtain` takes down time, event time, action, x, y and meta state; the down
        // and up both at (1, 1) make a single tap near the top-left corner.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Activity image = next(detail);
        assertTrue(image instanceof ShowImageActivity);
        // The full-size screen must load the same picture, checked by the same shape test.
        waitFor(() -> photoShown((PhotoView) image.findViewById(R.id.iv_img)));
    }

    @Test
    public void myReportPdfFromMe() throws Exception {
        bound("13666100014", "秦十四", "014");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_me);
        click(main, R.id.tv_myreport);
        Activity none = next(main);
        assertTrue(none instanceof PDFActivity);
        // With no evaluation, the PDF screen opens and reports that it has no report address.
        waitForToast("没有获取到报告地址");
        int me = server.userId("13666100014");
        server.addEvaluation(me, "高血压", "", "", "低盐饮食");
        MainActivity again = launch(MainActivity.class);
        click(again, R.id.tv_tab_me);
        // A one-element array lets the lambda store the last started intent, since a captured
        // local must be effectively final.
        Intent[] open = new Intent[1];
        waitFor(() -> {
            // The report address comes from an async load, so the click is repeated until the
            // started intent carries a non-empty `PDFURL`.
            click(again, R.id.tv_myreport);
            open[0] = shadowOf(again).getNextStartedActivity();
            return !android.text.TextUtils.isEmpty(open[0].getStringExtra("PDFURL"));
        });
        // The PDF screen is built from that captured intent, because `getNextStartedActivity` has
        // already removed it from the queue.
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, open[0]).setup().get();
        assertEquals("我的评估报告", text(pdf, R.id.tv_title));
        PDFView view = (PDFView) pdf.findViewById(R.id.pdf);
        assertEquals("https://portal.example/app/report/evaluate/" + me + ".pdf", view.getFileUrl());
        // The file name is the last path part with its slash; for member id 42 the URL ends in
        // "/42.pdf" and the name is "/42.pdf".
        assertEquals("/" + me + ".pdf", view.getFileName());
    }

    @Test
    public void dietPictureWhenThereIsNoPlan() throws Exception {
        bound("13666100015", "许十五", "015");
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> !PreferencesUtils.getStringValues(main, "idCard").isEmpty());
        click(main, R.id.tv_home_yinshi);
        Activity diet = next(main);
        // `isShown` also requires every parent to be visible, not only the `no_data` view itself.
        waitFor(() -> diet.findViewById(R.id.no_data).isShown());
        click(diet, R.id.no_data);
        Activity picture = next(diet);
        assertTrue(picture instanceof PictureActivity);
        assertEquals("饮食", text(picture, R.id.tv_title));
        // The back icon in the title bar finishes the picture screen.
        click(picture, R.id.iv_left);
        assertTrue(picture.isFinishing());
    }

    /** The device's photo album: two pictures on disk, answered for MediaStore's image query. */
    public static class Album extends ImageProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor uses the caller's projection as its columns, and `addRow` requires
            // exactly as many values as there are columns, so this provider answers only a
            // six-column query.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < 2; i++) {
                // The files are written again in the cache directory on every query, so their
                // paths exist whenever the picker reads them.
                File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // Each file is a blank 40 × 30 JPEG, the shape `photoShown` checks for.
                    Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The six values are matched to the projection by position; the fourth counts 1
                // and 2 for the two rows, and the last is the file's full path.
                c.addRow(new Object[]{f.getName(), 0, 0, i + 1, 1, f.getAbsolutePath()});
            }
            return c;
        }
    }
}
