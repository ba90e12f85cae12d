/*
 * Binds MineOrdersActivity's tab layout and pager fields, and sends clicks on integral_tv through
 * a debouncing listener to onViewClicked. unbind clears those fields and the listener and may run
 * only once; a second call throws.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenbefen.app6857ug38pd.R;

public class MineOrdersActivity_ViewBinding implements Unbinder {
  private MineOrdersActivity target;

  private View integralTvView;

  @UiThread
  public MineOrdersActivity_ViewBinding(MineOrdersActivity target) {
    // Without an explicit root, ids are looked up in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrdersActivity_ViewBinding(final MineOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.integral_tv, "method 'onViewClicked'");
    // integral_tv has no field in the activity, so this reference is the only way unbind can reach
    // it to remove the listener.
    integralTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrdersActivity target = this.target;
    // Nulling the target first is what makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    integralTvView.setOnClickListener(null);
    integralTvView = null;
  }
}
