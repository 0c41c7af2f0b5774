/*
 * Robolectric tests that walk a signed-in user through the Me tab, the health-plan pages, push
 * messages, device binding, the QR code and the diet plan. Most tests first put users, family
 * members, evaluations, plans or devices on the test `server`, then launch `MainActivity`, click
 * views by id and follow each started screen with `next`. Loads run asynchronously, so checks poll
 * with `waitFor` or `waitForToast` instead of asserting at once. Several tests wait for
 * SharedPreferences keys such as `access_token_health`, `idCard` or `remoteId` before clicking,
 * because the screens they open read those values. Where a test adds server data after a screen
 * has loaded, it opens that screen again to see the change.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.scjkgj.activitys.account.widget.ArchInfoActivity;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.account.widget.CreateArchieveActivity;
import com.android.scjkgj.activitys.healthintervene.widget.HealthInterveneActivity;
import com.android.scjkgj.activitys.healthintervene.widget.PlanEntryDetailActivity;
import com.android.scjkgj.activitys.healthintervene.widget.PlanHistoryActivity;
import com.android.scjkgj.activitys.healthmanage.step.NormalActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.activitys.me.widget.MyScoreActivity;
import com.android.scjkgj.activitys.me.widget.PersonInfoActivity;
import com.android.scjkgj.activitys.me.widget.QRCodeActivity;
import com.android.scjkgj.activitys.me.widget.device.DeviceInfoActivity;
import com.android.scjkgj.activitys.me.widget.device.MyDeviceActivity;
import com.android.scjkgj.activitys.me.widget.device.SelMemberActivity;
import com.android.scjkgj.activitys.me.widget.family.MyFamilyActivity;
import com.android.scjkgj.activitys.me.widget.msg.MsgDetailActivity;
import com.android.scjkgj.activitys.me.widget.msg.MyMsgActivity;
import com.android.scjkgj.utils.DateUtils;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab and health intervention.
 */
public class MeTest extends AppTestCase {


