/*
 * Robolectric tests of signing in: the launcher's sign-in screen, signing in to the three-tab main
 * screen, saved credentials skipping sign-in, and the toasts for a missing or wrong password.
 * Native graphics mode lets launcherShowsSignIn draw the real layout into a bitmap.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.scjkgj.activitys.account.widget.LoginActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The launcher shows sign-in; signing in opens the main screen with its three tabs.
 * The README's start command runs launcherShowsSignIn: it saves target/start.png and prints the texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsSignIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        assertFalse(login.isFinishing());
        View root = login.getWindow().getDecorView();
        List<String> texts = texts(root);
        assertTrue(texts.contains("登录"));
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath() + "; texts shown: " + texts);
    }

    @Test
    public void signInOpensMainScreenWithThreeTabs() {
        server.addUser("13800000001", "abc123");
        server.bindUser("13800000001", "李四", "110101199003074514");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        // Sign-in finishes the login screen, and only then is the next screen taken.
        waitFor(login::isFinishing);
        Activity main = next(login);
        assertTrue(main instanceof MainActivity);
        List<String> tabs = texts(main.findViewById(R.id.tv_tab_home).getRootView());
        assertTrue(tabs.containsAll(java.util.Arrays.asList("首页", "家庭医生", "我的")));
        View root = main.getWindow().getDecorView();
        // Waits until the home tab has loaded this text before switching tabs.
        waitFor(() -> texts(root).contains("母乳喂养的好处"));
        click(main, R.id.tv_tab_doctor);
        // The current tab is read from MainActivity itself: 1 for the doctor tab, 2 for the me
        // tab.
        assertEquals(1, MainActivity.getCurrIndex());
        click(main, R.id.tv_tab_me);
        assertEquals(2, MainActivity.getCurrIndex());
        // The me tab shows the name bound to the account.
        waitFor(() -> texts(root).contains("李四"));
    }

    @Test
    public void savedCredentialsGoStraightToMainScreen() throws Exception {
        newUser("13800000002", null, null);
        LoginActivity login = launch(LoginActivity.class);
        // Asserted right after launch, so a saved user finishes login while it is created and
        // starts MainActivity.
        assertTrue(login.isFinishing());
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordAndEmptyFieldAreTold() {
        server.addUser("13800000003", "abc123");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, "13800000003");
        click(login, R.id.btn_login);
        // With only the phone typed, sign-in stops at the password toast.
        waitForToast("请输入密码");
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        // After the failed sign-in the "name" preference reads "", so no user name is present.
        assertEquals("", PreferencesUtils.getStringValues(RuntimeEnvironment.getApplication(), "name"));
    }
}
