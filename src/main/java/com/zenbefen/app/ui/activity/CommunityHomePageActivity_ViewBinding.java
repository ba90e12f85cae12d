/*
 * Binds the activity's annotated view fields and its OnViewClicked handler to views found by id.
 * The constructor resolves each id under the given root view, casts it to the field's type and
 * stores it on the target. Three views also get a DebouncingOnClickListener that forwards the
 * click to target.OnViewClicked. unbind reverses this by nulling the target's fields and detaching
 * those listeners, and it can run only once per binding.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenbefen.app6857ug38pd.R;

public class CommunityHomePageActivity_ViewBinding implements Unbinder {
  private CommunityHomePageActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners even
   * after the target's fields are nulled.
   */
  private View profileTvView;

  private View returnKeepIvView;

  private View returnHideIvView;

  @UiThread
  public CommunityHomePageActivity_ViewBinding(CommunityHomePageActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so every bound id must
    // be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityHomePageActivity_ViewBinding(final CommunityHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root view; the string only names the
    // field in that error.
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    view = Utils.findRequiredView(source, R.id.profile_tv, "field 'profileTv' and method 'OnViewClicked'");
    target.profileTv = Utils.castView(view, R.id.profile_tv, "field 'profileTv'", TextView.class);
    profileTvView = view;
    // The debouncing listener drops clicks that come too close together before they reach
    // OnViewClicked, on top of the AntiShake check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
    view = Utils.findRequiredView(source, R.id.return_keep_iv, "field 'returnKeepIv' and method 'OnViewClicked'");
    target.returnKeepIv = Utils.castView(view, R.id.return_keep_iv, "field 'returnKeepIv'", ImageView.class);
    returnKeepIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.searchKeepIv = Utils.findRequiredViewAsType(source, R.id.search_keep_iv, "field 'searchKeepIv'", ImageView.class);
    target.tabHideLayout = Utils.findRequiredViewAsType(source, R.id.tab_hide_layout, "field 'tabHideLayout'", LinearLayout.class);
    target.tabKeepLayout = Utils.findRequiredViewAsType(source, R.id.tab_keep_layout, "field 'tabKeepLayout'", ConstraintLayout.class);
    target.tabKeepTitleLayout = Utils.findRequiredViewAsType(source, R.id.tab_keep_title_layout, "field 'tabKeepTitleLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // return_hide_iv has no field on the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.return_hide_iv, "method 'OnViewClicked'");
    returnHideIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHomePageActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarV = null;
    target.profileTv = null;
    target.appBar = null;
    target.nameTv = null;
    target.descTv = null;
    target.headIv = null;
    target.returnKeepIv = null;
    target.searchKeepIv = null;
    target.tabHideLayout = null;
    target.tabKeepLayout = null;
    target.tabKeepTitleLayout = null;
    target.mViewPager = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // anonymous classes.
    profileTvView.setOnClickListener(null);
    profileTvView = null;
    returnKeepIvView.setOnClickListener(null);
    returnKeepIvView = null;
    returnHideIvView.setOnClickListener(null);
    returnHideIvView = null;
  }
}
