/*
 * Exercises the my-classes page (main pager page 6) that course cards 1 and 2 open through
 * openClasses. Grade tabs sit in tabRecyclerView, each grade's lessons in a LessonListFragment
 * found by its position argument, and a bottom bar carries join, renew and locate. Card 1, the
 * paid course, has two grades and is bought in most tests; card 2, the ordinary classes, has three
 * grades and is not bought, so what join does depends on the shown grade. Setup goes through the
 * server or API before the page opens, so its first load already sees it.
 */
package com.zenbefen.app6857ug38pd.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app.ui.activity.CommunitySearchActivity;
import com.zenbefen.app.ui.activity.OrderConfirmActivity;
import com.zenbefen.app.ui.activity.PurClassActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.LessonResultFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;


import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 26-31 and 39: my classes of a course (page 6), their lessons, locate, free and paid classes, renewal. */
public class PurchasedClassTest extends CourseTestSupport {

    @Test
    public void browseMyClassesAndListAGradesLessons() throws Exception {
        MainActivity main = openMain(true);
        PurchasedClassFragment classes = openClasses(main, 1, 2);
        assertEquals("Guitar from Zero", classes.classTv.getText().toString());
        // Tab row 1 is the second grade; its label view is what takes the click.
        TextView tab = row(classes.tabRecyclerView, 1).findViewById(R.id.content_tv);
        assertEquals("Grade 2", tab.getText().toString());
        click(tab);
        // The pager moves only after the tab click is handled, so it is waited on; lessons then
        // needs grade index 1 to list exactly 3 rows.
        waitFor("grade 2 shown", () -> classes.mViewPager.getCurrentItem() == 1);
        RecyclerView list = lessons(main, 1, 3);
        assertEquals("Down-up strumming", ((TextView) row(list, 2).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void anOrdinaryCoursesClassesShowOnAPhoneScreen() throws Exception {
        MainActivity main = openMain(false);
        PurchasedClassFragment classes = openClasses(main, 2, 3);
        // A zero height would mean the pager got no room in the small phone layout.
        assertTrue(classes.mViewPager.getHeight() > 0);
        View tab = row(classes.tabRecyclerView, 0).findViewById(R.id.content_tv);
        // Each of the title, first tab and join label must be fully on screen:
        // getGlobalVisibleRect returns true and the visible height equals the view's whole height,
        // so none is clipped at 360 by 640 dp.
        for (View shown : new View[]{classes.classTv, tab, classes.joinTv}) {
            Rect seen = new Rect();
            assertTrue(shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight());
        }
        // The first grade's lesson list must also get a height in what is left of the screen.
        assertTrue(lessons(main, 0, 3).getHeight() > 0);
    }

    @Test
    public void locateJumpsToTheCurrentGrade() throws Exception {
        MainActivity main = openMain(true);
        for (String lesson : new String[]{"1011", "1012", "1013"}) {
            // Homework is submitted for three lessons before the page opens, so the server reports
            // a later current grade for locate to jump to.
            api().submitAJob(lesson, 0, "hw.mp4", null, "", null).blockingFirst().close();
        }
        PurchasedClassFragment classes = openClasses(main, 1, 2);
        // Waiting for grade index 1's three lessons makes sure the page is built, while the pager
        // itself still shows grade 0.
        lessons(main, 1, 3);
        assertEquals(0, classes.mViewPager.getCurrentItem());
        click(classes.locateRl);
        // Advances the main looper 200 ms so delayed work posted by the locate tap can run before
        // the pager is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("current grade shown", () -> classes.mViewPager.getCurrentItem() == 1);
        // Locate must also select the matching tab, not only move the pager.
        assertTrue(row(classes.tabRecyclerView, 1).findViewById(R.id.content_tv).isSelected());
    }

    @Test
    public void joinAFreeClass() throws Exception {
        MainActivity main = openMain(false);
        PurchasedClassFragment classes = openClasses(main, 2, 3);
        // The join bar shows only after the class state loads, so it is waited on before its label
        // is read.
        waitFor("the join bar", () -> classes.bottomJoinCt.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.string_get_free), classes.joinTv.getText().toString());
        click(classes.joinTv);
        waitFor("the class joined", () -> classes.bottomJoinCt.getVisibility() == View.GONE);
        // After joining the free class the bar hides and the renew label must not be shown either.
        assertFalse(classes.renewTv.isShown());
        assertEquals(main.getString(R.string.string_get_free_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyAnOrdinaryClass() throws Exception {
        MainActivity main = openMain(false);
        PurchasedClassFragment classes = openClasses(main, 2, 3);
        // Tab 2 is the third grade; join there only gives the wait-to-learn hint instead of
        // starting an order.
        click(row(classes.tabRecyclerView, 2).findViewById(R.id.content_tv));
        click(classes.getView().findViewById(R.id.join_rl));
        TextView wait = dialog(main, HintDialog.class).findViewById(R.id.content_tv);
        assertEquals(main.getString(R.string.string_wait_learn_hint), wait.getText().toString());
        // Grade index 1 lists two lessons and its second shows the lock icon, so join leads to
        // buying.
        click(row(classes.tabRecyclerView, 1).findViewById(R.id.content_tv));
        RecyclerView list = lessons(main, 1, 2);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lock_iv).getVisibility());
        click(classes.joinTv);
        Activity order = follow(main);
        assertTrue(order instanceof OrderConfirmActivity);
        OrderConfirmBean bean = order.getIntent().getParcelableExtra("orderConfirmBean");
        assertEquals("202", bean.getDataId());
        // The order screen gets position 1, the grade shown when join was tapped.
        assertEquals(1, order.getIntent().getIntExtra("position", -1));
    }

    @Test
    public void renewThePaidCourse() throws Exception {
        MainActivity main = openMain(true);
        PurchasedClassFragment classes = openClasses(main, 1, 2);
        // Renew shows for the bought paid course, and the payment dialog's button then reads the
        // renew string.
        assertTrue(classes.renewTv.isShown());
        click(classes.renewTv);
        View plans = dialog(main, PaymentDialog.class);
        assertEquals(main.getString(R.string.string_renew), ((TextView) plans.findViewById(R.id.enter_tv)).getText().toString());
        click(plans.findViewById(R.id.enter_layout));
        Activity order = follow(main);
        OrderConfirmBean bean = order.getIntent().getParcelableExtra("orderConfirmBean");
        // Plan 11 and data id 100 match what MineLessonTest expects when renewing the expired
        // course.
        assertEquals("11", bean.getImportantApplyModeId());
        assertEquals("100", bean.getDataId());
    }

    @Test
    public void openACourseFromSearch() throws Exception {
        MainActivity main = openMain(true);
        click(main, R.id.community_tv);
        click(fragment(main, CommunityFragment.class).searchHideEdt);
        CommunitySearchActivity search = (CommunitySearchActivity) follow(main);
        search.searchHideEdt.setText("Guitar");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        search.searchHideEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The fifth child of tabLayout is tapped to show LessonResultFragment.
        click(search.tabLayout.getChildAt(4));
        RecyclerView found = fragment(search, LessonResultFragment.class).mRecyclerView;
        waitFor("lesson results", () -> found.getAdapter().getItemCount() == 1);
        // The result's enter button goes straight to the class screen, which must show the two
        // grade tabs of the course found.
        click(row(found, 0).findViewById(R.id.enter_tv));
        PurClassActivity classes = (PurClassActivity) follow(search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PurchasedClassFragment grades = fragment(classes, PurchasedClassFragment.class);
        waitFor("grade tabs", () -> count(grades.tabRecyclerView) == 2);
        assertEquals("Guitar from Zero", grades.classTv.getText().toString());
    }
}
