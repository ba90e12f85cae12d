/*
 * Binds the points activity's status bar spacer, grid and balance text by id. It also attaches
 * debounced click listeners to the title's right text and the description text, and both call
 * onViewClicked, which tells them apart by view id. The two clickable views are held only so that
 * unbind can remove their listeners, and neither is assigned to an activity field. unbind clears
 * the three activity fields and may run only once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View titleRightView;

  private View descTvView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searches from the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", SingleLineZoomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view is reused for the second lookup, while descTvView keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.desc_tv, "method 'onViewClicked'");
    descTvView = view;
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
    IntegralActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarV = null;
    target.mRecyclerView = null;
    target.integralTv = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    descTvView.setOnClickListener(null);
    descTvView = null;
  }
}
