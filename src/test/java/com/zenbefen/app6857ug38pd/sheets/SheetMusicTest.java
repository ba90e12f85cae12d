/*
 * Exercises the chord-sheet screens reached from the community tab: paging the list, searching,
 * the auto-scrolling viewer, collecting, downloading, and the Mine page's collection. openChords
 * signs in, opens the chord list and waits for its first page; openSheet taps a row and follows to
 * the viewer that row starts. Several tests check how one screen affects another: collecting in
 * the viewer updates the list row below it through RxBus, and uncollecting reloads my collection.
 * Timing runs on the Robolectric main looper, so the scroll test advances its clock instead of
 * sleeping.
 */
package com.zenbefen.app6857ug38pd.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zenbefen.app.ui.activity.CollectionsActivity;
import com.zenbefen.app.ui.activity.FeedbackActivity;
import com.zenbefen.app.ui.activity.GuitarChordsActivity;
import com.zenbefen.app.ui.activity.GuitarChordsSearchActivity;
import com.zenbefen.app.ui.activity.MusicListActivity;
import com.zenbefen.app.widget.AutoPollRecyclerView;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/** Jobs 56-61: chord sheets from the community tab, the viewer, collecting, downloading, my collection. */
public class SheetMusicTest extends AppTestBase {
    private static final String PHONE = "13800000003";

    /** Community tab, then its sheet-music entry: the chord list with its first page loaded. */
    private GuitarChordsActivity openChords() throws Exception {
        MainActivity main = startApp(PHONE);
        clickOnTab(main, R.id.community_tv, CommunityFragment.class, R.id.spectrum_layout);
        GuitarChordsActivity chords = (GuitarChordsActivity) follow(main);
        // Any rows at all end the wait; the exact page size is left to the tests to assert.
        waitFor("first page", () -> count(chords.mRecyclerView) > 0);
        return chords;
    }

    /** Taps the sheet in the list and opens the viewer it starts. */
    private static MusicListActivity openSheet(Activity from, RecyclerView list, int position) {
        click(row(list, position));
        return (MusicListActivity) follow(from);
    }

