/*
 * Exercises the Doctor tab and the question screens against the test server. doctorTab prepares a
 * bound user, can sign the area's team on the server, launches the main screen, and waits for a
 * stored remote id before switching tabs. The tests then check texts, started intents, dialogs and
 * toasts. nextIntent and nextWebUrl only peek at the next started intent, leaving it queued for
 * next or getNextStartedActivity. The Album provider, once given a file path, serves one picture
 * to the album screen used when posting.
 */
package com.android.scjkgj;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.scjkgj.activitys.circle.widget.AddPostActivity;
import com.android.scjkgj.activitys.cyys.CyysActivity;
import com.android.scjkgj.activitys.familydoctor.widget.DocDetailActivity;
import com.android.scjkgj.activitys.familydoctor.widget.DocTeamDetailActivity;
import com.android.scjkgj.activitys.familydoctor.widget.DoctorTeamFragment;
import com.android.scjkgj.activitys.familydoctor.widget.JudgeDoctorActivity;
import com.android.scjkgj.activitys.familydoctor.widget.PlanDetailsActivity;
import com.android.scjkgj.activitys.main.MainActivity;
import com.android.scjkgj.activitys.me.widget.judge.JudgeDetailActivity;
import com.android.scjkgj.activitys.me.widget.judge.AskDoctorFmt;
import com.android.scjkgj.activitys.me.widget.judge.MyJudgeActivity;
import com.android.scjkgj.activitys.me.widget.quesiton.AskFamilyDoctorFmt;
import com.android.scjkgj.activitys.me.widget.quesiton.MyQuestionActivity;
import com.android.scjkgj.activitys.me.widget.quesiton.QuestionDetailActivity;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.webview.WebCongigEntity;
import com.android.scjkgj.webview.WebViewActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgServiceImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Doctor tab and questions to doctors.
 */
public class DoctorTest extends AppTestCase {

    /**
     * The team name expected in the header, on the rating screen, and at the start of the no-team
     * message.
     */
    private static final String TEAM = "黄骅市南排河家庭医生团队";


    /** A bound user (signed with the area's team or not), signed in, on the Doctor tab. */
    private static MainActivity doctorTab(String phone, String name, String first17, boolean signed) throws Exception {
        newUser(phone, name, idCard(first17));
        if (signed) {
            // Signing happens on the server before launch, so the tab's first load already sees
            // the team.
            server.signTeam(phone);
        }
        MainActivity main = launch(MainActivity.class);
        // The tab is opened only after the preference remoteId holds a nonzero value.
        waitFor(() -> PreferencesUtils.getIntValues(main, "remoteId") != 0);
        click(main, R.id.tv_tab_doctor);
        return main;
    }

    /** The Doctor tab's own views (the Home tab holds views with the same ids). */
    private static View doctorView(MainActivity main) {
        // The fragment that is a DoctorTeamFragment supplies the tab root. If no such fragment
        // exists, an AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoctorTeamFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Doctor tab");
    }

