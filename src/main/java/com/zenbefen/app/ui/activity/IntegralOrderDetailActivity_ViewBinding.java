/*
 * ButterKnife-style binder for the order-detail screen. The constructor looks up each required
 * view in the given root, stores it in the matching field of the activity, and puts a debounced
 * click listener on the copy view that calls onViewClicked. unbind() reverses this: it nulls every
 * view field and removes that listener. It must run only once per binding.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

/**
 * Holds the activity until unbind() so a second unbind can be detected, and holds the copy view so
 * its listener can be removed later.
 */
public class IntegralOrderDetailActivity_ViewBinding implements Unbinder {
  private IntegralOrderDetailActivity target;

  private View viewCopyTv;

  @UiThread
  public IntegralOrderDetailActivity_ViewBinding(IntegralOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderDetailActivity_ViewBinding(final IntegralOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout change shows up here at bind time and not later as a null
    // field.
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateContentTv = Utils.findRequiredViewAsType(source, R.id.state_content_tv, "field 'stateContentTv'", TextView.class);
    target.logisticsIntegralLayout = Utils.findRequiredViewAsType(source, R.id.logistics_integral_layout, "field 'logisticsIntegralLayout'", LinearLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.logisticsIntegralTitleTv = Utils.findRequiredViewAsType(source, R.id.logistics_integral_title_tv, "field 'logisticsIntegralTitleTv'", TextView.class);
    target.logisticsIntegralContentTv = Utils.findRequiredViewAsType(source, R.id.logistics_integral_content_tv, "field 'logisticsIntegralContentTv'", TextView.class);
    target.limitTagTv = Utils.findRequiredViewAsType(source, R.id.limit_tag_tv, "field 'limitTagTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", SingleLineZoomTextView.class);
    // countTv is filled from the view with id teacher_tag_tv, so a change to that layout id
    // affects this field.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.teacher_tag_tv, "field 'countTv'", TextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", SingleLineZoomTextView.class);
    target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.price_title_tv, "field 'priceTitleTv'", TextView.class);
    target.priceSymbolTv = Utils.findRequiredViewAsType(source, R.id.price_symbol_tv, "field 'priceSymbolTv'", TextView.class);
    target.receiverTv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiverTv'", TextView.class);
    target.receivingAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_address_tv, "field 'receivingAddressTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.createTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'createTv'", TextView.class);
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    // The copy view is looked up without a cast and kept in viewCopyTv, because unbind() needs it
    // to take the listener off again.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    viewCopyTv = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so onViewClicked runs once for a quick double tap.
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
    IntegralOrderDetailActivity target = this.target;
    // A second unbind() call finds target already null and fails at once instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the activity even
    // though fields are cleared through the local copy.
    this.target = null;

    target.stateIv = null;
    target.stateTv = null;
    target.stateContentTv = null;
    target.logisticsIntegralLayout = null;
    target.addressLayout = null;
    target.logisticsIntegralTitleTv = null;
    target.logisticsIntegralContentTv = null;
    target.limitTagTv = null;
    target.limitTv = null;
    target.countTv = null;
    target.teacherTv = null;
    target.priceTitleTv = null;
    target.priceSymbolTv = null;
    target.receiverTv = null;
    target.receivingAddressTv = null;
    target.mImageView = null;
    target.nameTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.createTv = null;
    target.paymentTv = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the copy
    // view.
    viewCopyTv.setOnClickListener(null);
    viewCopyTv = null;
  }
}
