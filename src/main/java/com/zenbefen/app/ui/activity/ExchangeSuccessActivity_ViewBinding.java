/*
 * Connects ExchangeSuccessActivity's annotated fields to views found under a root view and routes
 * clicks on the start button, the product card and the copy button to onViewClicked through
 * debouncing listeners. The clickable views are kept so that unbind can detach their listeners
 * after clearing every field. unbind can succeed only once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  private View startTvView;

  private View productCtView;

  private View copyTvView;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view is not the
    // expected type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTagTv = Utils.findRequiredViewAsType(source, R.id.date_tag_tv, "field 'dateTagTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", SingleLineZoomTextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", SingleLineZoomTextView.class);
    // The description string only labels the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.start_tv, "field 'startTv' and method 'onViewClicked'");
    target.startTv = Utils.castView(view, R.id.start_tv, "field 'startTv'", TextView.class);
    // Kept so that unbind can detach the listener from this view.
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exchangeCodeLayout = Utils.findRequiredViewAsType(source, R.id.exchange_code_layout, "field 'exchangeCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.product_ct, "field 'productCt' and method 'onViewClicked'");
    target.productCt = Utils.castView(view, R.id.product_ct, "field 'productCt'", ConstraintLayout.class);
    productCtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exchangeCodeTv = Utils.findRequiredViewAsType(source, R.id.exchange_code_tv, "field 'exchangeCodeTv'", SingleLineZoomTextView.class);
    // copy_tv has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    copyTvView = view;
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
    ExchangeSuccessActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.nameTv = null;
    target.dateTagTv = null;
    target.dateTv = null;
    target.teacherTv = null;
    target.startTv = null;
    target.exchangeCodeLayout = null;
    target.productCt = null;
    target.exchangeCodeTv = null;

    // Removing the listeners stops these views from calling into the released activity.
    startTvView.setOnClickListener(null);
    startTvView = null;
    productCtView.setOnClickListener(null);
    productCtView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
  }
}
