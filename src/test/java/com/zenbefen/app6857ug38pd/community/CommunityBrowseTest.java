/*
 * Drives the community tab against the test server's seeded data. It checks the banner and
 * chord-sheet counts, the order of the recommended and newest feeds, where each kind of banner
 * leads, pull-to-refresh, and paging after a failed load. Every test starts from openCommunity or
 * enterCommunity, which wait until both feeds hold rows, so feed(0) and feed(1) can be read at
 * once. Most navigation is checked through the intents the app started rather than by running the
 * target screens.
 */
package com.zenbefen.app6857ug38pd.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zenbefen.app.ui.activity.IntegralProductActivity;
import com.zenbefen.app.ui.activity.MusicListActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityRecommendFragment;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class CommunityBrowseTest extends CommunityTestBase {

    @Test
    public void browseCommunity() throws Exception {
        openCommunity();
        // The banner view's first child is the ViewPager2 itself. Its five pages are the ones
        // followBannerOfEachSkipType later taps, by index 0 to 4.
        assertEquals(5, ((ViewPager2) community.mBannerViewPager.getChildAt(0)).getAdapter().getItemCount());
        assertEquals(6, community.mSpectrumRecyclerView.getAdapter().getItemCount());   // chord sheets
        // recommended: most liked first; newest: latest first (page 1 of the pager)
        assertEquals("First full song after three weeks!", ((TextView) row(feed(0), 0).findViewById(R.id.content_tv)).getText().toString());
        // Tapping the second child of the tab row switches the pager to page 1, the newest list.
        // That list was already filled, because enterCommunity waits for both lists before
        // returning.
        click(community.tabHideLayout.getChildAt(1));
        assertEquals(1, community.mViewPager.getCurrentItem());
        assertEquals("Practice corner set-up", ((TextView) row(feed(1), 0).findViewById(R.id.content_tv)).getText().toString());
        // The sheet's pages travel as the imgList string-array extra, and the first sheet has two
        // of them.
        click(row(community.mSpectrumRecyclerView, 0));   // a chord sheet opens its pages
        assertEquals(2, started(MusicListActivity.class).getStringArrayListExtra("imgList").size());
    }

    @Test
    public void followBannerOfEachSkipType() throws Exception {
        openCommunity();
        // clickBanner scrolls the banner to that page without animation, runs pending work, and
        // taps the page's item view. The intent that opened the expected class is then read back.
        clickBanner(1);   // goods
        assertEquals("501", started(IntegralProductActivity.class).getStringExtra(IntegralProductActivity.INTEGRAL_PRODUCT_DATA_ID));
        clickBanner(2);   // guitar sheet: its detail is fetched first
        assertEquals("11", started(MusicListActivity.class).getStringExtra("MUSIC_LIST_DATA_ID"));
        clickBanner(3);   // note page
        assertEquals("https://controls.example/#/notesDetail?id=7001&classType=1&isApp=true", started(WebActivity.class).getStringExtra("url"));
        clickBanner(4);   // web page
        assertEquals("https://controls.example/#/Agreement", started(WebActivity.class).getStringExtra("url"));
        // Unlike the banners above, this one starts no activity: the main screen switches its own
        // pager to page 5, the purchase page. waitFor polls until that switch has happened.
        clickBanner(0);   // course 0, not bought: the main screen opens the purchase page
        ViewPager2 pages = main.findViewById(R.id.mViewPager);
        waitFor("purchase page", () -> pages.getCurrentItem() == 5);
    }

    @Test
    public void pullDownReloadsTheCommunity() throws Exception {
        openCommunity();
        View refresh = community.getView().findViewById(R.id.mSmartRefreshLayout);
        // Two rounds show that a pull still works after an earlier one has finished. Each round
        // expects exactly one more row than it counted before publishing.
        for (int k = 1; k <= 2; k++) {   // a post published elsewhere shows after each pull
            int before = count(feed(1));
            Map<String, Object> post = new HashMap<>();
            post.put("title", "Pulled in " + k);
            // The post is published straight through the API and the response body is closed. The
            // screen only learns of the post on the pull.
            api().publishDynamic(post).blockingFirst().close();
            // Pending presenter calls are allowed to settle first, so the count taken as before is
            // not changed by an earlier answer arriving late.
            waitForAnswers(community.presenter);
            pullDown(refresh);
            waitFor("the new post", () -> count(feed(1)) == before + 1);
        }
    }

    @Test
    public void pullingUpAgainAfterANetworkErrorLoadsTheNextPage() throws Exception {
        // The user is signed in but not yet in the community, so all twelve posts exist before the
        // first load asks for page 1.
        signIn("13800000001");
        for (int k = 1; k <= 12; k++) {   // 16 posts: two pages of 10, the new ones after the 4 liked
            Map<String, Object> post = new HashMap<>();
            post.put("title", "Post " + k);
            api().publishDynamic(post).blockingFirst().close();
        }
        enterCommunity();
        CommunityRecommendFragment recommended = (CommunityRecommendFragment) community.getChildFragmentManager().getFragments().get(0);
        waitFor("page 1", () -> count(feed(0)) == 10);
        // The failed load must leave the ten rows in place and must not close load-more; the next
        // steps check both.
        pointAppAt("http://127.0.0.1:1/");   // the network is down
        recommended.refreshLayout.autoLoadMore();
        idle();
        waitForAnswers(recommended.presenter);
        assertEquals(10, count(feed(0)));
        pointAppAt(server.getBaseUrl());   // and back
        // autoLoadMore returns whether it started a load. True here means the earlier failure did
        // not mark the list as finished.
        assertTrue("load-more is open again", recommended.refreshLayout.autoLoadMore());
        idle();
        waitForAnswers(recommended.presenter);
        assertEquals(16, count(feed(0)));
        // Rows 4 to 15 hold Post 1 to Post 12 in publish order. So row 10, the first row of page
        // 2, is Post 7.
        assertEquals("Post 7", ((TextView) row(feed(0), 10).findViewById(R.id.content_tv)).getText().toString());
    }

    /** A finger dragged down the middle of the view by 300 pixels, through the screen's window. */
    private void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The coordinates are relative to the window and are dispatched to the activity, so the
        // gesture reaches the refresh layout through normal touch routing.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px each, 10 ms apart, make up the 300 px drag. The stepped moves let the
        // layout follow the drag as a gesture rather than a single jump.
        for (int k = 1; k <= 10; k++) {
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, y + 30 * k, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + 300, 0));
        // idle runs the main-looper work the release queued, so the refresh has started before the
        // caller begins waiting.
        idle();
    }
}
