/*
 * Exercises writing a post: the refusal when there is no text, adding pictures through the
 * gallery, publishing, and finding the post at the top of the newest list. It also checks the
 * bound-phone requirement and the six-picture limit. Pictures come from pickPictures, which
 * answers the gallery request with small PNG files written to the cache.
 */
package com.zenbefen.app6857ug38pd.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnoto.lib_commom.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenbefen.app.ui.activity.AddDynamicActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.PermissionContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CommunityPublishTest extends CommunityTestBase {

    @Test
    public void publishPostWithPictures() throws Exception {
        openCommunity();
        // Counted on the newest list, where the new post must then appear as row 0.
        int before = feed(1).getAdapter().getItemCount();
        click(community.getView().findViewById(R.id.add_dynamic_iv));
        AddDynamicActivity add = (AddDynamicActivity) follow(main);

        click(add, R.id.release_tv);   // no text: refused
        assertEquals(add.getString(R.string.string_dynamic_content_hint), ShadowToast.getTextOfLatestToast());

        add.mEditText.setText("Two new chords today");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionContract.PHOTO);
        // While no picture is chosen, row 0 is the add tile.
        click(row(add.mRecyclerView, 0));   // the add tile opens the gallery
        pickPictures(add, "chord-a.png", "chord-b.png");
        assertEquals(3, add.mRecyclerView.getAdapter().getItemCount());   // two pictures and the add tile

        click(add, R.id.release_tv);
        // Publishing must refresh the newest list. Waiting for exactly one more row ties the check
        // to that reload.
        waitFor("the refreshed list", () -> feed(1).getAdapter().getItemCount() == before + 1);
        View mine = row(feed(1), 0);
        assertEquals("Two new chords today", ((TextView) mine.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void postingNeedsABoundPhoneAndTakesSixPictures() throws Exception {
        // a WeChat sign-in has no phone number
        String body = api().thirdSms("WX@wx-77@@Wei", "social", "server").blockingFirst().string();
        UserBean wechat = new Gson().fromJson(new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data"), UserBean.class);
        AppHelper.putUser(wechat);
        AppHelper.putToken(wechat.getAccess_token());
        enterCommunity();
        click(community.getView().findViewById(R.id.add_dynamic_iv));
        click(dialog(main, HintDialog.class).findViewById(R.id.sureRtv));
        assertEquals(1008, started(PhoneVerifyBindActivity.class).getIntExtra("type", 0));

        // After signing in with a phone number, the same tap opens the editor instead of the
        // binding hint.
        signIn("13800000001");
        click(community.getView().findViewById(R.id.add_dynamic_iv));
        AddDynamicActivity add = start(AddDynamicActivity.class, started(AddDynamicActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionContract.PHOTO);
        click(row(add.mRecyclerView, 0));
        // Four pictures are picked so that one deletion leaves three, and three more then reach
        // the limit.
        pickPictures(add, "1.png", "2.png", "3.png", "4.png");
        click(row(add.mRecyclerView, 0).findViewById(R.id.del_iv));
        assertEquals(4, add.mRecyclerView.getAdapter().getItemCount());   // three and the add tile
        // With three pictures, the add tile sits after them at row 3.
        click(row(add.mRecyclerView, 3));
        pickPictures(add, "5.png", "6.png", "7.png", "8.png");   // the picker was told 3 more at most
        assertEquals(6, add.mRecyclerView.getAdapter().getItemCount());   // six, no add tile left
    }
}