    @Test
    public void browsesChordSheetsPageByPage() throws Exception {
        GuitarChordsActivity chords = openChords();
        RecyclerView list = chords.mRecyclerView;
        // The first page holds ten sheets; the second adds the remaining two, for twelve in all.
        assertEquals(10, count(list));
        assertEquals("Morning Rain", text(row(list, 0), R.id.title_tv));
        // scrolling past the end of the list asks for the next page
        ((SmartRefreshLayout) chords.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        waitFor("second page", () -> count(list) == 12);
        assertEquals("Night Tram", text(row(list, 11), R.id.title_tv));
    }

    @Test
    public void searchFindsASheetOrOffersFeedback() throws Exception {
        GuitarChordsActivity chords = openChords();
        click(chords, R.id.search_iv);
        GuitarChordsSearchActivity search = (GuitarChordsSearchActivity) follow(chords);
        search.searchHideEdt.setText("kite");
        // Setting the text alone does not search; the keyboard's search action has to be sent as
        // well.
        search.searchHideEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("a hit", () -> count(search.mRecyclerView) == 1);
        assertEquals("Blue Kite", text(row(search.mRecyclerView, 0), R.id.title_tv));
        // With a hit, the empty layout is hidden.
        assertEquals(View.GONE, search.emptyViewLayout.getVisibility());

        search.searchHideEdt.setText("no such song");
        search.searchHideEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no result", () -> search.emptyViewLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, count(search.mRecyclerView));
        // The empty result offers feedback; started checks that the FeedbackActivity intent was
        // sent, without launching the screen.
        click(search.emptyViewRepTv);
        started(FeedbackActivity.class);
    }

    @Test
    public void viewerScrollsTheSheetAtTheChosenSpeed() throws Exception {
        GuitarChordsActivity chords = openChords();
        // The viewer for row 6 shows two rows, enough height for it to scroll.
        MusicListActivity viewer = openSheet(chords, chords.mRecyclerView, 6);
        AutoPollRecyclerView sheet = viewer.mRecyclerView;
        assertEquals(2, count(sheet));
        assertTrue(viewer.speed1Tv.isSelected());
        click(viewer, R.id.play_or_pause_rl);
        // Every measure uses the same 500 ms, so speed 2 must scroll further than speed 1, speed
        // 0.25 less, and paused not at all.
        int atOne = scrolledIn(sheet, 500);
        assertTrue(atOne > 0);
        click(viewer, R.id.speed_2_tv);
        assertTrue(viewer.speed2Tv.isSelected());
        assertFalse(viewer.speed1Tv.isSelected());
        assertTrue(scrolledIn(sheet, 500) > atOne);
        click(viewer, R.id.speed_025_tv);
        assertTrue(scrolledIn(sheet, 500) < atOne);
        click(viewer, R.id.play_or_pause_rl);
        assertFalse(MusicListActivity.isActivityPlaying(viewer));
        assertEquals(0, scrolledIn(sheet, 500));
    }

    /** Pixels the viewer scrolled by itself while the clock moved on by the given time. */
    private static int scrolledIn(RecyclerView sheet, long millis) {
        int before = sheet.computeVerticalScrollOffset();
        // Advancing the main looper's clock runs the scroll steps posted in that window; no real
        // time passes.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        return sheet.computeVerticalScrollOffset() - before;
    }

    @Test
    public void collectingASheetChangesItsStarOnTheOtherScreens() throws Exception {
        GuitarChordsActivity chords = openChords();
        List<Object> ids = new ArrayList<>();
        // Collects DATA_ID from bus events carrying this code; the test expects one event for each
        // collect or uncollect.
        Disposable bus = RxBus.getInstance().toObservable(MsgEvent.class)
                .filter(e -> e.getEvent() == 16752984).subscribe(e -> ids.add(e.get(MusicListActivity.DATA_ID)));
        try {
            MusicListActivity viewer = openSheet(chords, chords.mRecyclerView, 1);
            assertFalse(viewer.collectionV.isSelected());
            click(viewer, R.id.collection_v);
            waitFor("collected", () -> viewer.collectionV.isSelected());
            // The sheet at row 1 has id "12".
            assertEquals("12", ids.get(0));
            View row = row(chords.mRecyclerView, 1);
            assertEquals(View.VISIBLE, row.findViewById(R.id.collected_tv).getVisibility());
            // The list row below the viewer updates without reloading: the collected badge shows
            // and the count goes from 31 to 32, then back to 31 on uncollect.
            assertEquals("32", text(row, R.id.hot_tv));

            click(viewer, R.id.collection_v);
            waitFor("uncollected", () -> !viewer.collectionV.isSelected());
            assertEquals(2, ids.size());
            row = row(chords.mRecyclerView, 1);
            assertEquals(View.GONE, row.findViewById(R.id.collected_tv).getVisibility());
            assertEquals("31", text(row, R.id.hot_tv));
        } finally {
            // Disposing in finally keeps the subscription from outliving the test when an assert
            // fails.
            bus.dispose();
        }
    }

    @Test
    public void downloadsTheSheetImagesIntoThePictureFolder() throws Exception {
        // A storage root as short as a device's: xUtils locks each download under a hash of its
        // path, and the hashes of two long sandbox paths that differ near the end collide.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sd"));
        GuitarChordsActivity chords = openChords();
        MusicListActivity viewer = openSheet(chords, chords.mRecyclerView, 0);
        // The folder comes from the app's own helper, so the test looks where the viewer saves its
        // images.
        File folder = new File(KeyWordsHelper.getImagesSavePath(viewer));
        click(viewer, R.id.download_rl);
        // The download runs off the main thread; the saved toast is the sign that it has finished.
        waitFor("saved toast", () -> viewer.getString(R.string.string_img_saved).equals(toast()));
        // Only the saved sheet images match, one file for each of the sheet's two images, and each
        // file must hold bytes.
        File[] files = folder.listFiles((dir, name) -> name.contains("Gitar_") && name.endsWith(".jpg"));
        assertNotNull(files);
        assertEquals(2, files.length);
        for (File f : files) {
            assertTrue(f.length() > 0);
        }
    }

    @Test
    public void myCollectionListsCollectedSheetsAndFollowsChanges() throws Exception {
        MainActivity main = startApp(PHONE);
        // Sheet 12 is collected through the API before the screen opens, so the collection starts
        // with one sheet.
        api().addCollect("12").blockingFirst().close();
        clickOnTab(main, R.id.mine_tv, MineFragment.class, R.id.collections_layout);
        CollectionsActivity collections = (CollectionsActivity) follow(main);
        waitFor("my sheets", () -> count(collections.mRecyclerView) == 1);
        assertEquals("Harbour Lights", text(row(collections.mRecyclerView, 0), R.id.title_tv));

        MusicListActivity viewer = openSheet(collections, collections.mRecyclerView, 0);
        assertTrue(viewer.collectionV.isSelected());
        click(viewer, R.id.collection_v);
        // Uncollecting in the viewer makes the collection screen below reload and drop the sheet.
        waitFor("list refreshed", () -> count(collections.mRecyclerView) == 0);
    }

    @Test
    public void myCollectionKeepsItsSheetsWhenTheNextPageComesBackEmpty() throws Exception {
        MainActivity main = startApp(PHONE);
        for (int id = 11; id <= 21; id++) {   // eleven sheets: one more than a page
            api().addCollect(String.valueOf(id)).blockingFirst().close();
        }
        clickOnTab(main, R.id.mine_tv, MineFragment.class, R.id.collections_layout);
        CollectionsActivity collections = (CollectionsActivity) follow(main);
        waitFor("the first page", () -> count(collections.mRecyclerView) == 10);
        // one sheet leaves the collection elsewhere, so the second page has nothing left
        api().addCollect("21").blockingFirst().close();
        // autoLoadMore returns true when it starts a load; the page after the first ten is now
        // empty.
        assertTrue(collections.refreshLayout.autoLoadMore());
        // RefreshState.None means the load has finished.
        waitFor("the second page", () -> collections.refreshLayout.getState() == RefreshState.None);
        // The empty second page leaves the status view in content and the ten rows shown, rather
        // than switching to an empty state.
        assertEquals(MultipleStatusView.STATUS_CONTENT, collections.statusView.getViewStatus());
        assertEquals(View.VISIBLE, collections.mRecyclerView.getVisibility());
        assertEquals(10, count(collections.mRecyclerView));
    }
}
