/*
 * Tests community search: hot tags and history fill the search box, the keyboard's search action
 * runs it, and each result tab's label carries its count, which searchNow waits on. It then
 * follows the no-result paths to the feedback screen from all three tabs. openSearch sets the
 * search field that tab and searchNow read.
 */
package com.zenbefen.app6857ug38pd.community;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenbefen.app.ui.activity.CommunitySearchActivity;
import com.zenbefen.app.ui.activity.FeedbackActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.LessonResultFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.SpectrumResultFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.UserResultFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommunitySearchTest extends CommunityTestBase {

    private CommunitySearchActivity search;

    private CommunitySearchActivity openSearch() throws Exception {
        openCommunity();
        click(community.getView().findViewById(R.id.search_hide_edt));
        search = (CommunitySearchActivity) follow(main);
        // Four hot tags mean the activity's first request has been answered.
        waitFor("hot tags", () -> search.hotTagLayout.getChildCount() == 4);
        return search;
    }

    private String tab(int i) {
        // Labels sit at even child indexes, so tab i is child 2i; for example, lessons is child 4.
        return ((TextView) search.tabLayout.getChildAt(i * 2)).getText().toString();
    }

    /** Searches what the box holds, the way the keyboard's search key does. */
    private void searchNow(String sheets, String users, String lessons) {
        // Fires the editor action on the field directly, so no keyboard is needed.
        search.searchHideEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Each label holds a name and a count. Waiting on all three checks the counts of one
        // search together.
        waitFor("counts " + sheets + users + lessons, () -> tab(0).equals(sheets) && tab(1).equals(users) && tab(2).equals(lessons));
    }

    @Test
    public void searchSheetsUsersAndLessons() throws Exception {
        openSearch();
        click(search.hotTagLayout.getChildAt(1));   // hot tag "Fingerstyle"
        assertEquals("Fingerstyle", search.searchHideEdt.getText().toString());
        searchNow("曲谱 2", "用户 0", "课程 1");

        search.searchHideEdt.setText("Mia");
        searchNow("曲谱 0", "用户 1", "课程 0");

        click(search, R.id.close_search_tv);   // back to the tags: both searches are history now
        assertEquals(View.VISIBLE, search.historyLayout.getVisibility());
        // History lists the newest search first: Mia at index 0, so Fingerstyle is at index 1.
        assertEquals("Mia", ((TextView) search.historyTagLayout.getChildAt(0)).getText().toString());
        click(search.historyTagLayout.getChildAt(1));
        searchNow("曲谱 2", "用户 0", "课程 1");

        search.searchHideEdt.setText("Banjo");   // no result
        searchNow("曲谱 0", "用户 0", "课程 0");
        waitFor("empty view", () -> fragment(search, SpectrumResultFragment.class).emptyViewLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void sendFeedback() throws Exception {
        openSearch();
        search.searchHideEdt.setText("Banjo");
        searchNow("曲谱 0", "用户 0", "课程 0");
        SpectrumResultFragment sheets = fragment(search, SpectrumResultFragment.class);
        waitFor("empty view", () -> sheets.emptyViewLayout.getVisibility() == View.VISIBLE);
        click(sheets.emptyViewRepTv);   // "tell us what you miss"
        FeedbackActivity feedback = start(FeedbackActivity.class, started(FeedbackActivity.class));
        feedback.mEditText.setText("Please add banjo sheets");
        click(feedback, R.id.submit_tv);
        // Finishing marks the answer's arrival, after which its toast can be read.
        waitFor("answer", feedback::isFinishing);
        assertEquals("thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usersAndLessonsTabsOfferFeedbackOnNoResult() throws Exception {
        openSearch();
        search.searchHideEdt.setText("Banjo");
        searchNow("曲谱 0", "用户 0", "课程 0");
        BaseMVPFragment<?>[] tabs = {fragment(search, UserResultFragment.class), fragment(search, LessonResultFragment.class)};
        for (int i = 0; i < tabs.length; i++) {
            // Children 2 and 4 are the users and lessons tabs.
            click(search.tabLayout.getChildAt(2 + i * 2));
            // Each tab loads when shown, so its presenter's calls are awaited before its view is
            // searched for the report label.
            waitForAnswers(tabs[i].presenter);
            click(withText(tabs[i].requireView(), str(R.string.label_report_need)));   // "tell us what you miss"
            started(FeedbackActivity.class);
        }
    }
}
