package com.zenbefen.app6857ug38pd.course;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.fragment.CourseHomeFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.LessonListFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Course jobs from the program's start: the main screen, its course tab and the views on it. */
abstract class CourseTestSupport extends AppTestBase {
    static final String PHONE = "13800000004";

    /** Signs in (optionally with the course bought by test code) and starts the app from the splash. */
    MainActivity openMain(boolean bought) throws Exception {
        signIn(PHONE);
        if (bought) {
            server.markCourseBought(PHONE);
        }
        return startApp();
    }

    /** Clicks the course card at the given list position (1 = first course) on the course tab. */
    void clickCourse(MainActivity main, int position) {
        RecyclerView list = fragment(main, CourseHomeFragment.class).getView().findViewById(R.id.mRecyclerView);
        click(row(list, position).findViewById(R.id.main_ct));
    }

    /**
     * Opens course card 1 (paid course) or 2 (ordinary classes) and waits for its grade tabs and
     * for the grade reload that showing the page asks for (its answer moves the pager to that grade).
     */
    PurchasedClassFragment openClasses(MainActivity main, int card, int grades) {
        clickCourse(main, card);
        waitFor("my classes", () -> page(main) == 6);
        PurchasedClassFragment classes = fragment(main, PurchasedClassFragment.class);
        waitFor("grade tabs", () -> count(classes.tabRecyclerView) == grades);
        waitForAnswers(classes.presenter);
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
}
