package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.Pager2AdapterHome;
import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.ui.fragment.GuideFragment;

import java.util.ArrayList;

/**
 * 启动页：首次运行显示四页引导（最后一页的进入按钮打开主页），之后直接进入主页。
 */
public class SplashActivity extends BaseCenterActivity {

    /**
     * Number of guide pages; GuideFragment shows its enter button on the last one (index 3).
     */
    private static final int GUIDE_PAGE_COUNT = 4;

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Also the restart entry: PurchasedClassFragment clears the cached activities and comes back
     * here, so the task is cleared and the app starts over from this screen.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The guide was seen once already: go straight on. MainActivity itself sends a user
        // without a token to the login screen.
        if (AppHelper.getIsFirstGuide() != 0) {
            MainActivity.startThis(this);
            finish();
            return;
        }
        ViewPager2 mViewPager = findViewById(R.id.mViewPager);
        for (int i = 0; i < GUIDE_PAGE_COUNT; i++) {
            fragments.add(GuideFragment.newInstance(i));
        }
        mViewPager.setAdapter(new Pager2AdapterHome(this, fragments));
        mViewPager.setOffscreenPageLimit(GUIDE_PAGE_COUNT);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reaching the last page (the one with the enter button) counts as having seen
                // the guide, so later starts skip it.
                if (position == GUIDE_PAGE_COUNT - 1) {
                    AppHelper.putIsFirstGuide();
                }
            }
        });
    }
}
