/*
 * Hosts the points-order list as three swipeable pages ("all", "to be shipped", "finished") under
 * a tab bar. initView builds the titles, creates one IntegralOrderListFragment per title with its
 * index as the argument, and joins the TabLayout to the ViewPager2 through a TabLayoutMediator.
 * Each tab gets a custom TextView whose color follows the selected state. The mediator and the
 * page callback are set up in initView and released in onDestroy.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.Pager2AdapterHome;
import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;
import com.zenbefen.app6857ug38pd.ui.fragment.IntegralOrderListFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;

import java.util.ArrayList;

public class IntegralOrderListActivity extends BaseCenterActivity {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;

    /**
     * Tab titles, indexed the same way as fragments, so position i shows tabStr[i] over the
     * fragment created with newInstance(i).
     */
    private String[] tabStr;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private TabLayoutMediator mediator;

    /**
     * Builds the intent with the application context but starts it from the caller's context.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), IntegralOrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tabStr = new String[]{
                getString(R.string.string_all),
                getString(R.string.string_to_be_shipped),
                getString(R.string.string_finished),
        };

        // Child 0 of a ViewPager2 is its internal RecyclerView; turning off over-scroll removes
        // the edge glow when swiping past the first or last page.
        View view = mViewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        mViewPager.setAdapter(new Pager2AdapterHome(this, fragments));
        // With a limit of 2 and three pages, from any page the other two stay within range, so all
        // three fragments stay alive while you swipe.
        mViewPager.setOffscreenPageLimit(2);

        // Tabs and fragments are added in the same loop so index i of each matches; with three
        // titles this creates fragments 0, 1 and 2.
        for (int i = 0; i < tabStr.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabStr[i]));
            fragments.add(IntegralOrderListFragment.newInstance(i));
        }

        //绑定
        mediator = new TabLayoutMediator(tabLayout, mViewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            // Called for each tab position when the mediator attaches, and again when the adapter
            // reports changes; position indexes tabStr.
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TextView mTextView = new TextView(IntegralOrderListActivity.this);
                //设定TextView内容 颜色 大小
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                };
                // Colors pair with states by index. ColorStateList uses the first state that
                // matches, so state_selected must come before the empty set, which matches any
                // state.
                int[] colors = new int[]{
                        getResources().getColor(R.color.color_main),
                        getResources().getColor(R.color.color_FF222030)
                };
                ColorStateList colorStateList = new ColorStateList(states, colors);
                mTextView.setText(tabStr[position]);
                // The plain setTextSize overload takes scaled pixels, so 15 follows the user's
                // font-size setting.
                mTextView.setTextSize(15);
                mTextView.setTextColor(colorStateList);
                mTextView.setGravity(Gravity.CENTER);

                tab.setCustomView(mTextView);
            }
        });
        // attach() builds the tabs from the adapter's item count and calls onConfigureTab for each
        // one, so the custom TextViews exist from here on.
        mediator.attach();

        // changeCallback is a field initializer, so it already exists when initView registers it.
        mViewPager.registerOnPageChangeCallback(changeCallback);
        mViewPager.setUserInputEnabled(true);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @Override
    public void onDestroy() {
        // Detaching and unregistering before super.onDestroy releases the pager's and tab bar's
        // references to this activity.
        mediator.detach();
        mViewPager.unregisterOnPageChangeCallback(changeCallback);

        super.onDestroy();
    }

    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Goes over every tab on each page change and sets its text size and typeface.
            int itemCount = tabLayout.getTabCount();
            for (int i = 0; i < itemCount; i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                // The cast relies on onConfigureTab having set a TextView as each tab's custom
                // view.
                TextView tv = (TextView) tabAt.getCustomView();
                if (tabAt.getPosition() == position) {
                    tv.setTextSize(15);
                    tv.setTypeface(Typeface.DEFAULT);
                } else {
                    tv.setTextSize(15);
                    tv.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_list;
    }
}
