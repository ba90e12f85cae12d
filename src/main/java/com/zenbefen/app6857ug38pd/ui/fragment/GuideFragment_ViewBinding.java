/*
 * Binds GuideFragment's annotated fields to views found in the given root view and sends enter_tv
 * clicks to its onClick; unbind undoes both. The constructor is marked to run on the UI thread,
 * and unbind works only once.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  /**
   * Kept so that unbind can remove the click listener again.
   */
  private View enterTvView;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source or the view has the wrong type, with the given
    // text naming the field.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onClick'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
    enterTvView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // A second call fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIv = null;
    target.enterTv = null;

    // Removing the listener drops the view's reference back to the fragment.
    enterTvView.setOnClickListener(null);
    enterTvView = null;
  }
}
