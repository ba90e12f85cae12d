/*
 * Connects IntegralOrderConfirmActivity's annotated fields to views found by id under a root view,
 * and routes clicks on the two address layouts and the exchange button to the activity's
 * onViewClicked. The constructor needs the activity's layout already in place, since every lookup
 * is required. unbind reverses the work: it nulls each field and detaches the three listeners
 * whose views it kept. An instance binds one activity once and can be unbound once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

public class IntegralOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind is detected.
   */
  private IntegralOrderConfirmActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View withoutAddressLayoutView;
  private View hasAddressLayoutView;
  private View exchangeView;

  @UiThread
  public IntegralOrderConfirmActivity_ViewBinding(IntegralOrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderConfirmActivity_ViewBinding(final IntegralOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view is not of the given class.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTagTv = Utils.findRequiredViewAsType(source, R.id.limit_tag_tv, "field 'limitTagTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", SingleLineZoomTextView.class);
    // countTv is looked up by teacher_tag_tv, matching its @BindView in the activity.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.teacher_tag_tv, "field 'countTv'", TextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", SingleLineZoomTextView.class);
    target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.price_title_tv, "field 'priceTitleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceSymbolTv = Utils.findRequiredViewAsType(source, R.id.price_symbol_tv, "field 'priceSymbolTv'", TextView.class);
    // Each clickable view is found once, cast for its field, and given a DebouncingOnClickListener
    // that forwards to onViewClicked, where AntiShake applies its own check.
    view = Utils.findRequiredView(source, R.id.without_address_layout, "field 'withoutAddressLayout' and method 'onViewClicked'");
    target.withoutAddressLayout = Utils.castView(view, R.id.without_address_layout, "field 'withoutAddressLayout'", ConstraintLayout.class);
    withoutAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_address_layout, "field 'hasAddressLayout' and method 'onViewClicked'");
    target.hasAddressLayout = Utils.castView(view, R.id.has_address_layout, "field 'hasAddressLayout'", ConstraintLayout.class);
    hasAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.specAddressTv = Utils.findRequiredViewAsType(source, R.id.spec_address_tv, "field 'specAddressTv'", TextView.class);
    target.totalAddressTv = Utils.findRequiredViewAsType(source, R.id.total_address_tv, "field 'totalAddressTv'", TextView.class);
    target.addressUserTv = Utils.findRequiredViewAsType(source, R.id.address_user_tv, "field 'addressUserTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_tv, "field 'exchangeTv' and method 'onViewClicked'");
    target.exchangeTv = Utils.castView(view, R.id.exchange_tv, "field 'exchangeTv'", TextView.class);
    exchangeView = view;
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
    IntegralOrderConfirmActivity target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.nameTv = null;
    target.limitTagTv = null;
    target.limitTv = null;
    target.countTv = null;
    target.teacherTv = null;
    target.priceTitleTv = null;
    target.priceTv = null;
    target.priceSymbolTv = null;
    target.withoutAddressLayout = null;
    target.hasAddressLayout = null;
    target.specAddressTv = null;
    target.totalAddressTv = null;
    target.addressUserTv = null;
    target.exchangeTv = null;

    // Listeners are set to null before the references are dropped, so the views no longer call
    // into the released activity.
    withoutAddressLayoutView.setOnClickListener(null);
    withoutAddressLayoutView = null;
    hasAddressLayoutView.setOnClickListener(null);
    hasAddressLayoutView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
