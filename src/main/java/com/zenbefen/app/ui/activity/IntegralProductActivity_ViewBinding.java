/*
 * ButterKnife-style binder for the product screen. The constructor finds each required view under
 * the given root and stores it in the activity's fields. It sends clicks on the back and exchange
 * views, through debounced listeners, to onViewClicked, which tells them apart by view id.
 * unbind() clears the fields and removes both listeners, and fails if called twice.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.widget.ScrollableX5WebView;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public class IntegralProductActivity_ViewBinding implements Unbinder {
  private IntegralProductActivity target;

  /**
   * Views that carry click listeners are kept so unbind() can remove those listeners.
   */
  private View viewReturnIv;

  private View viewExchangeTv;

  /**
   * Binding to the decor view searches the whole window for every id.
   */
  @UiThread
  public IntegralProductActivity_ViewBinding(IntegralProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralProductActivity_ViewBinding(final IntegralProductActivity target, View source) {
    this.target = target;

    View view;
    // statusBarV is only sized and never cast, so it is looked up as a plain View.
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ScrollableX5WebView.class);
    // Looked up by its raw class, so the banner's item type is not checked here.
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.mBannerViewPager, "field 'mBannerViewPager'", BannerViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.mIndicatorView, "field 'mIndicatorView'", DrawableIndicator.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", SingleLineZoomTextView.class);
    target.inventoryTv = Utils.findRequiredViewAsType(source, R.id.inventory_tv, "field 'inventoryTv'", SingleLineZoomTextView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'salesTv'", SingleLineZoomTextView.class);
    // Back and exchange both call onViewClicked, which uses the view id to choose finish() or the
    // exchange flow.
    view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
    viewReturnIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_tv, "method 'onViewClicked'");
    viewExchangeTv = view;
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
    IntegralProductActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarV = null;
    target.mWebView = null;
    target.mBannerViewPager = null;
    target.mIndicatorView = null;
    target.titleTv = null;
    target.integralTv = null;
    target.inventoryTv = null;
    target.salesTv = null;

    // Removing both listeners drops the references from these views back to the activity.
    viewReturnIv.setOnClickListener(null);
    viewReturnIv = null;
    viewExchangeTv.setOnClickListener(null);
    viewExchangeTv = null;
  }
}
