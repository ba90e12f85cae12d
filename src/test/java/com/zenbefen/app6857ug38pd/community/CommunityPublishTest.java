package com.zenbefen.app6857ug38pd.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app.ui.activity.AddDynamicActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.util.PermissionContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CommunityPublishTest extends CommunityTestBase {

    @Test
    public void publishPostWithPictures() throws Exception {
        openCommunity();
        int before = feed(1).getAdapter().getItemCount();
        click(community.getView().findViewById(R.id.add_dynamic_iv));
        AddDynamicActivity add = (AddDynamicActivity) follow(main);

        click(add, R.id.release_tv);   // no text: refused
        assertEquals(add.getString(R.string.string_dynamic_content_hint), ShadowToast.getTextOfLatestToast());

        add.mEditText.setText("Two new chords today");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionContract.PHOTO);
        click(row(add.mRecyclerView, 0));   // the add tile opens the gallery
        pickPictures(add, "chord-a.png", "chord-b.png");
        assertEquals(3, add.mRecyclerView.getAdapter().getItemCount());   // two pictures and the add tile

        click(add, R.id.release_tv);
        waitFor("the refreshed list", () -> feed(1).getAdapter().getItemCount() == before + 1);
        View mine = row(feed(1), 0);
        assertEquals("Two new chords today", ((TextView) mine.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
