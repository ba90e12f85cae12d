/*
 * Binds the views of a CommunityFragment layout to that fragment's fields and routes clicks on six
 * of those views to target.onViewClicked, then undoes all of it in unbind. The constructor looks
 * up each id inside source with Butter Knife's Utils helpers, which throw when a required view is
 * missing or has the wrong type. Three of the clickable views are also stored in target fields,
 * while the other three only get a listener. The six private View fields keep the clicked views so
 * that unbind can detach their listeners. The object expects one construction followed by exactly
 * one unbind.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.widget.UnScrollViewPager;
import com.ruffian.library.widget.REditText;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private CommunityFragment target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can remove
   * that listener; they are assigned only in the constructor.
   */
  private View headHideIvView;

  private View headKeepIvView;

  private View searchHideEdtView;

  private View searchKeepIvView;

  private View spectrumLayoutView;

  private View addDynamicIvView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the exception message if the id is not found in
    // source.
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    // This view is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.head_hide_iv, "field 'headHideIv' and method 'onViewClicked'");
    target.headHideIv = Utils.castView(view, R.id.head_hide_iv, "field 'headHideIv'", ShapedImageView.class);
    headHideIvView = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the fragment must tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_keep_iv, "field 'headKeepIv' and method 'onViewClicked'");
    target.headKeepIv = Utils.castView(view, R.id.head_keep_iv, "field 'headKeepIv'", ShapedImageView.class);
    headKeepIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.search_hide_edt, "field 'searchHideEdt' and method 'onViewClicked'");
    target.searchHideEdt = Utils.castView(view, R.id.search_hide_edt, "field 'searchHideEdt'", REditText.class);
    searchHideEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.mBannerViewPager, "field 'mBannerViewPager'", BannerViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.mIndicatorView, "field 'mIndicatorView'", DrawableIndicator.class);
    target.mSpectrumRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSpectrumRecyclerView, "field 'mSpectrumRecyclerView'", RecyclerView.class);
    target.tabHideLayout = Utils.findRequiredViewAsType(source, R.id.tab_hide_layout, "field 'tabHideLayout'", LinearLayout.class);
    target.tabKeepLayout = Utils.findRequiredViewAsType(source, R.id.tab_keep_layout, "field 'tabKeepLayout'", ConstraintLayout.class);
    target.tabKeepTitleLayout = Utils.findRequiredViewAsType(source, R.id.tab_keep_title_layout, "field 'tabKeepTitleLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", UnScrollViewPager.class);
    // From here on the views have no field in target and are looked up only so that a click
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.search_keep_iv, "method 'onViewClicked'");
    searchKeepIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spectrum_layout, "method 'onViewClicked'");
    spectrumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_dynamic_iv, "method 'onViewClicked'");
    addDynamicIvView = view;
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
    CommunityFragment target = this.target;
    // A second unbind fails here, because the previous call already cleared this.target on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to views of a layout that is being
    // released.
    target.statusBarV = null;
    target.headHideIv = null;
    target.headKeepIv = null;
    target.appBar = null;
    target.searchHideEdt = null;
    target.mBannerViewPager = null;
    target.mIndicatorView = null;
    target.mSpectrumRecyclerView = null;
    target.tabHideLayout = null;
    target.tabKeepLayout = null;
    target.tabKeepTitleLayout = null;
    target.mViewPager = null;

    // Each listener is an anonymous class that captures target, so removing it cuts the link from
    // the view back to the fragment before the reference is dropped.
    headHideIvView.setOnClickListener(null);
    headHideIvView = null;
    headKeepIvView.setOnClickListener(null);
    headKeepIvView = null;
    searchHideEdtView.setOnClickListener(null);
    searchHideEdtView = null;
    searchKeepIvView.setOnClickListener(null);
    searchKeepIvView = null;
    spectrumLayoutView.setOnClickListener(null);
    spectrumLayoutView = null;
    addDynamicIvView.setOnClickListener(null);
    addDynamicIvView = null;
  }
}
