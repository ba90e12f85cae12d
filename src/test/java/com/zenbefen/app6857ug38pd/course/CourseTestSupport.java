package com.zenbefen.app6857ug38pd.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.fragment.CourseHomeFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.LessonListFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Course jobs from the program's start: the main screen, its course tab and the views on it. */
abstract class CourseTestSupport extends AppTestBase {
    static final String PHONE = "13800000004";
    private final List<Activity> alive = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity a, Bundle b) { alive.add(a); }
        public void onActivityDestroyed(Activity a) { alive.remove(a); }
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    };

    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
    }

    /** Closes this test's screens, so their RxBus subscriptions don't hear the next test's events. */
    @After
    public void closeActivities() {
        for (int k = alive.size() - 1; k >= 0; k--) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(alive.get(k));
        }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
    }

    /** Signs in (optionally with the course bought by test code) and starts the app from the splash. */
    MainActivity openMain(boolean bought) throws Exception {
        signIn(PHONE);
        if (bought) {
            server.markCourseBought(PHONE);
        }
        AppHelper.putIsFirstGuide();
        return (MainActivity) follow(start(SplashActivity.class));
    }

    /** Clicks the course card at the given list position (1 = first course) on the course tab. */
    void clickCourse(MainActivity main, int position) {
        RecyclerView list = fragment(main, CourseHomeFragment.class).getView().findViewById(R.id.mRecyclerView);
        waitFor("course cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        click(row(list, position).findViewById(R.id.main_ct));
    }

    /** Opens course card 1 (paid course) or 2 (ordinary classes) and waits for its grade tabs. */
    PurchasedClassFragment openClasses(MainActivity main, int card, int grades) {
        clickCourse(main, card);
        waitFor("my classes", () -> page(main) == 6);
        PurchasedClassFragment classes = fragment(main, PurchasedClassFragment.class);
        waitFor("grade tabs", () -> classes.tabRecyclerView.getAdapter() != null
                && classes.tabRecyclerView.getAdapter().getItemCount() == grades);
        return classes;
    }

    static RecyclerView lessons(MainActivity main, int grade, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        waitFor("lessons of grade " + grade, () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof LessonListFragment && f.getArguments().getInt("position") == grade && f.getView() != null) {
                    list[0] = ((LessonListFragment) f).mRecyclerView;
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    /** The laid-out row view at an adapter position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F f = find(activity.getSupportFragmentManager(), type);
        assertTrue("no " + type.getSimpleName(), f != null);
        return f;
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits for the dialog of this class to show in the activity (or its fragments) and returns its view. */
    static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        waitFor(type.getSimpleName(), () -> {
            DialogFragment d = find(activity.getSupportFragmentManager(), type);
            return d != null && d.getDialog() != null && d.getDialog().isShowing();
        });
        return find(activity.getSupportFragmentManager(), type).getDialog().getWindow().getDecorView();
    }

    /** Plays the player's video on the platform's (shadowed) MediaPlayer, as a user's tap on start does. */
    static int play(StandardGSYVideoPlayer player, String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(player.getStartButton());
        waitFor("the video", () -> player.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PREPAREING);
        return player.getCurrentState();
    }

    static int page(MainActivity main) {
        return MainActivity.viewPager.getCurrentItem();
    }

    static Activity nextStarted(Activity from) {
        waitFor("a screen to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }
}
