/*
 * Shows a list of picture addresses full screen, one per pager page, starting at a chosen index.
 * startImagePagerActivity puts the list, start index, optional title and dot flag into the intent,
 * and initViews reads them back. initViews builds one dot per picture, sets the adapter, then
 * calls onPageSelected itself so the title and dots match the first page. From then on the pager
 * calls onPageSelected on each change. Tapping a picture or the right title text closes the
 * screen.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app.widget.ImageViewPager;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：大图浏览，左右滑动查看一组图片。
 */
public class ImagePagerActivity extends BaseCenterActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra keys shared by startImagePagerActivity and initViews.
     */
    private static final String INTENT_IMG_URLS = "imgUrls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_SHOW_GUIDE = "showGuide";

    @BindView(R.id.pager)
    public ImageViewPager pager;
    @BindView(R.id.guideGroup)
    public LinearLayout guideGroup;
    @BindView(R.id.title_center_tv)
    public TextView titleCenterTv;
    @BindView(R.id.title_right_tv)
    public TextView titleRightTv;
    @BindView(R.id.status_bar_v)
    public View statusBarV;

    private final List<String> imgUrls = new ArrayList<>();
    /**
     * One dot per picture, in picture order, so index i here matches page i.
     */
    private final List<View> guideViews = new ArrayList<>();
    /**
     * Null when the caller gave no title, which switches the title bar to the page counter.
     */
    private String title;

    /**
     * @param position  the picture shown first
     * @param title     fixed title; null shows the page index ("2/5") instead
     * @param showGuide whether the dot row under the pictures is shown
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, @Nullable String title, boolean showGuide) {
        Intent intent = new Intent(context.getApplicationContext(), ImagePagerActivity.class);
        // Copied into an ArrayList because the intent accepts only that type; a null list becomes
        // an empty one.
        intent.putStringArrayListExtra(INTENT_IMG_URLS, imgUrls == null ? new ArrayList<String>() : new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_SHOW_GUIDE, showGuide);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setHeight(this, statusBarV);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_IMG_URLS);
        // getStringArrayListExtra returns null when the extra is absent, and the list then stays
        // empty.
        if (urls != null) imgUrls.addAll(urls);
        title = getIntent().getStringExtra(INTENT_TITLE);
        boolean showGuide = getIntent().getBooleanExtra(INTENT_SHOW_GUIDE, false);
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        // An index outside the list falls back to the first page: position 5 with 3 pictures opens
        // page 0.
        if (position < 0 || position >= imgUrls.size()) position = 0;

        // Dots are shown only when requested and there is more than one picture; with a single
        // picture the dot is still built, but the row stays hidden.
        guideGroup.setVisibility(showGuide && imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
        if (showGuide) {
            // Dots are 6 dp squares with 4 dp on each side, so neighbouring dots sit 8 dp apart.
            int size = DensityUtil.dp2px(6);
            int margin = DensityUtil.dp2px(4);
            for (int i = 0; i < imgUrls.size(); i++) {
                View dot = new View(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(margin, 0, margin, 0);
                dot.setLayoutParams(lp);
                dot.setBackgroundColor(Color.WHITE);
                guideGroup.addView(dot);
                guideViews.add(dot);
            }
        }

        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(this);
        // false jumps straight to the page without the slide animation.
        pager.setCurrentItem(position, false);
        // Example: with 5 pictures and position 1, the title reads "2/5" and the second dot is
        // fully opaque.
        onPageSelected(position);
    }

    @OnClick(R.id.title_right_tv)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.title_right_tv) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A given title always wins; with no title and an empty list, the title is blank.
        titleCenterTv.setText(title != null ? title : (imgUrls.isEmpty() ? "" : (position + 1) + "/" + imgUrls.size()));
        for (int i = 0; i < guideViews.size(); i++) {
            // The current dot is opaque and the others are at 40 % alpha; when showGuide is false
            // the list is empty and this loop does nothing.
            guideViews.get(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * One full-screen picture per page; tapping a picture closes the viewer.
     */
    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // imgUrls is filled before setAdapter and never changed afterwards, so the count stays
            // fixed.
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so the key is compared
            // with the view directly.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LoadImageUtils.loadImage(imgUrls.get(position), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view must be added to the container here, because the pager keeps only the
            // returned key.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, since the key is that view.
            container.removeView((View) object);
        }
    }
}
