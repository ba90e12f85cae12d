// Stand-in for the unserved BannerViewPager library: only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

/**
 * A banner over a ViewPager2: one page per item of refreshData(list), swiped by the user and
 * advanced every 3 s while attached, resumed (when a lifecycle is set) and holding more than
 * one page. A tap on a page goes to the OnPageClickListener with the page's position.
 * Page style 8 (multi-page scale) shows the neighbouring pages scaled down at the sides.
 * setScrollDuration and setIndicatorVisibility are kept but change nothing here: the pager
 * animates with ViewPager2's own duration and there is no built-in indicator.
 */
public class BannerViewPager<T> extends RelativeLayout {

    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    private static final int INTERVAL = 3000;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private DrawableIndicator indicator;
    private int scrollDuration;
    private int pageStyle;
    private int indicatorVisibility = VISIBLE;
    private boolean resumed = true;
    private boolean dragging;

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = getPageCount();
            if (count > 1) {
                // The loop wraps from the last page back to page 0 without animation, so with 3
                // pages it runs 0, 1, 2 and then jumps to 0. The library's banner loops endlessly
                // forward by default instead.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
                if (dragging) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startLoop();
                }
            }
        });
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    resumed = true;
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    resumed = false;
                    stopLoop();
                }
            }
        });
        resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    /**
     * Attaches the adapter to the pager; the pages come with refreshData.
     */
    public BannerViewPager<T> create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setPageClickListener(onPageClickListener);
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            applyMultiPageScale();
        }
        viewPager.setAdapter(adapter);
        updateIndicator();
        startLoop();
        return this;
    }

    public void setIndicatorView(DrawableIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    /**
     * Replaces the pages with the items of the list and goes back to the first page.
     */
    public void refreshData(List<T> list) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(list);
        viewPager.setCurrentItem(0, false);
        updateIndicator();
        startLoop();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private int getPageCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setPageSize(getPageCount());
            indicator.onPageSelected(viewPager.getCurrentItem());
        }
    }

    private void applyMultiPageScale() {
        int margin = (int) (20 * getResources().getDisplayMetrics().density);
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(margin * 2, 0, margin * 2, 0);
            recyclerView.setClipToPadding(false);
        }
        viewPager.setOffscreenPageLimit(1);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(margin));
        transformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                float scale = 0.85f + (1 - Math.min(Math.abs(position), 1f)) * 0.15f;
                page.setScaleY(scale);
            }
        });
        viewPager.setPageTransformer(transformer);
    }

    private void startLoop() {
        handler.removeCallbacks(loopRunnable);
        if (resumed && !dragging && isAttachedToWindow() && getPageCount() > 1) {
            handler.postDelayed(loopRunnable, INTERVAL);
        }
    }

    private void stopLoop() {
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
