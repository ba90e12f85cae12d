/*
 * Walks the course side of the main screen with no course bought (openMain(false)). It covers the
 * category cards, the sales page that a paid course opens, and from there the customer-service
 * contacts and the plan dialog that leads to order confirmation. The sales page is page 5 of the
 * main screen's pager, so tests wait on page(main) rather than on a new activity. The service and
 * order screens are followed as started activities.
 */
package com.zenbefen.app6857ug38pd.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenbefen.app.ui.activity.CustomerServiceActivity;
import com.zenbefen.app.ui.activity.OrderConfirmActivity;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.ui.fragment.CourseHomeFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.ImpNotPurFragment;

import org.junit.Test;

/** Jobs 21-25: course categories, the paid course behind its purchase check, its sales page, service, sign-up. */
public class CourseSalesTest extends CourseTestSupport {

    @Test
    public void browseCourseCategories() throws Exception {
        MainActivity main = openMain(false);
        RecyclerView list = fragment(main, CourseHomeFragment.class).getView().findViewById(R.id.mRecyclerView);
        // Five cards come back and row 2's title is checked. The main pager is expected to be on
        // page 1, the course page.
        waitFor("course cards", () -> list.getAdapter().getItemCount() == 5);
        TextView title = row(list, 2).findViewById(R.id.class_title_tv);
        assertEquals("Fingerstyle Classes", title.getText().toString());
        assertEquals(1, page(main));
    }

    @Test
    public void paidCourseNotBoughtOpensItsSalesPage() throws Exception {
        MainActivity main = openMain(false);
        clickCourse(main, 1);
        // Course 1 is paid and not bought, so instead of its lessons the main pager moves to the
        // sales page at index 5.
        waitFor("the sales page", () -> page(main) == 5);
        ImpNotPurFragment sales = fragment(main, ImpNotPurFragment.class);
        WebView intro = (WebView) sales.mWebView.getView();
        // The intro arrives as HTML data loaded into the WebView, not as a URL.
        waitFor("the intro", () -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("Twelve months of guided lessons"));
        assertEquals(View.VISIBLE, sales.detailPlayer.getVisibility());
        waitFor("the video cover", () -> sales.loadImgRl.getVisibility() == View.GONE);
        // play starts the player on the served video and returns its state.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, play(sales.detailPlayer, server.getBaseUrl() + "media/course-100.mp4"));
        leave();   // the video waits while the app is away
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, sales.detailPlayer.getCurrentState());
        // Coming back resumes playback.
        comeBack();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, sales.detailPlayer.getCurrentState());
    }

    @Test
    public void contactCustomerServiceDialsAndCopies() throws Exception {
        MainActivity main = openMain(false);
        clickCourse(main, 1);
        waitFor("the sales page", () -> page(main) == 5);
        click(main, R.id.service_cv);
        CustomerServiceActivity service = (CustomerServiceActivity) follow(main);
        waitFor("contacts", () -> service.mRecyclerView.getAdapter().getItemCount() == 2);
        // Dialing needs the phone permission. Confirming the dialog then sends a dial intent with
        // the first contact's number.
        shadowOf(service.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(service.mRecyclerView, 0).findViewById(R.id.operation_tv));
        click(dialog(service, HintDialog.class).findViewById(R.id.sureRtv));
        Intent dial = started(Intent.ACTION_DIAL);
        assertEquals("tel:4000000000", dial.getDataString());

        // The second contact's button copies its text to the clipboard instead of dialing.
        click(row(service.mRecyclerView, 1).findViewById(R.id.operation_tv));
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("guitar_service_example", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void signUpForThePaidCourseReachesTheOrderScreen() throws Exception {
        MainActivity main = openMain(false);
        clickCourse(main, 1);
        waitFor("the sales page", () -> page(main) == 5);
        click(main, R.id.join_tv);
        View plans = dialog(main, PaymentDialog.class);
        RecyclerView planList = plans.findViewById(R.id.mRecyclerView);
        // Each plan row splits its number and unit across two views; joined, they read as the
        // month count with its unit.
        assertEquals("3" + str(R.string.string_month), text(row(planList, 0), R.id.month_tv) + text(row(planList, 0), R.id.unit_tv));
        assertEquals("6" + str(R.string.string_month), text(row(planList, 1), R.id.month_tv) + text(row(planList, 1), R.id.unit_tv));
        // Only checks that the third plan shows this label.
        withText(row(planList, 2), "Best value");
        // Confirming the chosen plan opens order confirmation. Its parcel carries the apply-mode
        // id 11 and the course name.
        click(plans.findViewById(R.id.enter_layout));
        Activity order = follow(main);
        assertTrue(order instanceof OrderConfirmActivity);
        OrderConfirmBean bean = order.getIntent().getParcelableExtra("orderConfirmBean");
        assertEquals("11", bean.getImportantApplyModeId());
        assertEquals("Guitar from Zero", bean.getCourseName());
    }
}
