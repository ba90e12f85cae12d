/*
 * Binds ImpNotPurFragment's view fields to views found by id in the given root and sends clicks on
 * join_tv and service_cv to the fragment's onClick. The constructor fills every field in one pass
 * and fails fast on a missing or mistyped view. It also keeps the two clickable views so unbind
 * can detach their listeners and clear the fields, which may happen only once.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.gsyvideoplayer.DetailVideoPlayer;
import com.zenbefen.app6857ug38pd.widget.ScrollableX5WebView;

public class ImpNotPurFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ImpNotPurFragment target;

  /**
   * Kept only so unbind can remove the click listener from join_tv; the fragment's own joinTv
   * field is cleared separately.
   */
  private View joinTvView;

  private View serviceCvView;

  @UiThread
  public ImpNotPurFragment_ViewBinding(final ImpNotPurFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent in source, naming the field in the message. The
    // AsType variants also throw when the view is not of the given class.
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    target.titleTb = Utils.findRequiredViewAsType(source, R.id.titleTb, "field 'titleTb'", Toolbar.class);
    target.mainCt = Utils.findRequiredViewAsType(source, R.id.mainCt, "field 'mainCt'", ConstraintLayout.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", DetailVideoPlayer.class);
    target.loadImgRl = Utils.findRequiredViewAsType(source, R.id.load_img_rl, "field 'loadImgRl'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ScrollableX5WebView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ConsecutiveScrollerLayout.class);
    // join_tv is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onClick'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has processed the current one, then forwards the click to the fragment's shared
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleTb2 = Utils.findRequiredViewAsType(source, R.id.titleTb2, "field 'titleTb2'", Toolbar.class);
    target.statusBarShowV = Utils.findRequiredView(source, R.id.status_bar_show_v, "field 'statusBarShowV'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.defaultTopLl = Utils.findRequiredViewAsType(source, R.id.default_top_ll, "field 'defaultTopLl'", LinearLayout.class);
    // service_cv has no field in the fragment and only gets a listener, so the view is stored here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.service_cv, "method 'onClick'");
    serviceCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpNotPurFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared; any later unbind call then throws above.
    this.target = null;

    target.statusBarV = null;
    target.titleTb = null;
    target.mainCt = null;
    target.bgIv = null;
    target.detailPlayer = null;
    target.loadImgRl = null;
    target.mWebView = null;
    target.mScrollView = null;
    target.joinTv = null;
    target.titleLl = null;
    target.titleTb2 = null;
    target.statusBarShowV = null;
    target.tvTitle = null;
    target.defaultTopLl = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by these
    // views.
    joinTvView.setOnClickListener(null);
    joinTvView = null;
    serviceCvView.setOnClickListener(null);
    serviceCvView = null;
  }
}
