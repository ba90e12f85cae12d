/*
 * Covers the web course pages opened from course cards 3 and 4 and from the messages tab, driving
 * them from the page side. pageCalls fetches the object registered as JSBridge on the page's
 * WebView and calls guitarAppListener with the JSON a page would send, then idles so screens
 * started by the call can be followed. Each message names a method with optional params; the tests
 * check the screen a call starts, the share text built from its params, that the page finishes on
 * backToNative, and that a posted bus event reloads it.
 */
package com.zenbefen.app6857ug38pd.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zenbefen.app.ui.activity.LessonDetailActivity;
import com.zenbefen.app.ui.activity.OrderConfirmActivity;
import com.zenbefen.app.ui.activity.PurClassActivity;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.js.SelfClassJsBridge;
import com.zenbefen.app6857ug38pd.ui.fragment.ImpNotPurFragment;

import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.zenbefen.app6857ug38pd.ui.fragment.MessageFragment;

import org.junit.Test;

/** The self-study and speed-study H5 pages and the bridge calls their (remote) pages make. */
public class SelfStudyWebTest extends CourseTestSupport {

    /** Opens course card 3 (self-study) or 4 (speed study) from the course tab. */
    SelfClassWebActivity openPage(MainActivity main, int card) {
        // Cards 3 and 4 both open SelfClassWebActivity; the returned screen is what pageCalls acts
        // on.
        clickCourse(main, card);
        return (SelfClassWebActivity) follow(main);
    }

    /** Calls the page's JS bridge as the H5 page does. */
    static void pageCalls(SelfClassWebActivity page, String json) {
        // mWebView wraps the WebView; getView returns it so its shadow can hand back the
        // registered interface.
        WebView web = (WebView) page.mWebView.getView();
        ((SelfClassJsBridge) shadowOf(web).getJavascriptInterface("JSBridge")).guitarAppListener(json);
        idle();
    }

    @Test
    public void selfStudyPageOpensALessonAndGoesBack() throws Exception {
        MainActivity main = openMain(false);
        SelfClassWebActivity page = openPage(main, 3);
        // The self-study card loads its list route with an id query.
        assertTrue(shadowOf((WebView) page.mWebView.getView()).getLastLoadedUrl().contains("#/SelfStudyList?id="));
        // Id 3011 is a lesson of the self-study course; it opens the native lesson screen, which
        // must show two rows.
        pageCalls(page, "{\"method\":\"toCourseDetail\",\"params\":{\"id\":\"3011\"}}");
        LessonDetailActivity lesson = (LessonDetailActivity) follow(page);
        waitFor("the lesson", () -> lesson.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Meet the ukulele", ((TextView) row(lesson.mRecyclerView, 0).findViewById(R.id.title_tv)).getText().toString());
        // backToNative must finish the web page itself.
        pageCalls(page, "{\"method\":\"backToNative\"}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void speedStudyPageBuysAndShares() throws Exception {
        MainActivity main = openMain(false);
        SelfClassWebActivity page = openPage(main, 4);
        // Buying from the page passes dataId 400 and type 3, the same pair the speed-study url
        // carries.
        pageCalls(page, "{\"method\":\"toBuyCourse\",\"params\":{\"dataId\":\"400\",\"type\":\"3\"}}");
        Activity order = follow(page);
        assertTrue(order instanceof OrderConfirmActivity);
        OrderConfirmBean bean = order.getIntent().getParcelableExtra("orderConfirmBean");
        // The order carries the course name from the server, not from the page's params.
        assertEquals("Seven-Day Speed Course", bean.getCourseName());

        // The share text joins title, content and the app's web base plus path with newlines, as
        // the expected value below spells out; the image URL is passed but not part of the text.
        pageCalls(page, "{\"method\":\"toWechat\",\"params\":{\"path\":\"/SpeedStudyIntro?id=400\",\"title\":\"One song in a week\","
                + "\"content\":\"Seven short lessons\",\"img\":\"" + server.getBaseUrl() + "img/course-400.png\"}}");
        // The share goes out as a chooser, whose wrapped intent sits in EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("One song in a week\nSeven short lessons\nhttps://app.example/#/SpeedStudyIntro?id=400",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerToThePaidCourseStaysBehindItsPurchaseCheck() throws Exception {
        MainActivity main = openMain(false);
        SelfClassWebActivity page = openPage(main, 3);
        // courseType 0 points at the paid course; since this member has not bought it,
        // PurClassActivity shows ImpNotPurFragment instead of the classes.
        pageCalls(page, "{\"method\":\"skipBanner\",\"params\":{\"courseType\":0}}");
        PurClassActivity sales = (PurClassActivity) follow(page);
        ImpNotPurFragment notBought = fragment(sales, ImpNotPurFragment.class);
        WebView intro = (WebView) notBought.mWebView.getView();
        // The sales text arrives through loadDataWithBaseURL once the answer is in, so it is
        // waited for before being read.
        waitFor("the sales page", () -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("Twelve months of guided lessons"));
    }

    @Test
    public void workNoticePageReloadsOnANoticeAndReturnsToMessages() throws Exception {
        signIn(PHONE);
        server.markCourseBought(PHONE);
        // Homework is submitted before the app starts so the messages tab opens with three rows,
        // of which row 1 leads to the work notice page.
        api().submitAJob("1011", 0, "hw.mp4", null, "", null).blockingFirst().close();
        MainActivity main = openMain(false);
        click(main, R.id.message_tv);
        RecyclerView messages = fragment(main, MessageFragment.class).mRecyclerView;
        waitFor("messages", () -> messages.getAdapter().getItemCount() == 3);
        click(row(messages, 1));
        SelfClassWebActivity page = (SelfClassWebActivity) follow(main);
        WebView web = (WebView) page.mWebView.getView();
        assertEquals("https://app.example/#/workNotice", shadowOf(web).getLastLoadedUrl());
        // Posting this event on the bus while the notice page is open must reload its WebView
        // exactly once.
        RxBus.getInstance().post(new MsgEvent(16752949));
        idle();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The course tab is picked before the page is destroyed; after destroy the main pager must
        // still end on page 3.
        click(main, R.id.course_tv);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        idle();
        assertEquals(3, page(main));
    }
}
