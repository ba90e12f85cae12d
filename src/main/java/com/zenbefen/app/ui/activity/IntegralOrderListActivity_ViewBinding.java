/*
 * Assigns IntegralOrderListActivity's tabLayout and mViewPager from the TabLayout and ViewPager2
 * found under the source view, and nulls both on unbind. The single-argument constructor uses the
 * activity's decor view as the root.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabLayout, mViewPager fields of IntegralOrderListActivity.
 */
public class IntegralOrderListActivity_ViewBinding implements Unbinder {
    private IntegralOrderListActivity target;

    @UiThread
    public IntegralOrderListActivity_ViewBinding(IntegralOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralOrderListActivity_ViewBinding(IntegralOrderListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has the wrong type, so binding stops
        // at the first view it cannot find.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralOrderListActivity target = this.target;
        // Unbinding twice throws, because target is cleared at the start of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
    }
}
