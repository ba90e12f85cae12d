/*
 * Hosts purchased-class pages in a ViewPager2 that cannot be swiped, choosing its pages from the
 * "typeId" and "jumpType" extras. When typeId is not -1 it holds two PurchasedClassFragment pages
 * and opens the one picked by jumpType. After 50 ms it then passes typeId and jumpType to
 * KeyWordsHelper.purchasedActivityJump. When typeId is -1 it holds a single ImpNotPurFragment. Bus
 * events switch the status bar text between white and dark, and destruction posts
 * EVENT_RESET_PUR_DEFAULT_MODE on RxBus.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.Pager2AdapterHome;
import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.ui.fragment.ImpNotPurFragment;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;

import java.util.ArrayList;

public class PurClassActivity extends
        BaseCenterActivity {

    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;

    private Pager2AdapterHome pager2AdapterHome;

    /**
     * Handed to the adapter in initViews before any fragment is added to it.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentPosition = 0;
    private View[] tabViewArray;
    private int typeId;
    private Integer jumpType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pur_class;
    }

    public static void startNotPur(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), PurClassActivity.class);
        // A typeId of -1 selects the single not-purchased page in initViews. The jumpType of -1 is
        // then never used for page choice.
        intent.putExtra("typeId", -1);
        intent.putExtra("jumpType", -1);
        context.startActivity(intent);
    }

    public static void startThis(Context context, int tempType, int jumpType) {
        Intent intent = new Intent(context.getApplicationContext(), PurClassActivity.class);
        intent.putExtra("typeId", tempType);
        intent.putExtra("jumpType", jumpType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }


    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void onMsgEvent(MsgEvent messageEvent) {
        super.onMsgEvent(messageEvent);
        switch (messageEvent.getEvent()) {
            case MsgEvent.EVENT_START_PUR_BAR_TEXT_WHITE:
                setTextWhite();
                break;
            case MsgEvent.EVENT_START_PUR_BAR_TEXT_DARK:
                setTextDark();
                break;
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        prepareViews();
        setTextWhite();
        // When typeId is set, jumpType TYPE_IMP, also the default, opens page 0 and any other value
        // opens page 1.
        jumpType = getIntent().getIntExtra("jumpType", PurchasedClassFragment.TYPE_IMP);
        typeId = getIntent().getIntExtra("typeId", -1);
        mViewPager.setUserInputEnabled(false);
        // ViewPager2 lays its pages out in an inner RecyclerView, its first child, and turning off
        // that child's overscroll removes the edge effect at the ends.
        View childAt = mViewPager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        pager2AdapterHome = new Pager2AdapterHome(this, fragments);
        mViewPager.setAdapter(pager2AdapterHome);
        if (typeId != -1) {
            fragments.add(PurchasedClassFragment.newActivityInstance());
            fragments.add(PurchasedClassFragment.newActivityInstance());
            // With jumpType TYPE_IMP, also the default when the extra is absent, this gives page
            // 0, and any other jumpType gives page 1.
            currentPosition = jumpType == PurchasedClassFragment.TYPE_IMP ? 0 : 1;
        } else {
            fragments.add(ImpNotPurFragment.newActivityInstance());
            currentPosition = 0;
        }
        mViewPager.registerOnPageChangeCallback(changeCallback);

        // Passing false jumps straight to the page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        if (typeId != -1) {
            // Handler() binds to the looper of the thread running initViews. The jump therefore
            // runs there 50 ms later, after the pager has its adapter, pages and current item.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyWordsHelper.purchasedActivityJump(typeId, jumpType);
                }
            }, 50);
        }
    }


    @Override
    public void onDestroy() {
        // Posted before super.onDestroy, while the activity is still alive, so listeners can reset
        // their mode.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_RESET_PUR_DEFAULT_MODE));
        super.onDestroy();
    }

    private final ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps currentPosition in step with the page the pager reports as selected.
            currentPosition = position;
            mViewPager.setCurrentItem(currentPosition, false);
        }
    };


}