    private static Intent nextIntent(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so the caller can still take it with
        // next or getNextStartedActivity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The URL of the web page the activity opens next. */
    private static String nextWebUrl(Activity from) {
        Intent web = nextIntent(from);
        // The call fails unless the next start targets WebViewActivity; the URL comes from the
        // Config extra.
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        return ((WebCongigEntity) web.getSerializableExtra("Config")).getUrl();
    }

    /**
     * A signed user sees the team header and two named members with their roles. The header opens
     * the team detail with the leader's name and title, and row 1 of its list opens that member's
     * own detail.
     */
    @Test
    public void signedTeamHeaderMembersAndMemberDetail() throws Exception {
        MainActivity main = doctorTab("15300000001", "周一", "13098319800101001", true);
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(Arrays.asList(TEAM, "黄骅市南排河镇", "擅长:高血压、糖尿病等慢性病管理")));
        waitFor(() -> texts(main.findViewById(R.id.list_mem)).containsAll(Arrays.asList("张建国", "负责人", "李秀梅", "成员")));
        click(main, R.id.llayout_teamhead);
        Activity team = next(main);
        assertTrue(team instanceof DocTeamDetailActivity);
        waitFor(() -> "张建国".equals(((TextView) team.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("主治医师", ((TextView) team.findViewById(R.id.tvTitle)).getText().toString());
        clickRow(team, R.id.list_num, 1);
        Activity doc = next(team);
        assertTrue(doc instanceof DocDetailActivity);
        assertTrue(texts(doc.getWindow().getDecorView()).containsAll(Arrays.asList("李秀梅", "主管护师", "护理部", "健康教育")));
    }

    @Test
    public void phoneTheTeamDoctorAndAMember() throws Exception {
        MainActivity main = doctorTab("15300000002", "周二", "13098319800101002", true);
        // The test waits for three children in list_mem before any click, so the member rows exist
        // when child 2 is clicked below.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.list_mem)).getChildCount() == 3);
        click(main, R.id.btn_tel);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您确定要拨打电话: 13800000001"));
        // The dialog's right button confirms, and the call then starts as an ACTION_CALL intent
        // with a tel: URI for the team number.
        clickDialog(R.id.btnDialogRight);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
        ((ViewGroup) main.findViewById(R.id.list_mem)).getChildAt(2).performClick();
        // Child 2 of list_mem opens a member's detail, whose own call button dials a different
        // number.
        Activity doc = next(main);
        click(doc, R.id.btn_tel);
        clickDialog(R.id.btnDialogRight);
        assertEquals("tel:13800000003", shadowOf(doc).getNextStartedActivity().getDataString());
    }

    @Test
    public void chatWithTheDoctorAndUnreadBadge() throws Exception {
        MainActivity main = doctorTab("15300000003", "周三", "13098319800101003", true);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(TEAM));
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.list_mem)).getChildCount() == 3);
        // The click sits inside the condition, so btn_im is pressed again on every check until
        // some activity has been started.
        waitFor(() -> {
            click(main, R.id.btn_im);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The doctor's chat account is d345. An incoming text from that account must raise the
        // unread badge to 1.
        assertEquals("d345", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        MsgServiceImpl.getInstance().receive(IMMessageImpl.incomingText("d345", "明天上午来复查血压"));
        TextView badge = (TextView) main.findViewById(R.id.msg_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        // Members at children 1 and 2 chat as "d" + (345 + i), which gives d346 for i = 1 and d347
        // for i = 2.
        for (int i = 1; i <= 2; i++) {
            ((ViewGroup) main.findViewById(R.id.list_mem)).getChildAt(i).performClick();
            Activity member = next(main);
            click(member, R.id.btn_im);
            // nextIntent waits and peeks, and then getNextStartedActivity below takes the same
            // intent off the queue to read its account.
            Intent memberChat = nextIntent(member);
            assertEquals(P2PMessageActivity.class.getName(), memberChat.getComponent().getClassName());
            assertEquals("d" + (345 + i), shadowOf(member).getNextStartedActivity().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        }
    }

    /**
     * An empty comment and one under ten characters are rejected with toasts. A longer one saves
     * and leads to the list of the user's own ratings, where the third tab shows it as 满意. A
     * second rating in the same month is then refused.
     */
    @Test
    public void rateMyTeamOncePerMonth() throws Exception {
        MainActivity main = doctorTab("15300000004", "周四", "13098319800101004", true);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(TEAM));
        click(main, R.id.tvJudge);
        // Waits for the rating screen to start before next(main) takes it.
        nextIntent(main);
        Activity judge = next(main);
        assertTrue(judge instanceof JudgeDoctorActivity);
        assertEquals(TEAM, ((TextView) judge.findViewById(R.id.name)).getText().toString());
        click(judge, R.id.ok);
        waitForToast("请输入您的评价");
        type(judge, R.id.Et_content, "很好");
        click(judge, R.id.ok);
        // Two characters fall below the ten-character minimum named in the toast; the next text is
        // long enough.
        waitForToast("不得少于10字");
        type(judge, R.id.Et_content, "医生很耐心，随访及时，服务周到");
        click(judge, R.id.ok);
        waitForToast("评价成功");
        // Advancing the main looper by 500 ms runs tasks posted with delays up to that length
        // before next(judge) looks for the started screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Activity mine = next(judge);
        assertTrue(mine instanceof MyJudgeActivity);
        // the first tab, 体检, shows its own page, not a second copy of 随访's
        assertTrue(((MyJudgeActivity) mine).getSupportFragmentManager().getFragments().get(0) instanceof AskDoctorFmt);
        ((TabLayout) mine.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Tab index 2 shows the saved text and the 满意 label once its page has loaded.
        waitFor(() -> texts(mine.findViewById(R.id.viewPager)).containsAll(Arrays.asList("医生很耐心，随访及时，服务周到", "满意")));
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        mine.findViewById(R.id.viewPager).findViewsWithText(found, "医生很耐心，随访及时，服务周到", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs from the matching TextView to the direct child of the RecyclerView, so the click
        // goes to the whole row.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = next(mine);
        assertTrue(detail instanceof JudgeDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("医生很耐心，随访及时，服务周到"));
        // Clicking tvJudge again in the same month gives the once-a-month toast instead of the
        // rating screen.
        click(main, R.id.tvJudge);
        waitForToast("本月已评价，每月只能评价一次哦~");
    }

    /**
     * Without a signed team, the empty message starts with the area's team name and the rating
     * button is hidden. btn_view opens a sign-up page that carries team id 12 and the user's id as
     * pid.
     */
    @Test
    public void noTeamShowsTheSignPrompt() throws Exception {
        MainActivity main = doctorTab("15300000005", "周五", "13098319800101005", false);
        TextView msg = (TextView) main.findViewById(R.id.tv_empty_msg);
        waitFor(() -> msg.getText().toString().startsWith(TEAM));
        assertFalse(main.findViewById(R.id.tvJudge).isShown());
        click(main, R.id.btn_view);
        assertTrue(nextWebUrl(main).contains("/app/Page/Sign?teamId=12&pid=" + server.userId("15300000005")));
    }

    @Test
    public void postAQuestionWithAPhotoToTheDoctorCircle() throws Exception {
        // A real 64 × 48 JPEG written to the cache dir gives the album a file to hand back.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path must be set before the provider is registered and before the album screen
        // queries it, because query reads it on every call.
        Album.path = photo.getAbsolutePath();
        // Registers Album under the MediaStore authority, so the app's image queries reach it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        MainActivity main = doctorTab("15300000006", "周六", "13098319800101006", true);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(TEAM));
        click(main, R.id.img_circle);
        Activity post = next(main);
        assertTrue(post instanceof AddPostActivity);
        click(post, R.id.tvRight);
        // A post with no title is refused with a toast.
        waitForToast("标题不能为空！");
        ((ViewGroup) post.findViewById(R.id.photo_view)).getChildAt(0).findViewById(R.id.case_img).performClick();
        // The first photo slot opens a popup, and its pick-photo button starts the album screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        Activity album = next(post);
        GridView grid = (GridView) album.findViewById(R.id.gridView);
        grid.performItemClick(null, 0, 0);
        click(album, R.id.tvRight);
        // One chosen picture out of six slots shows as 1/6.
        assertEquals("1/6", ((TextView) post.findViewById(R.id.tv_photo_left_num)).getText().toString());
        type(post, R.id.edQuestionTitle, "血压偏高要不要换药");
        type(post, R.id.edQuestionDescribe, "最近早上血压150/95，需要调整用药吗？");
        click(post, R.id.tvRight);
        waitForToast("发帖成功");
        // The tabs are switched away and back before the circle list is checked. doctorView then
        // picks the Doctor tab's list out of views that share ids.
        click(main, R.id.tv_tab_home);
        click(main, R.id.tv_tab_doctor);
        waitFor(() -> texts(doctorView(main).findViewById(R.id.lv_listview_data)).containsAll(Arrays.asList("血压偏高要不要换药", "周六")));
        click(main, R.id.btn_circle);
        assertTrue(next(main) instanceof WebViewActivity);
    }

    /**
     * The service-package link ends with team id 12, and the referral entry opens a fixed portal
     * page.
     */
    @Test
    public void servicePackageAndReferralPages() throws Exception {
        MainActivity main = doctorTab("15300000007", "周日", "13098319800101007", true);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(TEAM));
        click(main, R.id.tvSB);
        assertTrue(nextWebUrl(main).endsWith("&teamId=12"));
        click(main, R.id.llayout_zhuanzhen);
        assertEquals("https://portal.example/Referral/AppUser", nextWebUrl(main));
    }

    /**
     * Plan details first fail with a toast while no team is signed. After the server signs the
     * team, reopening from the hub shows the plan's scroll view with its title, length, step goal
     * and diet item.
     */
    @Test
    public void theDoctorsPlanDetailsFromTheHealthManagementHub() throws Exception {
        newUser("15300000009", "吴一", idCard("13098319800101009"));
        MainActivity main = launch(MainActivity.class);
        // The hub is opened only once a health access token has been stored.
        waitFor(() -> !PreferencesUtils.getStringValues(main, "access_token_health").isEmpty());
        click(main, R.id.tv_home_manage);
        Activity hub = next(main);
        click(hub, R.id.tvRight);
        Activity plan = next(hub);
        assertTrue(plan instanceof PlanDetailsActivity);
        waitForToast("获取方案详情失败，请稍后重试");
        server.signTeam("15300000009");
        click(hub, R.id.tvRight);
        Activity signed = next(hub);
        waitFor(() -> signed.findViewById(R.id.scrollview_plandetails).getVisibility() == View.VISIBLE);
        assertTrue(texts(signed.getWindow().getDecorView()).containsAll(Arrays.asList("慢病综合干预方案", "30 天", "5000 步", "吃一份蔬菜")));
    }

    /**
     * Two questions are stored, and the second has no answer. Both appear on the 问医生 tab, and row
     * 1 opens the answered one with its title and content blocks. The 问家庭医生 tab is empty, and
     * btn_view opens a page for the user id prefixed with C.
     */
    @Test
    public void myQuestionsTheirDetailAndAskADoctor() throws Exception {
        server.addUser("15300000008", "abc123");
        server.addChunyuProblem("15300000008", "孩子发烧38度怎么办", "儿科", "多喝水，物理降温，超过38.5度服退烧药。");
        // A null answer leaves this question unanswered, but its title still shows in the list.
        server.addChunyuProblem("15300000008", "失眠多梦如何调理", "中医科", null);
        signedInAs("15300000008", "abc123");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_askdoc);
        Activity cyys = next(main);
        assertTrue(cyys instanceof CyysActivity);
        click(cyys, R.id.tvRight);
        Activity mine = next(cyys);
        assertTrue(mine instanceof MyQuestionActivity);
        assertTrue(texts(mine.findViewById(R.id.tablayout)).containsAll(Arrays.asList("问医生", "问家庭医生")));
        waitFor(() -> texts(mine.findViewById(R.id.viewPager)).containsAll(Arrays.asList("失眠多梦如何调理", "孩子发烧38度怎么办")));
        // Row 1 holds the question added first, so the later one sits on top.
        clickRow(mine, R.id.recyclerView_myjudge, 1);
        Activity detail = next(mine);
        assertTrue(detail instanceof QuestionDetailActivity);
        TextView text = (TextView) detail.findViewById(R.id.textView);
        waitFor(() -> text.getText().toString().contains("多喝水，物理降温"));
        // The detail text starts with a 标题 block holding the title, then a blank line, then the 内容
        // block.
        assertTrue(text.getText().toString().startsWith("标题\n孩子发烧38度怎么办\n\n内容\n"));
        ((TabLayout) mine.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The family tab's list exists only after its fragment view has been created, so
        // familyQuestions is polled until it is non-null.
        waitFor(() -> familyQuestions(mine) != null);
        assertEquals(0, familyQuestions(mine).getAdapter().getItemCount());
        click(cyys, R.id.btn_view);
        assertTrue(nextWebUrl(cyys).contains("user_id=C15300000008&"));
    }

    /** The list of the 问家庭医生 tab (both tabs' lists have one id). */
    private static android.support.v7.widget.RecyclerView familyQuestions(Activity mine) {
        // Only an AskFamilyDoctorFmt with a created view counts. A null result tells callers to
        // keep waiting.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            if (f instanceof AskFamilyDoctorFmt && f.getView() != null) {
                return (android.support.v7.widget.RecyclerView) f.getView().findViewById(R.id.recyclerView_myjudge);
            }
        }
        return null;
    }

    /**
     * Two posts made from the Doctor tab appear as two rows under 问家庭医生, and a row opens the
     * community question page for its post.
     */
    @Test
    public void myQuestionsToTheFamilyDoctor() throws Exception {
        MainActivity main = doctorTab("15300000010", "郑十", "13098319800101010", true);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(TEAM));
        String[] titles = {"血压偏高要不要换药", "晚上睡不好怎么办"};
        for (String title : titles) {
            click(main, R.id.img_circle);
            Activity post = next(main);
            type(post, R.id.edQuestionTitle, title);
            type(post, R.id.edQuestionDescribe, "请医生给点建议，谢谢。");
            // The toast count is taken before the click, so each round checks the toast raised by
            // its own post and not the previous round's.
            int shown = ShadowToast.shownToastCount();
            click(post, R.id.tvRight);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        }
        click(main, R.id.tv_tab_home);
        click(main, R.id.tv_askdoc);
        Activity cyys = next(main);
        click(cyys, R.id.tvRight);
        Activity mine = next(cyys);
        ((TabLayout) mine.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The list's existence and its count of 2 are checked in one condition, because the
        // fragment may still be missing right after the tab is selected.
        waitFor(() -> familyQuestions(mine) != null && familyQuestions(mine).getAdapter().getItemCount() == 2);
        android.support.v7.widget.RecyclerView list = familyQuestions(mine);
        waitFor(() -> texts(list).containsAll(Arrays.asList(titles)));
        // Row 1 opens a WebViewActivity whose URL is a community question page with an id
        // parameter.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(nextWebUrl(mine).startsWith("https://portal.example/app/Community/Question?id="));
    }

    /** The phone's album (MediaStore images) with one picture. */
    public static class Album extends ImageProvider {
        /**
         * Absolute path of the picture the provider reports; the photo test sets it before
         * registration.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Builds a one-row cursor with exactly the requested columns. The DATA column gets
            // path and every other column gets the string "1". The uri, selection, arguments and
            // sort order are unused, so a given projection always yields this same single row.
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? path : "1";
            }
            c.addRow(row);
            return c;
        }
    }
}
