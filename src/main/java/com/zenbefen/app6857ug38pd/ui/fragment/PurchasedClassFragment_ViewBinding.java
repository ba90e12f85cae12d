/*
 * Connects a PurchasedClassFragment to the views of its inflated layout, and later removes those
 * links. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the fragment. Seven views also get a debouncing click listener that forwards to the
 * fragment's single onClick, and those seven are kept in fields here so unbind can detach their
 * listeners. unbind must run once, after the constructor, and a second call throws.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenbefen.app6857ug38pd.R;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.ruffian.library.widget.RTextView;

public class PurchasedClassFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later marks the bindings as already cleared.
   */
  private PurchasedClassFragment target;

  /**
   * Four of the clickable views (todayLeftQIv, timerQIv, changeTv, joinRl) have no field on the
   * fragment. Keeping all seven click views here is what lets unbind reach every listener.
   */
  private View renewTvView;

  private View joinTvView;

  private View locateRlView;

  private View todayLeftQIvView;

  private View timerQIvView;

  private View changeTvView;

  private View joinRlView;

  @UiThread
  public PurchasedClassFragment_ViewBinding(PurchasedClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is of another
    // class. The quoted string names the field in that error message.
    target.mainCt = Utils.findRequiredViewAsType(source, R.id.mainCt, "field 'mainCt'", ConstraintLayout.class);
    // notPurRecV and statusBarV are stored as plain View, so no cast is needed.
    target.notPurRecV = Utils.findRequiredView(source, R.id.not_pur_rec_v, "field 'notPurRecV'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabRecyclerView, "field 'tabRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.titleTb = Utils.findRequiredViewAsType(source, R.id.titleTb, "field 'titleTb'", Toolbar.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", ConstraintLayout.class);
    target.hintContentTv = Utils.findRequiredViewAsType(source, R.id.hint_content_tv, "field 'hintContentTv'", TextView.class);
    target.hintTimeTv = Utils.findRequiredViewAsType(source, R.id.hint_time_tv, "field 'hintTimeTv'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast with castView, so one lookup serves both purposes. The description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.renew_tv, "field 'renewTv' and method 'onClick'");
    target.renewTv = Utils.castView(view, R.id.renew_tv, "field 'renewTv'", RTextView.class);
    renewTvView = view;
    // The forward is wrapped in the library's debouncing listener, so rapid repeated taps do not
    // each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view routes to the same onClick, which has to tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    target.notPurCountLl = Utils.findRequiredViewAsType(source, R.id.not_pur_count_ll, "field 'notPurCountLl'", LinearLayout.class);
    target.purCountLl = Utils.findRequiredViewAsType(source, R.id.pur_count_ll, "field 'purCountLl'", LinearLayout.class);
    target.bottomJoinCt = Utils.findRequiredViewAsType(source, R.id.bottom_join_ct, "field 'bottomJoinCt'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onClick'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currentPriceTv = Utils.findRequiredViewAsType(source, R.id.current_price_tv, "field 'currentPriceTv'", SingleLineZoomTextView.class);
    target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.pre_price_tv, "field 'prePriceTv'", SingleLineZoomTextView.class);
    target.joinCountTv = Utils.findRequiredViewAsType(source, R.id.join_count_tv, "field 'joinCountTv'", SingleLineZoomTextView.class);
    target.todayLeftTv = Utils.findRequiredViewAsType(source, R.id.today_left_tv, "field 'todayLeftTv'", SingleLineZoomTextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'timerTv'", SingleLineZoomTextView.class);
    target.timerUnitTv = Utils.findRequiredViewAsType(source, R.id.timer_unit_tv, "field 'timerUnitTv'", TextView.class);
    target.defaultJoinCountTv = Utils.findRequiredViewAsType(source, R.id.default_join_count_tv, "field 'defaultJoinCountTv'", SingleLineZoomTextView.class);
    target.joinTuitionTv = Utils.findRequiredViewAsType(source, R.id.join_tuition_tv, "field 'joinTuitionTv'", SingleLineZoomTextView.class);
    target.mCollapsing = Utils.findRequiredViewAsType(source, R.id.mCollapsing, "field 'mCollapsing'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.locate_rl, "field 'locateRl' and method 'onClick'");
    target.locateRl = Utils.castView(view, R.id.locate_rl, "field 'locateRl'", RelativeLayout.class);
    locateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click. The fragment has no field for it, so this binding's
    // own field is its only reference here.
    view = Utils.findRequiredView(source, R.id.today_left_q_iv, "method 'onClick'");
    todayLeftQIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_q_iv, "method 'onClick'");
    timerQIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_tv, "method 'onClick'");
    changeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_rl, "method 'onClick'");
    joinRlView = view;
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
    // The target is copied to a local and this.target is cleared before anything else, so a second
    // call to unbind reaches the exception.
    PurchasedClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null. Fragment code must not use them once
    // unbind has run.
    target.mainCt = null;
    target.notPurRecV = null;
    target.mImageView = null;
    target.tabRecyclerView = null;
    target.mViewPager = null;
    target.titleLl = null;
    target.titleTb = null;
    target.mCoordinatorLayout = null;
    target.appBar = null;
    target.statusBarV = null;
    target.subTitleTv = null;
    target.classTv = null;
    target.tvTitle = null;
    target.hintTv = null;
    target.hintLayout = null;
    target.hintContentTv = null;
    target.hintTimeTv = null;
    target.renewTv = null;
    target.notPurCountLl = null;
    target.purCountLl = null;
    target.bottomJoinCt = null;
    target.joinTv = null;
    target.currentPriceTv = null;
    target.prePriceTv = null;
    target.joinCountTv = null;
    target.todayLeftTv = null;
    target.timerTv = null;
    target.timerUnitTv = null;
    target.defaultJoinCountTv = null;
    target.joinTuitionTv = null;
    target.mCollapsing = null;
    target.locateRl = null;

    // Each listener is removed before the view reference is dropped. The listeners capture target,
    // so leaving them on the views would keep the fragment reachable through them.
    renewTvView.setOnClickListener(null);
    renewTvView = null;
    joinTvView.setOnClickListener(null);
    joinTvView = null;
    locateRlView.setOnClickListener(null);
    locateRlView = null;
    todayLeftQIvView.setOnClickListener(null);
    todayLeftQIvView = null;
    timerQIvView.setOnClickListener(null);
    timerQIvView = null;
    changeTvView.setOnClickListener(null);
    changeTvView = null;
    joinRlView.setOnClickListener(null);
    joinRlView = null;
  }
}
