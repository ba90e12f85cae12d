/*
 * Each test starts the real app through AppTestBase, drives its activities with clicks, key events
 * and broadcasts, and uses waitFor wherever the screen depends on an answer from the server. Calls
 * made through api() change the server's data behind the app's back, which is how new homework,
 * reviews and logouts reach a running screen. MainActivity.viewPager is a static field, so its
 * page index is read without the activity; pages 0 to 4 belong to the five tabs, and 5 and 6 are
 * the second-level course pages.
 */
package com.zenbefen.app6857ug38pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app.ui.activity.CollectionsActivity;
import com.zenbefen.app.ui.activity.ContactUsActivity;
import com.zenbefen.app.ui.activity.ExchangeCodeListActivity;
import com.zenbefen.app.ui.activity.IntegralActivity;
import com.zenbefen.app.ui.activity.MineLessonActivity;
import com.zenbefen.app.ui.activity.MineOrdersActivity;
import com.zenbefen.app.ui.activity.MineSettingsActivity;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app.ui.activity.SettingsActivity;
import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.activity.testui.ApiSetActivity;
import com.zenbefen.app6857ug38pd.ui.activity.testui.TestActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.SignInDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.MineFragment;
import com.zenbefen.app6857ug38pd.util.PermissionContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's jobs from the start: tabs and second-level pages, the message centre and its
 * dot, the Mine page and its entries, logout and session expiry, the version check.
 */
public class MainScreenTest extends AppTestBase {
    /**
     * The account that the tests here sign in with.
     */
    private static final String PHONE = "13800000021";

