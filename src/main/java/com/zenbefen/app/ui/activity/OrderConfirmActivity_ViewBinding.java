/*
 * Wires an OrderConfirmActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's matching field. It also attaches click listeners to the three payment rows
 * and the confirm button, and all four forward to the activity's single onClick(View). References
 * to those four clickable views are kept here so unbind() can detach their listeners. unbind() may
 * run only once, and afterwards the activity's view fields are null.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.ruffian.library.widget.REditText;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(). A null value marks the bindings as already released and makes a second
   * unbind() throw.
   */
  private OrderConfirmActivity target;

  /**
   * Kept only so unbind() can remove the listener attached in the constructor; the activity's own
   * field is nulled separately.
   */
  private View wxPaymentLlView;
  private View aliPaymentLlView;
  private View codePaymentLlView;
  private View confirmTvView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field if the id is
    // absent from source or the view is not of the given class. A layout missing any of these ids
    // therefore fails here rather than at first use.
    target.wxSelectIv = Utils.findRequiredViewAsType(source, R.id.wx_select_iv, "field 'wxSelectIv'", ImageView.class);
    target.aliSelectIv = Utils.findRequiredViewAsType(source, R.id.ali_select_iv, "field 'aliSelectIv'", ImageView.class);
    // Clickable views are fetched uncast first, so the same View can take a listener, be cast for
    // the field and be remembered for unbind().
    view = Utils.findRequiredView(source, R.id.wx_payment_ll, "field 'wxPaymentLl' and method 'onClick'");
    target.wxPaymentLl = Utils.castView(view, R.id.wx_payment_ll, "field 'wxPaymentLl'", LinearLayout.class);
    wxPaymentLlView = view;
    // The debouncing wrapper drops a repeat click that arrives before the previous one is
    // released, then hands the view to doClick. Every click binding here routes to the same
    // onClick, which must tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_payment_ll, "field 'aliPaymentLl' and method 'onClick'");
    target.aliPaymentLl = Utils.castView(view, R.id.ali_payment_ll, "field 'aliPaymentLl'", LinearLayout.class);
    aliPaymentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_payment_ll, "field 'codePaymentLl' and method 'onClick'");
    target.codePaymentLl = Utils.castView(view, R.id.code_payment_ll, "field 'codePaymentLl'", LinearLayout.class);
    codePaymentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeSelectIv = Utils.findRequiredViewAsType(source, R.id.code_select_iv, "field 'codeSelectIv'", ImageView.class);
    // codeEdt is bound as the library REditText, so a layout element of another class makes this
    // lookup throw.
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", REditText.class);
    target.titleTb = Utils.findRequiredViewAsType(source, R.id.titleTb, "field 'titleTb'", Toolbar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTagTv = Utils.findRequiredViewAsType(source, R.id.date_tag_tv, "field 'dateTagTv'", TextView.class);
    // The date, teacher, price and remaining-price values are bound as SingleLineZoomTextView,
    // while their tag labels stay plain TextView.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", SingleLineZoomTextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", SingleLineZoomTextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", SingleLineZoomTextView.class);
    target.remainsTagTv = Utils.findRequiredViewAsType(source, R.id.remains_tag_tv, "field 'remainsTagTv'", TextView.class);
    target.remainsSymbolTv = Utils.findRequiredViewAsType(source, R.id.remains_symbol_tv, "field 'remainsSymbolTv'", TextView.class);
    target.priceRemainsTv = Utils.findRequiredViewAsType(source, R.id.price_remains_tv, "field 'priceRemainsTv'", SingleLineZoomTextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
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
    OrderConfirmActivity target = this.target;
    // The first call nulls this.target, so a repeat call throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code that reads these
    // fields after unbind() gets null.
    target.wxSelectIv = null;
    target.aliSelectIv = null;
    target.wxPaymentLl = null;
    target.aliPaymentLl = null;
    target.codePaymentLl = null;
    target.codeSelectIv = null;
    target.codeEdt = null;
    target.titleTb = null;
    target.mImageView = null;
    target.nameTv = null;
    target.dateTagTv = null;
    target.dateTv = null;
    target.teacherTv = null;
    target.priceTv = null;
    target.remainsTagTv = null;
    target.remainsSymbolTv = null;
    target.priceRemainsTv = null;
    target.confirmTv = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through its captured target.
    wxPaymentLlView.setOnClickListener(null);
    wxPaymentLlView = null;
    aliPaymentLlView.setOnClickListener(null);
    aliPaymentLlView = null;
    codePaymentLlView.setOnClickListener(null);
    codePaymentLlView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