    /** Signs in the user (first bound to an archive when a name is given) and opens the Me tab. */
    private static MainActivity meTab(String phone, String name, String idCard) throws Exception {
        // The user is created before `MainActivity` starts, so the launched activity already sees
        // the account, and the Me tab is selected through its tab view.
        newUser(phone, name, idCard);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_me);
        return main;
    }



    /** The done / not-done icon of task row i of a day's plan. */
    private static View taskIcon(Activity plan, int i) {
        // Row i is the i-th child of the `layout_detail` container, so index 0 is the first row;
        // callers pass 1 and 2 to reach the second and third rows.
        return ((ViewGroup) plan.findViewById(R.id.layout_detail)).getChildAt(i).findViewById(R.id.iv_status);
    }


    /** Taps the scan icon, types the code into the scanner and hands its result back. */
    private static void scan(Activity devices, String code) {
        click(devices, R.id.ivRight);
        // The scan icon is expected to start the scanner as the next activity, and the cast fails
        // the test if any other screen opens.
        CaptureActivity capture = (CaptureActivity) next(devices);
        capture.finishWithCode(code);
        // The scanner's result is not passed back automatically here, so the result intent it set
        // is handed to the devices screen as the answer to the scanner's request, with
        // `RESULT_OK`.
        shadowOf(devices).receiveResult(capture.getIntent(), Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(() -> true);
    }

    @Test
    public void summaryPersonalInfoAndFamily() throws Exception {
        // The same id is compared at the end with what the app stored under the `idCard`
        // preference after sign-in.
        String id = idCard("13098319800111001");
        server.addUser("13655600001", "abc123");
        server.bindUser("13655600001", "周一", id);
        server.addFamilyMember("13655600001", "周小妹", idCard("13098320100202002"));
        // No name is passed, so `newUser` does no binding here; the binding and the family member
        // were already set up on the server directly.
        MainActivity main = meTab("13655600001", null, null);
        waitFor(() -> shown(main).contains("周一"));
        click(main, R.id.llyout_person);
        Activity info = next(main);
        assertTrue(info instanceof PersonInfoActivity);
        assertTrue(shown(info).containsAll(Arrays.asList("周一", "男")));
        // Reaching the Me tab leaves the bound id card in preferences, and later tests wait on
        // this key before opening id-dependent pages.
        assertEquals(id, PreferencesUtils.getStringValues(main, "idCard"));
        click(main, R.id.tv_myfamily);
        Activity family = next(main);
        assertTrue(family instanceof MyFamilyActivity);
        waitFor(() -> shown(family).contains("周小妹"));
        // The test expects row 1 of the family list to be the added member and uses it to open
        // that member's page.
        clickRow(family, R.id.recyclerView_myfamily, 1);
        assertTrue(shown(next(family)).contains("周小妹"));
    }

    @Test
    public void unboundUserIsPromptedToBindId() throws Exception {
        MainActivity main = meTab("13655600002", null, null);
        // With no bound archive, the Me tab is expected to show the `bind_id` prompt, and the test
        // waits until it is visible.
        waitFor(() -> main.findViewById(R.id.bind_id).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_myfamily);
        // An unbound user has no family data, so the family entry shows a toast and opens no
        // screen.
        waitForToast("暂无数据");
        click(main, R.id.tv_createArch);
        assertTrue(next(main) instanceof CreateArchieveActivity);
        click(main, R.id.bind_id);
        Activity bind = next(main);
        assertTrue(bind instanceof BindIdActivity);
        // The bind screen gets its starting state from intent extras: the bind status string and
        // `fromWhere` 1 for an entry from the Me tab; 0 is only the default when the extra is
        // missing.
        assertEquals("Bond_Proof_Unprovided", bind.getIntent().getStringExtra("bindStatus"));
        assertEquals(1, bind.getIntent().getIntExtra("fromWhere", 0));
    }

    /** Home › 健康管理 › the hub's plan details. */
    private static Activity planDetails() {
        MainActivity main = launch(MainActivity.class);
        // The health-service token arrives asynchronously after launch, and the hub opened next
        // needs it, so the click waits until the preference is non-empty.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "access_token_health").isEmpty());
        click(main, R.id.tv_home_manage);
        Activity hub = next(main);
        click(hub, R.id.tvRight);
        Activity details = next(hub);
        // The plan-details page loads its data before it shows its scroll view, so the returned
        // activity already has a plan on screen.
        waitFor(() -> details.findViewById(R.id.scrollview_plandetails).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void planDayTasksMarkOneDoneThenScoreOnMeTab() throws Exception {
        server.addUser("13655600003", "abc123");
        server.bindUser("13655600003", "吴三", idCard("13098319700303003"));
        // 3 * 24 * 3600 * 1000L is 259,200,000 ms, which is three days back from now.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        // The clock is set only while the team is signed, so the first plan starts three days ago;
        // setting it back to null lets later server calls use the real time.
        server.setClock(() -> threeDaysAgo);
        server.signTeam("13655600003");
        server.setClock(null);
        signedInAs("13655600003", "abc123");
        Activity details = planDetails();
        click(details, R.id.tv_planperiod);
        Activity past = next(details);
        assertTrue(past instanceof PlanHistoryActivity);
        waitFor(() -> shown(past).containsAll(Arrays.asList("历史干预计划", "服用降压药")));
        // Entries in the history list begin with their day, so this finds a row dated the day the
        // first plan was signed.
        assertTrue(shown(past).stream().anyMatch(t -> t.startsWith(DateUtils.getDateStr(threeDaysAgo))));
        taskIcon(past, 1).performClick();
        // A task on a past day cannot be checked off, so the tap shows a toast and the icon stays
        // clickable.
        waitForToast("只能完成当天的任务哦~");
        // Signing again at the real time gives a plan that covers today, and the plan details are
        // opened fresh so they load it.
        server.signTeam("13655600003");
        Activity renewed = planDetails();
        click(renewed, R.id.tv_planperiod);
        Activity today = next(renewed);
        waitFor(() -> shown(today).contains("药物1片"));
        taskIcon(today, 1).performClick();
        // A finished task has its click listener removed, so the test waits for that instead of an
        // icon change.
        waitFor(() -> !taskIcon(today, 1).hasOnClickListeners());
        taskIcon(today, 2).performClick();
        waitFor(() -> !taskIcon(today, 2).hasOnClickListeners());
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_tab_me);
        // Two tasks were completed, and the score page lists "+2积分" per task, so the Me tab is
        // expected to show 2 × 2 = 4 points.
        waitFor(() -> shown(main).contains("积分：4分"));
        click(main, R.id.tv_integral);
        Activity score = next(main);
        assertTrue(score instanceof MyScoreActivity);
        waitFor(() -> shown(score).containsAll(Arrays.asList("提醒", "完成干预任务", "+2积分")));
    }

    @Test
    public void servicePackageReferralAndMyRatingPages() throws Exception {
        MainActivity main = meTab("13655600004", "郑四", idCard("13098319750404004"));
        // The Me-tab service pages build their URLs from the stored evaluation URL and the member
        // id, so clicks wait until both are set.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "YONGHUPJURL").isEmpty()
                && PreferencesUtils.getIntValues(main, "remoteId") != 0);
        click(main, R.id.tv_myservicebag);
        // The service-package page opens asynchronously, so the test waits for a started intent
        // before reading it with `next`.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The link must carry the server's id for this user as `pid`.
        assertTrue(url(next(main)).contains("ServicePackage?pid=" + server.userId("13655600004")));
        click(main, R.id.tv_myreferral);
        assertEquals("https://referral.example/Referral/AppUser", url(next(main)));
        click(main, R.id.tv_myjudge);
        Activity judge = next(main);
        // Web pages get their title through the serializable `Config` extra, checked here instead
        // of any text on screen.
        assertEquals("我的评价", ((WebCongigEntity) judge.getIntent().getSerializableExtra("Config")).getTitle());
        assertTrue(url(judge).endsWith("appraise?pid=" + server.userId("13655600004")));
    }

    @Test
    public void evaluationReportsAndMyArchive() throws Exception {
        newUser("13655600005", "王五", idCard("13098319650505005"));
        server.addEvaluation(server.userId("13655600005"), "1级高血压", "", "", "低盐饮食");
        // The evaluation is added before the app starts, so the Me tab can show 我的评估 on its first
        // load.
        MainActivity main = launch(MainActivity.class);
        // Me shows 我的评估 by the flag Home stored when the tab was first opened
        waitFor(() -> PreferencesUtils.getBooleanValues(main, "isFromHuangHua")
                && !PreferencesUtils.getStringValues(main, "access_token_health").isEmpty());
        // The tab is opened only after the flag and the token are stored; the 我的评估 entry depends
        // on both.
        click(main, R.id.tv_tab_me);
        waitFor(() -> main.findViewById(R.id.tv_pinggu).getVisibility() == View.VISIBLE && shown(main).contains("王五"));
        click(main, R.id.tv_pinggu);
        Activity reports = next(main);
        assertTrue(reports instanceof NormalActivity);
        assertTrue(shown(reports).contains("我的评估"));
        // The evaluation web view is the first child of the `webview_evaluate` container, so it is
        // read through the container rather than by its own id.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) reports.findViewById(R.id.webview_evaluate)).getChildAt(0);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The report page must be loaded with a token in its query string, and Robolectric's
        // shadow reports the last URL given to the web view.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/pages/report/detail.html?token=hmp"));
        click(main, R.id.tv_createArch);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(next(main) instanceof ArchInfoActivity);
    }

    @Test
    public void messagesByTypeThenOpenOne() throws Exception {
        MainActivity main = meTab("13655600006", "冯六", idCard("13098319600606006"));
        // The intent mimics what the push library broadcasts for a message; `payload` holds UTF-8
        // JSON bytes with the title, content, a type marker and the web address that tapping
        // should open.
        Intent push = new Intent("com.igexin.sdk.action.jkgj");
        push.putExtra(com.igexin.sdk.PushConsts.CMD_ACTION, com.igexin.sdk.PushConsts.GET_MSG_DATA);
        push.putExtra("payload", ("{\"title\":\"随访通知\",\"content\":\"请于周五来随访\",\"marker\":\"FollowUp\","
                + "\"direction\":{\"url\":\"https://portal.example/app/FollowUp/1\",\"mode\":\"web\"}}").getBytes());
        // The broadcast goes through the application, so the app's own push receiver stores the
        // message before the message screen is opened.
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        waitFor(() -> true);
        click(main, R.id.tv_mymsg);
        Activity types = next(main);
        assertTrue(types instanceof MyMsgActivity);
        // The types screen is expected to show the message title and the count "1" for the single
        // message received.
        waitFor(() -> shown(types).containsAll(Arrays.asList("随访通知", "1")));
        ViewGroup list = (ViewGroup) types.findViewById(R.id.layout_msg_types);
        // The test expects the fourth entry (index 3) of the type list to be the type this
        // follow-up message was filed under.
        list.getChildAt(3).performClick();
        Activity msgs = next(types);
        assertTrue(msgs instanceof MsgDetailActivity);
        waitFor(() -> shown(msgs).contains("请于周五来随访"));
        // Tapping the first message opens its stored direction URL in the app's web page.
        clickRow(msgs, R.id.recyclerView_msg, 0);
        waitFor(() -> shadowOf(msgs).peekNextStartedActivity() != null);
        Activity web = next(msgs);
        assertEquals("https://portal.example/app/FollowUp/1", url(web));
        // The page config carries a header that starts with "Bearer ", so the web page is opened
        // with the user's token.
        assertTrue(((WebCongigEntity) web.getIntent().getSerializableExtra("Config")).getHeader().startsWith("Bearer "));
    }

    @Test
    public void devicesScanLookUpBindAndUnbind() throws Exception {
        MainActivity main = meTab("13655600007", "陈七", idCard("13098319550707007"));
        // The device is registered after sign-in but before scanning, so only this serial number
        // is known to the server.
        server.addKnownDevice("BP13655500007", "电子血压计", "BPM-07", 1);
        click(main, R.id.tv_device);
        Activity devices = next(main);
        assertTrue(devices instanceof MyDeviceActivity);
        // An unknown code gives a dialog and not a toast, so the test polls the latest dialog's
        // view tree for its text.
        scan(devices, "NOSUCH01");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未找到该设备，请确认设备序列号"));
        scan(devices, "BP13655500007");
        // A known serial opens the device info screen asynchronously, once the server lookup
        // returns.
        waitFor(() -> shadowOf(devices).peekNextStartedActivity() != null);
        Activity info = next(devices);
        assertTrue(info instanceof DeviceInfoActivity);
        waitFor(() -> shown(info).contains("BP13655500007"));
        click(info, R.id.tvRight);
        Activity members = next(info);
        assertTrue(members instanceof SelMemberActivity);
        click(members, R.id.tvRight);
        // Confirming before any member is chosen is refused with a toast; row 0, the user, is
        // picked next.
        waitForToast("请选择成员");
        clickRow(members, R.id.recyclerView_myfamily, 0);
        click(members, R.id.tvRight);
        waitForToast("绑定成功！");
        // After binding, the screen that opens lists the bound device with the user's name in its
        // row.
        Activity bound = next(members);
        waitFor(() -> shown(bound).contains("绑定用户:陈七"));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) bound.findViewById(R.id.device_list);
        // The delete button sits inside the first row's view holder, so it is found through the
        // RecyclerView, and the dialog's right button confirms it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        clickDialog(R.id.btnDialogRight);
        waitFor(() -> !shown(bound).contains("绑定用户:陈七"));
    }

    @Test
    public void myQrCode() throws Exception {
        MainActivity main = meTab("13655600008", "褚八", idCard("13098319500808008"));
        click(main, R.id.tv_qrcode);
        Activity qr = next(main);
        assertTrue(qr instanceof QRCodeActivity);
        // The QR screen is checked only by its title text.
        assertTrue(shown(qr).contains("我的二维码"));
    }

    @Test
    public void dietPlanByMeal() throws Exception {
        newUser("13655600009", "卫九", idCard("13098319450909009"));
        MainActivity main = launch(MainActivity.class);
        // The diet page looks the user up by id card, so the click waits for the stored `idCard`.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "idCard").isEmpty());
        click(main, R.id.tv_home_yinshi);
        Activity none = next(main);
        assertTrue(none instanceof HealthInterveneActivity);
        // With no evaluation on the server, the diet screen shows its `no_data` view.
        waitFor(() -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // The evaluation is added while the first diet screen is still open, and clicking the tile
        // again starts a new diet screen that loads the plan.
        server.addEvaluation(server.userId("13655600009"), "", "2型糖尿病", "", "控制饮食");
        click(main, R.id.tv_home_yinshi);
        Activity diet = next(main);
        // The food line has two spaces before the portion count, and the test matches the whole
        // string exactly.
        waitFor(() -> shown(diet).contains("谷薯类  2份"));
        assertTrue(shown(diet).containsAll(Arrays.asList("早餐", "午餐", "晚餐", "加餐")));
    }

    @Test
    public void planSummaryFromThePlanDetailsThenItsDiet() throws Exception {
        newUser("13655600010", "蒋十", idCard("13098319401010010"));
        server.signTeam("13655600010");
        Activity details = planDetails();
        click(details, R.id.tv_planname);
        Activity plan = next(details);
        assertTrue(plan instanceof PlanEntryDetailActivity);
        waitFor(() -> shown(plan).contains("慢病综合干预方案"));
        // The plan's period starts today, so a line starting with today's date in yyyy-MM-dd form
        // followed by 到 must be shown.
        assertTrue(shown(plan).stream().anyMatch(t -> t.startsWith(DateUtils.getCurrentDate("yyyy-MM-dd") + "到")));
        assertTrue(shown(plan).contains("如有不适请及时联系家庭医生张建国。"));
        // From the plan summary, the do-plan icon opens the same diet and intervention screen as
        // the Home tile.
        click(plan, R.id.iv_do_plan);
        assertTrue(next(plan) instanceof HealthInterveneActivity);
    }
}
