/*
 * Binds a LessonDetailActivity's view fields and click handlers to views found under a root view,
 * and undoes that binding on unbind. The constructor looks up each required id, casts the view to
 * the field's type and stores it in the target. For four clickable views it installs a debouncing
 * listener that forwards to the target's onClick, and keeps those views in this object's own
 * fields so unbind can detach them. unbind must follow the constructor and runs once; a second
 * call throws.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.gsyvideoplayer.DetailVideoPlayer;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  private LessonDetailActivity target;

  private View submitTvView;

  private View praiseCvView;

  private View returnRlView;

  private View submitRlView;

  @UiThread
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    // With no explicit root, the ids are searched in the whole activity window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    this.target = target;

    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", DetailVideoPlayer.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.praiseIv = Utils.findRequiredViewAsType(source, R.id.praise_iv, "field 'praiseIv'", ImageView.class);
    target.praiseNumTv = Utils.findRequiredViewAsType(source, R.id.praise_num_tv, "field 'praiseNumTv'", SingleLineZoomTextView.class);
    target.submitBgRl = Utils.findRequiredViewAsType(source, R.id.submit_bg_rl, "field 'submitBgRl'", RelativeLayout.class);
    // The description string names the field and the method, so the error raised for a missing id
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    // Kept here, not only in the target, because unbind clears the target's field first and still
    // needs this view to remove its listener.
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise_cv, "field 'praiseCv' and method 'onClick'");
    target.praiseCv = Utils.castView(view, R.id.praise_cv, "field 'praiseCv'", CardView.class);
    praiseCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadImgRl = Utils.findRequiredViewAsType(source, R.id.load_img_rl, "field 'loadImgRl'", RelativeLayout.class);
    // return_rl and submit_rl have no field in the target, only a click handler, so this object's
    // field is the only reference to them.
    view = Utils.findRequiredView(source, R.id.return_rl, "method 'onClick'");
    returnRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_rl, "method 'onClick'");
    submitRlView = view;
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
    LessonDetailActivity target = this.target;
    // Clearing this.target before anything else is what makes a second unbind fail here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.mRecyclerView = null;
    target.praiseIv = null;
    target.praiseNumTv = null;
    target.submitBgRl = null;
    target.submitTv = null;
    target.praiseCv = null;
    target.loadImgRl = null;

    // Each anonymous listener captures the target, so removing it stops these views from keeping
    // the activity reachable after unbind.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    praiseCvView.setOnClickListener(null);
    praiseCvView = null;
    returnRlView.setOnClickListener(null);
    returnRlView = null;
    submitRlView.setOnClickListener(null);
    submitRlView = null;
  }
}
