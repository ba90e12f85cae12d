/*
 * Shows the user's orders in three swipeable tabs. Each tab is a MineOrdersFragment for one type
 * value (-1, 0 and 1, in the same order as the all, waiting and paid titles), and a separate
 * control opens the integral order list. initView builds titles and types and fills the fragment
 * list already handed to the pager adapter. It then attaches a TabLayoutMediator that gives each
 * tab a TextView whose colour follows its selected state, and selects the page named in the start
 * intent. onDestroy detaches the mediator and the page callback that initView registered.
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
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.Pager2AdapterHome;
import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;
import com.zenbefen.app6857ug38pd.ui.fragment.MineOrdersFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

import java.util.ArrayList;

public class MineOrdersActivity extends BaseCenterActivity {

    /**
     * Intent extra holding the tab index to open; missing means 0, the all-orders tab.
     */
    public static final String MINE_ORDERS_DATA_POSITION = "MINE_ORDERS_DATA_POSITION";

    public static void startThis(Context context){
        context.startActivity(new Intent(context.getApplicationContext(), MineOrdersActivity.class));
    }

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;

    private String[] tabStr;
    private int[] type;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private TabLayoutMediator mediator;
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Every tab must carry the TextView set by the mediator, or the cast below fails. Both
            // branches set the same size and typeface, so the selected tab differs only through
            // its ColorStateList.
            int tabHeadCount = tabLayout.getTabCount();
            for (int i = 0; i < tabHeadCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                TextView textView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    textView.setTextSize(15);
                    textView.setTypeface(Typeface.DEFAULT);
                } else {
                    textView.setTextSize(15);
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    };

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initPage();
        int initPosition = getIntent().getIntExtra(MINE_ORDERS_DATA_POSITION, 0);
        tabStr = new String[]{getString(R.string.string_all), getString(R.string.string_waiting), getString(R.string.string_payed)};
        type = new int[]{-1, 0, 1};
        // ViewPager2's first child is its internal RecyclerView; turning off overscroll there
        // removes the edge glow when swiping past the first or last page.
        View view = mViewPager.getChildAt(0);
        if (view instanceof RecyclerView){
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // The adapter receives the still-empty list; the loop below fills that same list before
        // the mediator attaches.
        mViewPager.setAdapter(new Pager2AdapterHome(this, fragments));
        // With three pages, a limit of 2 keeps every fragment alive while swiping.
        mViewPager.setOffscreenPageLimit(2);

        for (int i = 0; i < tabStr.length; i++) {
            // When the mediator attaches, it rebuilds the tabs from the adapter's page count and
            // replaces these.
            tabLayout.addTab(tabLayout.newTab().setText(tabStr[i]));
            fragments.add(MineOrdersFragment.newInstance(type[i]));
        }

        // Passing true rebuilds the tabs whenever the adapter's data changes.
        mediator = new TabLayoutMediator(tabLayout, mViewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                TextView textView = new TextView(MineOrdersActivity.this);
                // The selected state comes first because the first matching entry wins; the empty
                // set matches every other state.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                };
                int[] colors = new int[]{
                        getResources().getColor(R.color.color_main),
                        getResources().getColor(R.color.color_FF222030)
                };
                ColorStateList colorStateList = new ColorStateList(states, colors);
                textView.setText(tabStr[position]);
                textView.setTextSize(15);
                textView.setTextColor(colorStateList);
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mediator.attach();
        mViewPager.registerOnPageChangeCallback(changeCallback);
        mViewPager.setUserInputEnabled(true);
        // The index follows the title order: 0 all, 1 waiting, 2 paid.
        mViewPager.setCurrentItem(initPosition);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @OnClick({R.id.integral_tv})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        if (view.getId() == R.id.integral_tv) {
            IntegralOrderListActivity.startThis(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_orders;
    }

    /**
     * A null position is stored as a null extra, and initView then reads it back as the default 0.
     */
    public static void startThis(Context context, Integer position){
        Intent intent = new Intent(context.getApplicationContext(), MineOrdersActivity.class);
        intent.putExtra(MINE_ORDERS_DATA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The mediator exists only after initView, and both it and the callback are released
        // before the base class tears down.
        mediator.detach();
        mViewPager.unregisterOnPageChangeCallback(changeCallback);
        super.onDestroy();
    }
}
