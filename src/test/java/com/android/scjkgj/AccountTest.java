/*
 * Drives the account screens under Robolectric through AppTestCase's helpers against the local
 * test server held in server. Each test first gives the server its data (users, bindings,
 * archives, a release), and most then sign in by writing encrypted credentials with newUser. The
 * test then types into fields, clicks views and idles the main looper. Answers come back on worker
 * threads, so results are checked by polling with waitFor or waitForToast. type only sets text, so
 * fields must be filled before the click that reads them.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.scjkgj.activitys.account.widget.ArchInfoActivity;
import com.android.scjkgj.activitys.account.widget.BindIdActivity;
import com.android.scjkgj.activitys.account.widget.CreateArchieveActivity;
import com.android.scjkgj.activitys.account.widget.ForgetPwdActivity;
import com.android.scjkgj.activitys.account.widget.LoginActivity;
import com.android.scjkgj.activitys.account.widget.RegisterActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.activitys.setting.SecretActivity;
import com.android.scjkgj.activitys.setting.widget.AdviceActivity;
import com.android.scjkgj.activitys.setting.widget.SettingActivity;
import com.android.scjkgj.activitys.setting.widget.UpdatePwdActivity;
import com.android.scjkgj.dao.MsgDao;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.WebViewActivity;
import com.android.scjkgj.widget.UpdateDialog;
import com.android.scjkgj.widget.dialog.ShowPromptDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, forgot and change password, bind, archive, settings, log out, push.
 */
public class AccountTest extends AppTestCase {

    /**
     * Creates a user with newUser's password "abc123" and no archive, then opens SettingActivity
     * directly instead of going through the Me tab.
     */
    private static Activity settings(String phone) throws Exception {
        newUser(phone, null, null);
        return launch(SettingActivity.class);
    }

    /** Settings as the user opens them: Me tab, 设置. */
    private static Activity meSettings(MainActivity main) {
        click(main, R.id.tv_tab_me);
        click(main, R.id.tv_setting);
        // next builds the activity that the settings click started and fails the test if none was
        // started.
        return next(main);
    }

