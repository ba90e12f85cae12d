/*
 * Connects CommunitySearchActivity's annotated fields to views found under a source view. It
 * routes clicks on the close-search, return and clear-history views to target.onViewClicked.
 * ButterKnife's findRequired calls throw when an id is missing, so the activity's layout must
 * already be set. unbind reverses everything and may be called only once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.ruffian.library.widget.REditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps the three clickable views so unbind can detach their listeners after the activity fields
 * are nulled.
 */
public class CommunitySearchActivity_ViewBinding implements Unbinder {
    private CommunitySearchActivity target;
    private View viewCloseSearch;
    private View viewReturn;
    private View viewClearHistory;

    @UiThread
    public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchHideEdt = Utils.findRequiredViewAsType(source, R.id.search_hide_edt, "field 'searchHideEdt'", REditText.class);
        // The close view is looked up once and used both as the closeSearchTv field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.close_search_tv, "field 'closeSearchTv' and method 'onViewClicked'");
        target.closeSearchTv = Utils.castView(view, R.id.close_search_tv, "field 'closeSearchTv'", ImageView.class);
        viewCloseSearch = view;
        // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
        // main thread runs. onViewClicked then applies its own AntiShake check on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.historyTagLayout = Utils.findRequiredViewAsType(source, R.id.history_tag_layout, "field 'historyTagLayout'", TagFlowLayout.class);
        target.hotTagLayout = Utils.findRequiredViewAsType(source, R.id.hot_tag_layout, "field 'hotTagLayout'", TagFlowLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", NestedScrollView.class);
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
        // The return view has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_history_iv, "method 'onViewClicked'");
        viewClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunitySearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchHideEdt = null;
        target.closeSearchTv = null;
        target.historyTagLayout = null;
        target.hotTagLayout = null;
        target.tabLayout = null;
        target.mViewPager = null;
        target.historyLayout = null;
        target.resultLayout = null;

        viewCloseSearch.setOnClickListener(null);
        viewCloseSearch = null;
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewClearHistory.setOnClickListener(null);
        viewClearHistory = null;
    }
}
