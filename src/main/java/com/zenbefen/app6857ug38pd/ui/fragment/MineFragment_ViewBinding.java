/*
 * Connects MineFragment to its inflated layout. The constructor looks up the profile views and the
 * list, writes them into the fragment's fields, and gives each clickable entry a listener that
 * forwards to onViewClicked. unbind reverses both steps. The target field also works as the flag
 * that shows whether unbind has already run.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;

/**
 * Binds the user card views and the works list into MineFragment; every entry click goes to
 * onViewClicked. unbind may be called only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Index i here matches index i in clickViews; head_iv is both a bound field and a click
     * target.
     */
    private static final int[] CLICK_IDS = {
            R.id.head_iv, R.id.sign_in_tv, R.id.settings_iv, R.id.orders_layout, R.id.lesson_layout,
            R.id.collections_layout, R.id.integral_layout, R.id.exchange_code_layout, R.id.contact_layout,
            R.id.api_set_layout, R.id.test_layout};

    private MineFragment target;

    private final View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time when the layout lacks the id, and the message names the
        // field.
        target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i] = view;
            // The listener captures target, so unbind must remove it before the fragment can be
            // released.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The clicked view is passed on so onViewClicked can branch on its id.
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarV = null;
        target.headIv = null;
        target.nameTv = null;
        target.integralTv = null;
        target.mRecyclerView = null;

        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