    @Test
    public void registerWithSmsCodeThenSignedIn() {
        // The three submits show each check in turn: the first has no SMS code, the second has the
        // agreement box unticked, and only the third starts MainActivity.
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.et_reg_phone, "13700000001");
        click(reg, R.id.btn_get_code);
        waitForToast("验证码已发送");
        type(reg, R.id.et_reg_pwd, "abc123");
        type(reg, R.id.et_reg_pwd_again, "abc123");
        click(reg, R.id.btn_submit);
        waitForToast("请输入验证码");
        // lastCode returns the code the server issued for this phone, so the get-code click and
        // its toast must come first.
        type(reg, R.id.et_reg_code, server.lastCode("13700000001"));
        click(reg, R.id.btn_submit);
        waitForToast("请阅读并同意用户协议");
        click(reg, R.id.cb_protocal);
        click(reg, R.id.btn_submit);
        waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertTrue(next(reg) instanceof MainActivity);
        // After registering, the app has saved a non-empty encrypted password preference.
        assertFalse(PreferencesUtils.getStringValues(reg, "pwd").isEmpty());
    }

    @Test
    public void forgotPasswordThenSignInWithTheNewOne() {
        server.addUser("13700000002", "old123");
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        type(forget, R.id.et_reg_phone, "13700000002");
        click(forget, R.id.btn_get_code);
        waitForToast("验证码已发送");
        type(forget, R.id.et_reg_code, server.lastCode("13700000002"));
        type(forget, R.id.et_reg_pwd, "new123");
        // The second field differs by one character, so the mismatch toast appears and no reset
        // succeeds until the field is retyped.
        type(forget, R.id.et_reg_pwd_again, "new124");
        click(forget, R.id.btn_submit);
        waitForToast("两次输入的密码不一致");
        type(forget, R.id.et_reg_pwd_again, "new123");
        click(forget, R.id.btn_submit);
        waitForToast("密码已重置，请重新登录");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13700000002");
        type(login, R.id.et_pwd, "new123");
        click(login, R.id.btn_login);
        // The login screen finishing is the sign-in success signal, and it proves the new password
        // is accepted.
        waitFor(login::isFinishing);
    }

    @Test
    public void changePasswordFromSettingsRowOne() throws Exception {
        Activity settings = settings("13700000003");
        // Settings row 1 opens the password screen. The old password must be newUser's "abc123".
        clickRow(settings, R.id.main, 1);
        Activity update = next(settings);
        assertTrue(update instanceof UpdatePwdActivity);
        type(update, R.id.et_pwd_old, "abc123");
        // A five-character new password is refused with the six-character minimum toast. "xyz789"
        // is then accepted and the screen closes itself.
        type(update, R.id.et_password_new, "abc12");
        type(update, R.id.et_password_again, "abc12");
        click(update, R.id.ok);
        waitForToast("密码不能少于6位");
        type(update, R.id.et_password_new, "xyz789");
        type(update, R.id.et_password_again, "xyz789");
        click(update, R.id.ok);
        waitForToast("密码修改成功");
        assertTrue(update.isFinishing());
    }

    @Test
    public void bindIdCardTellsTheStatus() throws Exception {
        newUser("13700000004", null, null);
        BindIdActivity bind = launch(BindIdActivity.class);
        // The ID-number format check fires before the name is needed. The valid 18-digit number
        // then reaches the server, which reports that no archive exists.
        type(bind, R.id.et_id, "12345");
        click(bind, R.id.bind);
        waitForToast("身份证号格式不正确");
        type(bind, R.id.et_name, "王五");
        type(bind, R.id.et_id, "110101199104074521");
        click(bind, R.id.bind);
        // The condition needs both the dialog type and its visible text, because texts only
        // collects views that are VISIBLE.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowPromptDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您尚未建立档案"));
        clickDialog(R.id.btnDialogRight);
        assertTrue(next(bind) instanceof CreateArchieveActivity);
    }

    @Test
    public void callCustomerService() {
        // Needs no sign-in: the call button fires an ACTION_CALL intent with a tel: URI.
        BindIdActivity bind = launch(BindIdActivity.class);
        click(bind, R.id.call);
        Intent call = shadowOf(bind).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void createArchiveThenLookUpWhoHoldsIt() throws Exception {
        newUser("13700000005", null, null);
        CreateArchieveActivity create = launch(CreateArchieveActivity.class);
        type(create, R.id.et_name, "赵六");
        type(create, R.id.et_id, "110101199205074539");
        click(create, R.id.btn_create);
        // The archive is refused until an area is chosen.
        waitForToast("请选择所属地区");
        click(create, R.id.tv_area);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView areas = (RecyclerView) menu.findViewById(R.id.recyclerview_area);
        TextView areaTv = (TextView) create.findViewById(R.id.tv_area);
        // The area picker has nested levels. Each pass picks the first entry of the current level
        // and confirms, and the loop stops once tv_area shows text or after 5 levels.
        for (int level = 0; level < 5 && areaTv.getText().length() == 0; level++) {
            waitFor(() -> areas.findViewHolderForAdapterPosition(0) != null);
            areas.findViewHolderForAdapterPosition(0).itemView.performClick();
            menu.findViewById(R.id.tv_confirm).performClick();
            // A condition that is already true makes waitFor idle the main looper once and return,
            // which lets the picker refresh.
            waitFor(() -> true);
        }
        click(create, R.id.btn_create);
        waitForToast("建档成功，绑定档案拉取数据中...");
        // an archive kept under another phone: the bind is refused, and the lookup shows who holds it
        server.addArchive("钱八", "110101198501011239", "13999999999");
        BindIdActivity bind = launch(BindIdActivity.class);
        type(bind, R.id.et_name, "钱八");
        type(bind, R.id.et_id, "110101198501011239");
        click(bind, R.id.bind);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowPromptDialog);
        clickDialog(R.id.btnDialogRight);
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Activity info = next(bind);
        assertTrue(info instanceof ArchInfoActivity);
        // The info screen has added at least one row naming the holder.
        assertTrue(((ViewGroup) info.findViewById(R.id.llyt_archinfo)).getChildCount() > 0);
    }

    @Test
    public void rowTwoSwitchAndPrivacyShare() throws Exception {
        newUser("13700000006", "孙七", "110101199306074546");
        MainActivity main = launch(MainActivity.class);
        // A non-zero remoteId preference shows the app has loaded the bound user's data before the
        // settings are opened.
        waitFor(() -> PreferencesUtils.getIntValues(RuntimeEnvironment.getApplication(), "remoteId") != 0);
        Activity settings = meSettings(main);
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.main);
        clickRow(settings, R.id.main, 0);
        // 消息提醒 is on until switched: switched off, a message is stored but not notified; on again, notified
        android.app.NotificationManager notes = (android.app.NotificationManager) main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Pass 0 switches reminders off and pass 1 switches them back on. After each pushed
        // message the stored count becomes pass + 1, and the notification count equals the pass: 0
        // after the first message, 1 after the second.
        for (int on = 0; on <= 1; on++) {
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_setting_switch).performClick();
            // Builds the broadcast the push receiver listens for: its action, the message-data
            // command and a JSON payload as bytes.
            Intent push = new Intent("com.igexin.sdk.action.jkgj").putExtra(com.igexin.sdk.PushConsts.CMD_ACTION, com.igexin.sdk.PushConsts.GET_MSG_DATA);
            RuntimeEnvironment.getApplication().sendBroadcast(push.putExtra("payload", "{\"title\":\"复诊提醒\",\"content\":\"明天复诊\",\"marker\":\"1\"}".getBytes()));
            // A final copy of the count, because the lambda cannot capture the changing loop
            // variable.
            final long stored = on + 1;
            waitFor(() -> MsgDao.getInstance(main).queryAllMsgCount() == stored);
            assertEquals(on, shadowOf(notes).getAllNotifications().size());
        }
        clickRow(settings, R.id.main, 3);
        Activity secret = next(settings);
        assertTrue(secret instanceof SecretActivity);
        // Each tap on the privacy switch sends a request and reports the new state in a toast,
        // first off and then on.
        click(secret, R.id.rlyt_switch);
        waitForToast("关闭隐私成功");
        click(secret, R.id.rlyt_switch);
        waitForToast("打开隐私成功");
    }

    @Test
    public void logOutThenTheNextAccountStartsFromItsOwn() throws Exception {
        newUser("13700000010", "李十", "110101199408084550");
        MainActivity main = launch(MainActivity.class);
        // Waits until the first account's ID-number preference is filled, so the logout has that
        // account's data to clear.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "idCard").isEmpty());
        Activity settings = meSettings(main);
        click(settings, R.id.exit);
        LoginActivity login = (LoginActivity) next(settings);
        server.addUser("13700000011", "abc123");
        type(login, R.id.et_phone, "13700000011");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // The second user signs in with no archive, so the Me tab's create-archive entry leads to
        // CreateArchieveActivity.
        MainActivity second = (MainActivity) next(login);
        // the new account, with no archive, is sent to create one rather than shown 李十's
        click(second, R.id.tv_tab_me);
        click(second, R.id.tv_createArch);
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(CreateArchieveActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkForUpdateShowsNewVersion() throws Exception {
        Activity settings = settings("13700000007");
        // Row 4 checks for updates. Before setRelease the server has no newer release and the app
        // says it is up to date. Afterwards a second check shows UpdateDialog with the release
        // notes.
        clickRow(settings, R.id.main, 4);
        waitForToast("您当前使用的是最新版本");
        server.setRelease(20190601, "修复若干问题", false);
        clickRow(settings, R.id.main, 4);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复若干问题"));
    }

    @Test
    public void feedbackAboutUsClearCacheAndLogOut() throws Exception {
        Activity settings = settings("13700000008");
        clickRow(settings, R.id.main, 5);
        AdviceActivity advice = (AdviceActivity) next(settings);
        // An empty feedback submit is refused with a toast and sends nothing.
        click(advice, R.id.btn_advice_submit);
        waitForToast("请输入反馈内容");
        type(advice, R.id.et_advice, "希望增加夜间模式");
        click(advice, R.id.btn_advice_submit);
        waitForToast("提交成功，感谢您的反馈");
        // Row 6 opens the about page in WebViewActivity, and row 7 clears the cache only after the
        // dialog's right button confirms it.
        clickRow(settings, R.id.main, 6);
        Activity about = next(settings);
        assertTrue(about instanceof WebViewActivity);
        clickRow(settings, R.id.main, 7);
        clickDialog(R.id.btnDialogRight);
        waitForToast("清除完成");
        click(settings, R.id.exit);
        // Logging out empties the saved user name and sends the user to LoginActivity.
        assertEquals("", PreferencesUtils.getStringValues(settings, "name"));
        assertTrue(next(settings) instanceof LoginActivity);
    }

    @Test
    public void pushMessageIsStoredNotifiedAndUnreadOnHome() throws Exception {
        newUser("13700000009", null, null);
        MainActivity main = launch(MainActivity.class);
        Intent push = new Intent("com.igexin.sdk.action.jkgj");
        push.putExtra(com.igexin.sdk.PushConsts.CMD_ACTION, com.igexin.sdk.PushConsts.GET_MSG_DATA);
        push.putExtra("payload", "{\"title\":\"复诊提醒\",\"content\":\"明天上午复诊\",\"marker\":\"1\"}".getBytes());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The home badge msg_num2 becoming visible shows the message reached the home screen. The
        // database then reports a new message, and exactly one notification was posted.
        waitFor(() -> main.findViewById(R.id.msg_num2).getVisibility() == android.view.View.VISIBLE);
        assertTrue(MsgDao.getInstance(main).hasNewMsg());
        assertEquals(1, shadowOf((android.app.NotificationManager) main.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
