/*
 * Connects MusicListActivity to its layout in ButterKnife style. The constructor finds each
 * required view under a root, assigns the activity's public view fields and gives ten clickable
 * views a debouncing listener that forwards to the activity's onClick. It keeps its own reference
 * to each of those clickable views so unbind can later remove their listeners. unbind clears the
 * activity's view fields and the listeners, and a second call throws.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app.widget.AutoPollRecyclerView;
import com.ruffian.library.widget.RView;

public class MusicListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private MusicListActivity target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners; the return,
   * download and landscape views have no field in the activity, so these are their only references
   * here.
   */
  private View playOrPauseRlClick;
  private View speed025Click;
  private View speed05Click;
  private View speed1Click;
  private View speed15Click;
  private View speed2Click;
  private View collectionClick;
  private View returnClick;
  private View downloadClick;
  private View landscapeClick;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text describes the binding in the error raised when no view with this id exists.
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", AutoPollRecyclerView.class);
    target.playOrPauseIv = Utils.findRequiredViewAsType(source, R.id.play_or_pause_iv, "field 'playOrPauseIv'", ImageView.class);
    // This view is both stored in an activity field and wired to onClick; castView checks that it
    // really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.play_or_pause_rl, "field 'playOrPauseRl' and method 'onClick'");
    target.playOrPauseRl = Utils.castView(view, R.id.play_or_pause_rl, "field 'playOrPauseRl'", RelativeLayout.class);
    playOrPauseRlClick = view;
    // ButterKnife's debouncing listener ignores clicks that come in too quickly one after another,
    // on top of the AntiShake check some cases do in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_025_tv, "field 'speed025Tv' and method 'onClick'");
    target.speed025Tv = Utils.castView(view, R.id.speed_025_tv, "field 'speed025Tv'", TextView.class);
    speed025Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_05_tv, "field 'speed05Tv' and method 'onClick'");
    target.speed05Tv = Utils.castView(view, R.id.speed_05_tv, "field 'speed05Tv'", TextView.class);
    speed05Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_1_tv, "field 'speed1Tv' and method 'onClick'");
    target.speed1Tv = Utils.castView(view, R.id.speed_1_tv, "field 'speed1Tv'", TextView.class);
    speed1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_15_tv, "field 'speed15Tv' and method 'onClick'");
    target.speed15Tv = Utils.castView(view, R.id.speed_15_tv, "field 'speed15Tv'", TextView.class);
    speed15Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_2_tv, "field 'speed2Tv' and method 'onClick'");
    target.speed2Tv = Utils.castView(view, R.id.speed_2_tv, "field 'speed2Tv'", TextView.class);
    speed2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_v, "field 'collectionV' and method 'onClick'");
    target.collectionV = Utils.castView(view, R.id.collection_v, "field 'collectionV'", RView.class);
    collectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Return, download and landscape are only wired for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.return_rl, "method 'onClick'");
    returnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_rl, "method 'onClick'");
    downloadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.landscape_rl, "method 'onClick'");
    landscapeClick = view;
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
    MusicListActivity target = this.target;
    // Fails instead of running twice, because the target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.statusBarV = null;
    target.mRecyclerView = null;
    target.playOrPauseIv = null;
    target.playOrPauseRl = null;
    target.speed025Tv = null;
    target.speed05Tv = null;
    target.speed1Tv = null;
    target.speed15Tv = null;
    target.speed2Tv = null;
    target.collectionV = null;

    // Each listener is removed before the reference to its view is dropped, so the views no longer
    // call back into the activity.
    playOrPauseRlClick.setOnClickListener(null);
    playOrPauseRlClick = null;
    speed025Click.setOnClickListener(null);
    speed025Click = null;
    speed05Click.setOnClickListener(null);
    speed05Click = null;
    speed1Click.setOnClickListener(null);
    speed1Click = null;
    speed15Click.setOnClickListener(null);
    speed15Click = null;
    speed2Click.setOnClickListener(null);
    speed2Click = null;
    collectionClick.setOnClickListener(null);
    collectionClick = null;
    returnClick.setOnClickListener(null);
    returnClick = null;
    downloadClick.setOnClickListener(null);
    downloadClick = null;
    landscapeClick.setOnClickListener(null);
    landscapeClick = null;
  }
}
