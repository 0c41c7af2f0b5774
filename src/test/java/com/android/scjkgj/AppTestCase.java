package com.android.scjkgj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, which the setting "scjkgj.server"
 * points every request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StandInServer server;

    static {
        server = StandInServer.start(0);
        System.setProperty("scjkgj.server", "http://127.0.0.1:" + server.getPort());
    }

    /**
     * Robolectric gives each test a new application (and some test classes their own sandbox, with
     * their own server): the setting points at this sandbox's server, and singletons that keep the
     * previous application's context or tokens (and Glide's) start again, as they do when the app starts.
     */
    @Before
    public void freshStart() throws Exception {
        System.setProperty("scjkgj.server", "http://127.0.0.1:" + server.getPort());
        Class<?>[] holders = {com.android.scjkgj.utils.TokenUtils.class, com.android.scjkgj.utils.DatabaseHelper.class,
                com.android.scjkgj.dao.MsgDao.class, com.android.scjkgj.dao.StepDbDao.class,
                com.android.scjkgj.dao.DrugDbDao.class, com.android.scjkgj.dao.BloodDbDao.class,
                com.android.scjkgj.utils.SharedPreferencesUtils.class, com.android.scjkgj.im.IMHelper.class,
                net.belrobex.getuilibrary.BasePushReceiver.class, net.belrobex.getuilibrary.NotificationManagerUnits.class,
                // a new Glide; the previous one's engine keeps running for answers that reach the previous test's screens
                com.bumptech.glide.Glide.class};
        // ButterKnife's click debounce is re-enabled by a posted runnable that a finished test may leave unrun
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (Class<?> holder : holders) {
            for (java.lang.reflect.Field field : holder.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(mod) && !java.lang.reflect.Modifier.isFinal(mod) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from worker threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        try {
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting; latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected static void waitForToast(final String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** A new user of the stand-in (bound to an archive when a name is given), signed in by the saved credentials. */
    protected static void newUser(String phone, String name, String idCard) throws Exception {
        server.addUser(phone, "abc123");
        if (name != null) {
            server.bindUser(phone, name, idCard);
        }
        signedInAs(phone, "abc123");
    }

    /** Signs in as the user by the saved credentials, as the login screen leaves them. */
    protected static void signedInAs(String phone, String pwd) throws Exception {
        PreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "name", AES.Encrypt(phone, "YOUR_AES_KEY_16B"));
        PreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "pwd", AES.Encrypt(pwd, "YOUR_AES_KEY_16B"));
    }

    /** Activities started in this test: their image loads are dropped after it, so none runs in the next test. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    @org.junit.After
    public void dropImageLoads() {
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            if (controller.get() instanceof android.support.v4.app.FragmentActivity && !controller.get().isDestroyed()) {
                com.bumptech.glide.Glide.with((android.support.v4.app.FragmentActivity) controller.get()).onDestroy();
            }
        }
        started.clear();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
        started.add(controller);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app started, launched as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            Activity activity = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks row pos of a RecyclerView, once it has been laid out. */
    protected static void clickRow(Activity activity, int recyclerId, int pos) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) activity.findViewById(recyclerId);
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest dialog, and a click on its view with that id. */
    protected static void clickDialog(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A valid 18-digit ID number: the 17 digits and their check digit. */
    protected static String idCard(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * w[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown on the screen, in order. */
    protected static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The address of a page the app opened in WebViewActivity. */
    protected static String url(Activity web) {
        assertTrue(web instanceof com.android.scjkgj.webview.WebViewActivity);
        return ((com.android.scjkgj.webview.WebCongigEntity) web.getIntent().getSerializableExtra("Config")).getUrl();
    }

    /** The text of a page the app opens, as the server stand-in answers it. */
    protected static String page(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(standin.ServerRoute.rewrite(url)).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The phone's image store (MediaStore): a test gives its answer to queries; nothing is written. */
    public abstract static class ImageProvider extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
