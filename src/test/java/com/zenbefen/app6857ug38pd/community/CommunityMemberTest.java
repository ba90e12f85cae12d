/*
 * Covers member home pages and the signed-in user's settings: another member's posts and homework,
 * deleting and sharing one's own post, and editing nickname, sex and avatar. openMyPage publishes
 * one post through the API before opening the page from the community header, so every own-page
 * test starts with exactly one post. The page field it sets is what list and tabs read. The tab
 * labels carry the list counts, so tabs() serves as the signal that the page has loaded or
 * changed.
 */
package com.zenbefen.app6857ug38pd.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app.ui.activity.CommunityHomePageActivity;
import com.zenbefen.app.ui.activity.MineSettingsActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.ui.dialog.InputDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.MoreOperationDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.SexDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.ShareDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityHomePageListFragment;
import com.zenbefen.app6857ug38pd.util.PermissionContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class CommunityMemberTest extends CommunityTestBase {

    /**
     * Set by openMyPage or by the member test before list or tabs is called, since both helpers
     * read it.
     */
    private CommunityHomePageActivity page;

    /**
     * Fragment index i matches the tab index: 0 is the first list and 1 the second, as
     * viewMemberPageAndItsLists checks against each tab's count.
     */
    private RecyclerView list(int i) {
        return ((CommunityHomePageListFragment) page.getSupportFragmentManager().getFragments().get(i)).mRecyclerView;
    }

    /**
     * Joins both tab labels with a bar, so a single string comparison checks both counts.
     */
    private String tabs() {
        return ((android.widget.TextView) page.tabHideLayout.getChildAt(0)).getText() + "|"
                + ((android.widget.TextView) page.tabHideLayout.getChildAt(1)).getText();
    }

    /** My own page, holding one post of mine (published through the app's API). */
    private CommunityHomePageActivity openMyPage() throws Exception {
        openCommunity();
        Map<String, Object> post = new HashMap<>();
        post.put("title", "Evening practice");
        // workType 1 puts the post on the first tab, which the wait below confirms with a count of
        // 1 there and 0 on the other.
        post.put("workType", 1);
        api().publishDynamic(post).blockingFirst().close();
        click(community.getView().findViewById(R.id.head_hide_iv));
        // follow(main) yields the activity that main started, cast here to the home page.
        page = (CommunityHomePageActivity) follow(main);
        waitFor("my page", () -> tabs().equals("动态 1|作业 0"));
        return page;
    }

    @Test
    public void viewMemberPageAndItsLists() throws Exception {
        openCommunity();
        click(row(feed(1), 1).findViewById(R.id.mImageView));   // the avatar on Ava's homework
        page = (CommunityHomePageActivity) follow(main);
        waitFor("Ava's page", () -> tabs().equals("动态 0|作业 1"));
        assertEquals("Ava Tune", page.nameTv.getText().toString());
        // A member page that is not one's own hides the profile entry. On one's own page,
        // profile_tv is the way into settings, as sendNickname uses it.
        assertEquals(View.GONE, page.profileTv.getVisibility());
        // Uses performClick rather than click, then reads the pager's current page directly.
        page.tabHideLayout.getChildAt(1).performClick();
        assertEquals(1, page.mViewPager.getCurrentItem());
        assertEquals(1, list(1).getAdapter().getItemCount());
        assertEquals(0, list(0).getAdapter().getItemCount());
    }

    @Test
    public void deleteMyPost() throws Exception {
        openMyPage();
        click(row(list(0), 0).findViewById(R.id.operation_iv));
        click(dialog(page, MoreOperationDialog.class).findViewById(R.id.delete_tv));
        // Both the tab count and the list must drop, so neither a stale header nor a stale list
        // passes.
        waitFor("the list without it", () -> tabs().equals("动态 0|作业 0") && list(0).getAdapter().getItemCount() == 0);
    }

    @Test
    public void shareMyPost() throws Exception {
        openMyPage();
        click(row(list(0), 0).findViewById(R.id.operation_iv));
        click(dialog(page, MoreOperationDialog.class).findViewById(R.id.share_tv));
        click(dialog(page, ShareDialog.class).findViewById(R.id.wx_tv));
        // The share goes out as a chooser. The actual send intent is wrapped in its EXTRA_INTENT,
        // and its text puts the post title and the link on two lines.
        Intent sheet = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sheet.getStringExtra(Intent.EXTRA_TEXT).contains("Evening practice\nhttps://controls.community.example/#/noteDetail?id="));
    }

    /** From my page to my settings, where a new nickname is typed and sent. */
    private MineSettingsActivity sendNickname(String nickname) throws Exception {
        openMyPage();
        click(page, R.id.profile_tv);
        MineSettingsActivity settings = (MineSettingsActivity) follow(page);
        click(settings, R.id.nickname_layout);
        ((EditText) dialog(settings, InputDialog.class).findViewById(R.id.mEditText)).setText(nickname);
        // Returns right after send is tapped, while the nickname request may still be running.
        // Each caller decides what to wait for.
        click(dialog(settings, InputDialog.class).findViewById(R.id.send_tv));
        return settings;
    }

    @Test
    public void editMyProfile() throws Exception {
        MineSettingsActivity settings = sendNickname("Sam Strummer");
        // Advances the main looper by two seconds of fake time, so work scheduled with a delay up
        // to that runs before the label is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("new nickname", () -> settings.nicknameTv.getText().toString().equals("Sam Strummer"));

        click(settings, R.id.sex_layout);
        click(dialog(settings, SexDialog.class).findViewById(R.id.male_tv));
        waitFor("sex", () -> settings.sexTv.getText().toString().equals(settings.getString(R.string.string_male)));

        // The gallery opens only with the photo permission granted. Toasts are reset so the wait
        // below sees only the new one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionContract.PHOTO);
        ShadowToast.reset();
        click(settings, R.id.head_layout);
        pickPictures(settings, "face.png");
        waitFor("saved avatar", () -> "saved".equals(ShadowToast.getTextOfLatestToast()));
        // my page reloads from the server
        waitFor("my page", () -> page.nameTv.getText().toString().equals("Sam Strummer"));
        // The stored avatar name ends with the picked file's name, which shows the upload reached
        // the server.
        assertTrue(api().memberUserInfo().blockingFirst().string().contains("-face.png"));
    }

    @Test
    public void aNicknameDraftOutlivesTheSettingsBeingRebuilt() throws Exception {
        sendNickname("Sam Strummer");
        // rebuild recreates the settings activity while the send is pending. The input dialog and
        // its text must come back in the new instance.
        MineSettingsActivity rebuilt = (MineSettingsActivity) rebuild();   // rotated while sending
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EditText draft = dialog(rebuilt, InputDialog.class).findViewById(R.id.mEditText);
        assertEquals("Sam Strummer", draft.getText().toString());
    }
}
