/*
 * Checks the My courses list reached from the Mine page, and the screen each row leads to.
 * openMyCourses opens it through the lesson_layout entry and waits for an exact row count, so
 * tests fail early if the server lists more or fewer courses. A bought paid course leads to
 * PurClassActivity with two grade tabs, the fourth row leads to the speed-study web page, and an
 * expired course offers renewal through the payment dialog.
 */
package com.zenbefen.app6857ug38pd.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app.ui.activity.MineLessonActivity;
import com.zenbefen.app.ui.activity.OrderConfirmActivity;
import com.zenbefen.app.ui.activity.PurClassActivity;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;

import org.junit.Test;

import java.time.Duration;

/** My courses, from the Mine page. */
public class MineLessonTest extends CourseTestSupport {

    MineLessonActivity openMyCourses(MainActivity main, int rows) {
        // fromMine opens the screen behind the given Mine-page entry, cast here since
        // lesson_layout leads to MineLessonActivity.
        MineLessonActivity mine = (MineLessonActivity) fromMine(main, R.id.lesson_layout);
        waitFor("my courses", () -> mine.mRecyclerView.getAdapter().getItemCount() == rows);
        return mine;
    }

    @Test
    public void myCoursesOpenTheirClassesAndPages() throws Exception {
        MineLessonActivity mine = openMyCourses(openMain(true), 4);
        View paid = row(mine.mRecyclerView, 0);
        assertEquals("Guitar from Zero", ((TextView) paid.findViewById(R.id.title_tv)).getText().toString());
        click(paid);
        PurClassActivity classes = (PurClassActivity) follow(mine);
        // Advances the main looper 100 ms so work posted by the new screen runs before its
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PurchasedClassFragment grades = fragment(classes, PurchasedClassFragment.class);
        waitFor("grade tabs", () -> count(grades.tabRecyclerView) == 2);

        // Row 3, the fourth course, is the speed course whose page url carries id 400 and type 3.
        click(row(mine.mRecyclerView, 3));
        Activity speed = follow(mine);
        assertTrue(speed instanceof SelfClassWebActivity);
        assertTrue(speed.getIntent().getStringExtra("url").contains("#/SpeedStudyIntro?id=400&type=3"));
    }

    @Test
    public void anExpiredCourseOffersRenewal() throws Exception {
        signIn(PHONE);
        // The course is marked expired instead of bought, and openMain(false) leaves it that way;
        // the list then holds that one course.
        server.markCourseExpired(PHONE);
        MineLessonActivity mine = openMyCourses(openMain(false), 1);
        View paid = row(mine.mRecyclerView, 0);
        assertEquals(mine.getString(R.string.string_expired), ((TextView) paid.findViewById(R.id.date_text_2)).getText().toString());
        click(paid);
        // enter_layout in the payment dialog confirms the renewal and starts the order screen.
        click(dialog(mine, PaymentDialog.class).findViewById(R.id.enter_layout));
        Activity order = follow(mine);
        assertTrue(order instanceof OrderConfirmActivity);
        OrderConfirmBean bean = order.getIntent().getParcelableExtra("orderConfirmBean");
        // Renewal keeps the course's data id 100 and plan 11, the same pair PurchasedClassTest
        // checks for renewing from the classes page.
        assertEquals("100", bean.getDataId());
        assertEquals("11", bean.getImportantApplyModeId());
    }
}
