/*
 * Binds an OrderDetailActivity to its layout. It fills the activity's fourteen view fields by id
 * and attaches click listeners to the delete, cancel and pay views, each forwarding to the
 * activity's onClick(View). Cancel and pay have no field on the activity, so the View references
 * kept here are the only handles unbind() has for removing their listeners. unbind() may run once;
 * it nulls the activity's fields and detaches all three listeners.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which then treats any further call as an error.
   */
  private OrderDetailActivity target;

  /**
   * Held only for unbind(), so the listeners can be removed even though two of these views are
   * never stored on the activity.
   */
  private View deleteTvView;
  private View orderCancelTvView;
  private View orderPayTvView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another class.
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.stateContentTv = Utils.findRequiredViewAsType(source, R.id.state_content_tv, "field 'stateContentTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", SingleLineZoomTextView.class);
    target.limitTagTv = Utils.findRequiredViewAsType(source, R.id.limit_tag_tv, "field 'limitTagTv'", TextView.class);
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", SingleLineZoomTextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.createTv = Utils.findRequiredViewAsType(source, R.id.create_tv, "field 'createTv'", TextView.class);
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    target.bottomBtnLl = Utils.findRequiredViewAsType(source, R.id.bottom_btn_ll, "field 'bottomBtnLl'", LinearLayout.class);
    // delete_tv is both a field and a click target, so it is fetched once, cast for the field and
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onClick'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only for its listener. The description names just the method, so a missing id is
    // reported against the onClick binding.
    view = Utils.findRequiredView(source, R.id.order_cancel_tv, "method 'onClick'");
    orderCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay_tv, "method 'onClick'");
    orderPayTvView = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind() throws because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateIv = null;
    target.stateTv = null;
    target.stateContentTv = null;
    target.mImageView = null;
    target.nameTv = null;
    target.limitTv = null;
    target.limitTagTv = null;
    target.teacherTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.createTv = null;
    target.paymentTv = null;
    target.bottomBtnLl = null;
    target.deleteTv = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that capture the
    // activity.
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    orderCancelTvView.setOnClickListener(null);
    orderCancelTvView = null;
    orderPayTvView.setOnClickListener(null);
    orderPayTvView = null;
  }
}
