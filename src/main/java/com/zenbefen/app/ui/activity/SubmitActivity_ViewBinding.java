/*
 * Binds views from SubmitActivity's layout into its fields and sends clicks on the image view, the
 * self-check text and the submit text to the activity's single onClick through debouncing
 * listeners. unbind later clears those fields and listeners, so the views stop pointing back at
 * the activity.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  private View viewImageView;

  private View viewSelfCheckTv;

  /**
   * The submit view has a click listener but no field on the activity, so this reference is the
   * only handle unbind has for removing that listener.
   */
  private View viewSubmitTv;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    // Searches the whole window's decor view, so it works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from source, so a layout
    // without mImageView fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mImageView, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    viewImageView = view;
    // A DebouncingOnClickListener lets one click through among all such listeners until a reset
    // posted to the main thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerToastLl = Utils.findRequiredViewAsType(source, R.id.center_toast_ll, "field 'centerToastLl'", LinearLayout.class);
    target.toastImg = Utils.findRequiredViewAsType(source, R.id.toast_img, "field 'toastImg'", ImageView.class);
    target.toastMessage = Utils.findRequiredViewAsType(source, R.id.toast_message, "field 'toastMessage'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.self_check_tv, "field 'selfCheckTv' and method 'onClick'");
    target.selfCheckTv = Utils.castView(view, R.id.self_check_tv, "field 'selfCheckTv'", TextView.class);
    viewSelfCheckTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submit_tv is looked up only for its click, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitActivity target = this.target;
    // Because target is nulled just below on the first call, a second unbind throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.centerToastLl = null;
    target.toastImg = null;
    target.toastMessage = null;
    target.mEditText = null;
    target.selfCheckTv = null;

    // Each anonymous listener captures the activity as target, so removing the listeners stops the
    // views from keeping the activity reachable.
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewSelfCheckTv.setOnClickListener(null);
    viewSelfCheckTv = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