    /**
     * Sends only the key-down of BACK, then idles so that the activity's handling and any page
     * change finish before the next assertion.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void tabsSwitchPagesAndCourseCardsOpenTheSecondLevelPages() throws Exception {
        MainActivity main = startApp(PHONE);
        assertEquals("the course page comes first", 1, MainActivity.viewPager.getCurrentItem());
        // The tabs and pages arrays are paired by index; the course tab comes last, so the loop
        // leaves the pager on page 1, where the course list is read next.
        int[] tabs = {R.id.community_tv, R.id.mall_tv, R.id.message_tv, R.id.mine_tv, R.id.course_tv};
        int[] pages = {0, 2, 3, 4, 1};
        for (int k = 0; k < tabs.length; k++) {
            click(main, tabs[k]);
            assertEquals(pages[k], MainActivity.viewPager.getCurrentItem());
            assertTrue(main.findViewById(tabs[k]).isSelected());
        }

        // The important course is not bought: page 5 (sales page), without the tab bar.
        RecyclerView courses = list(main, 1);
        // More than two items are needed because rows 1 and 2 are both clicked below.
        waitFor("the course cards", () -> courses.getAdapter().getItemCount() > 2);
        click(row(courses, 1).findViewById(R.id.main_ct));
        waitFor("the sales page", () -> MainActivity.viewPager.getCurrentItem() == 5);
        // The sales page hides the tab bar, and going back must restore both page 1 and the bar.
        assertEquals(View.GONE, main.tabLl.getVisibility());
        pressBack(main);
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.tabLl.getVisibility());

        // The ordinary course opens page 6 (its classes); the course tab comes back to it.
        click(row(courses, 2).findViewById(R.id.main_ct));
        assertEquals(6, MainActivity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.tabLl.getVisibility());
        assertTrue(main.courseTv.isSelected());
        // Going to another tab and back to the course tab must return to page 6, not page 1.
        click(main, R.id.mine_tv);
        click(main, R.id.course_tv);
        assertEquals(6, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void messageCentreShowsTheNoticesAndAPushNotificationLightsTheDot() throws Exception {
        MainActivity main = startApp(PHONE);
        // Notices are unread at the start, so the tab's dot shows before the Messages tab is
        // opened.
        waitFor("the unread dot", () -> main.messageHintTv.getVisibility() == View.VISIBLE);
        click(main, R.id.message_tv);
        RecyclerView messages = list(main, 3);
        waitFor("the message centre", () -> messages.getAdapter().getItemCount() == 2);
        View system = row(messages, 1);
        assertEquals("System notices", ((TextView) system.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("New sheet music every week", ((TextView) system.findViewById(R.id.subtitle_tv)).getText().toString());
        // The row's own unread mark is checked as well as the tab's dot.
        assertEquals(View.VISIBLE, system.findViewById(R.id.message_hintTv).getVisibility());

        // A notice opens its page; closing it comes back to the Messages tab, now all read.
        click(row(messages, 1));
        Activity notices = follow(main);
        assertTrue(notices instanceof SelfClassWebActivity);
        assertEquals("https://app.example/#/sysNoticePage", notices.getIntent().getStringExtra("url"));
        notices.onBackPressed();
        idle();
        // Going back leaves the pager on the Messages tab, and opening the notice clears the dot,
        // though only after an answer, hence the wait.
        assertEquals(3, MainActivity.viewPager.getCurrentItem());
        waitFor("the dot to go", () -> main.messageHintTv.getVisibility() != View.VISIBLE);

        // Homework handed in elsewhere makes a new notice; its push notification arrives.
        server.markCourseBought(PHONE);
        // blockingFirst waits for the answer, and close releases the response body, which nothing
        // here reads.
        api().submitAJob("1011", 0, server.getBaseUrl() + "files/homework.mp4", "", "my homework", null).blockingFirst().close();
        // Imitates the push library's notification broadcast aimed at this package; the dot must
        // show right after idling, while the list needs a wait for its reload.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory(main.getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        idle();
        assertEquals(View.VISIBLE, main.messageHintTv.getVisibility());
        waitFor("the homework notice", () -> messages.getAdapter().getItemCount() == 3);
        // The new homework notice takes row 1, where the system notice was before.
        View homework = row(messages, 1);
        assertEquals("Homework notices", ((TextView) homework.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, homework.findViewById(R.id.message_hintTv).getVisibility());
    }

    @Test
    public void minePageShowsTheUserAndOpensEachEntry() throws Exception {
        MainActivity main = startApp(PHONE);
        click(main, R.id.mine_tv);
        View mine = page(main, 4);
        waitFor("the user's card", () -> "User 0021".contentEquals(((TextView) mine.findViewById(R.id.name_tv)).getText()));
        // The points balance is read from the same card once the name has appeared.
        assertEquals("100", ((TextView) mine.findViewById(R.id.integral_tv)).getText().toString());

        // My works: homework handed in shows after a pull to refresh and opens its page (once the
        // page's own reload is in: its answer would end the pull before it starts).
        waitForAnswers(fragment(main, MineFragment.class).presenter);
        server.markCourseBought(PHONE);
        api().submitAJob("1011", 0, server.getBaseUrl() + "files/homework.mp4", "", "my homework", null).blockingFirst().close();
        ((SmartRefreshLayout) mine.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        RecyclerView works = mine.findViewById(R.id.mRecyclerView);
        waitFor("my works", () -> works.getAdapter().getItemCount() == 1);
        click(row(works, 0));
        Activity work = follow(main);
        assertTrue(work.getIntent().getStringExtra("url").contains("#/workDetail?id="));
        // Finishing and idling returns the main screen to the front before the entries loop clicks
        // on the Mine page again.
        work.finish();
        idle();

        int[] entries = {R.id.head_iv, R.id.settings_iv, R.id.orders_layout, R.id.lesson_layout, R.id.collections_layout,
                R.id.integral_layout, R.id.exchange_code_layout, R.id.contact_layout, R.id.api_set_layout, R.id.test_layout};
        // Paired by index with the entries array: each click must start exactly this class, which
        // is then finished before the next click.
        Class<?>[] screens = {MineSettingsActivity.class, SettingsActivity.class, MineOrdersActivity.class,
                MineLessonActivity.class, CollectionsActivity.class, IntegralActivity.class, ExchangeCodeListActivity.class,
                ContactUsActivity.class, ApiSetActivity.class, TestActivity.class};
        for (int k = 0; k < entries.length; k++) {
            click(mine.findViewById(entries[k]));
            Activity screen = follow(main);
            assertEquals(screens[k], screen.getClass());
            // Only the contact screen is given an extra, the service number that it shows.
            if (screen instanceof ContactUsActivity) {
                assertEquals("guitar_service_example", screen.getIntent().getStringExtra("number"));
            }
            screen.finish();
            idle();
        }

        // The daily sign-in opens its calendar dialog.
        click(mine.findViewById(R.id.sign_in_tv));
        waitFor("the sign-in dialog", () -> find(main, SignInDialog.class) != null);
    }

    @Test
    public void myWorksShowTheirReviewAndLoadTheNextPageWhenPulledUp() throws Exception {
        signIn(PHONE);
        server.markCourseBought(PHONE);
        // one passed, one failed, then nine waiting: one more than a page
        for (String lesson : "1011 1012 1013 1013 1013 1013 1013 1013 1013 1013 1013".split(" ")) {
            // Submission order is row order: 1011 first, 1012 second, then the waiting ones.
            api().submitAJob(lesson, 0, "hw.mp4", "", "", null).blockingFirst().close();
        }
        server.reviewHomework(PHONE, "1011", true);
        server.reviewHomework(PHONE, "1012", false);
        // signIn already stored the session, so the app is started without a phone number.
        MainActivity main = startApp();
        click(main, R.id.mine_tv);
        View mine = page(main, 4);
        RecyclerView works = mine.findViewById(R.id.mRecyclerView);
        // The first page holds ten of the eleven works; the eleventh comes only from the load-more
        // below.
        waitFor("the first page", () -> count(works) == 10);
        // A passed work shows its star rating, while failed and waiting ones show a state text.
        assertEquals(View.VISIBLE, row(works, 0).findViewById(R.id.ration_ll).getVisibility());   // passed: its stars
        assertEquals(main.getString(R.string.string_lesson_state_failed), text(row(works, 1), R.id.state_tv));
        assertEquals(main.getString(R.string.string_lesson_state_waiting), text(row(works, 2), R.id.state_tv));
        ((SmartRefreshLayout) mine.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        waitFor("the next page", () -> count(works) == 11);
    }

    @Test
    public void logoutFromTheMinePageEndsTheSessionAndALaterStartGoesToLogin() throws Exception {
        MainActivity main = startApp(PHONE);
        // Kept to ask the server afterwards whether the session ended there too.
        String token = AppHelper.getToken();
        Activity settings = fromMine(main, R.id.settings_iv);
        click(settings, R.id.logout_tv);
        // The logout asks for confirmation in a dialog; the button is found by its label.
        click(withText(dialogs(settings).get(0).getWindow().getDecorView(), "退出登录"));
        Activity login = follow(settings);
        assertTrue(login instanceof VerificationLoginActivity);
        // The logout finishes both the main screen and the settings screen, not only the one on
        // top.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // The local token is cleared asynchronously, so the test waits for it.
        waitFor("the local session to be cleared", () -> AppHelper.getToken().isEmpty());
        // The old token is put back only to prove the server now answers it with code 401, then
        // removed again so that the next start sees no token.
        AppHelper.putToken(token);
        assertTrue("the server ended the session", api().memberUserInfo()
                .blockingFirst().string().contains("\"code\":401"));
        AppHelper.removeToken();

        // With no token the splash screen finishes itself and opens the login screen.
        Activity again = follow(start(SplashActivity.class));
        assertTrue("no token: straight on to login", again.isFinishing());
        assertTrue(follow(again) instanceof VerificationLoginActivity);
    }

    @Test
    public void anExpiredSessionSendsTheMainScreenToLogin() throws Exception {
        MainActivity main = startApp(PHONE);
        // The session ends on the server (as after a logout on another device).
        api().logout().blockingFirst().close();
        // The Messages tab's request gets the 401 that sends the user to login.
        click(main, R.id.message_tv);
        Activity login = follow(main);
        assertTrue(login instanceof VerificationLoginActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void anExpiredSessionAtTheStartOpensOneLoginScreen() throws Exception {
        signIn(PHONE);
        // Stores the first-run flag before the start.
        AppHelper.putIsFirstRun();
        // The session ended on the server; at the start the main screen's request and its first
        // tab's all get the 401.
        api().logout().blockingFirst().close();
        MainActivity main = startApp();
        assertTrue(follow(main) instanceof VerificationLoginActivity);
        // follow has taken the one login start, so nothing may be queued after it although several
        // requests got a 401.
        assertNull("a second login screen", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void versionCheckShowsTheDialogOnlyForANewerVersion() throws Exception {
        // The user allowed storage before (the update saves the APK there).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionContract.PHOTO);
        MainActivity current = startApp(PHONE);
        waitForAnswers(current.presenter);
        // The server's seeded version equals the installed one, so no dialog may show.
        assertTrue("the seed version is the installed one", dialogs(current).isEmpty());
        current.finish();

        // A newer version is published, then the app is started again from the splash screen so
        // that the check runs anew.
        server.publishVersion("4.3.0", "530");
        MainActivity main = (MainActivity) follow(start(SplashActivity.class));
        waitFor("the version dialog", () -> !dialogs(main).isEmpty());
        View dialog = dialogs(main).get(0).getWindow().getDecorView();
        withText(dialog, "发现新版本 4.3.0");
        click(withText(dialog, "立即更新"));
        // The update is over when an activity is started with the APK MIME type, i.e. the package
        // installer.
        waitFor("the installer", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
        // The downloaded APK's path is stored, and the main screen stays open behind the
        // installer.
        assertNotEquals("", AppHelper.getApk());
        assertFalse(main.isFinishing());
    }
}
