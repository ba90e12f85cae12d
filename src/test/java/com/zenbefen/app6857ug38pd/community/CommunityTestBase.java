package com.zenbefen.app6857ug38pd.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Reaches the community tab from the start, signed in with a bound phone. */
public abstract class CommunityTestBase extends AppTestBase {

    protected Activity main;
    protected CommunityFragment community;

    protected CommunityFragment openCommunity() throws Exception {
        signIn("13800000001");
        return enterCommunity();
    }

    /** From the start to the community tab, as the user already signed in. */
    protected CommunityFragment enterCommunity() {
        main = startApp();
        click(main, R.id.community_tv);
        community = fragment(main, CommunityFragment.class);
        waitFor("both community lists", () -> feed(0).getAdapter().getItemCount() > 0
                && feed(1).getAdapter().getItemCount() > 0);
        return community;
    }

    /** Page 0 (recommended) or 1 (newest) of the community lists. */
    protected RecyclerView feed(int page) {
        return (RecyclerView) community.getChildFragmentManager().getFragments().get(page).getView()
                .findViewById(R.id.mRecyclerView);
    }

    /** Taps page p of the community banner. */
    protected void clickBanner(int p) {
        ViewPager2 pager = (ViewPager2) ((ViewGroup) community.getView().findViewById(R.id.mBannerViewPager)).getChildAt(0);
        pager.setCurrentItem(p, false);
        idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(p).itemView);
    }

    /** Hands pictures (new PNG files) back from the gallery the activity opened, as the picker does. */
    protected static void pickPictures(Activity activity, String... names) throws Exception {
        started(PictureSelectorActivity.class);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            picked.add(media);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).peekNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
    }
}
