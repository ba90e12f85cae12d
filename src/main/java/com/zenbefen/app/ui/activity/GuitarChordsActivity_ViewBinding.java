/*
 * Binds GuitarChordsActivity's views from its window's decor view, fills statusBarV and
 * mRecyclerView, and routes clicks on the search icon to onViewClicked through a listener that
 * filters rapid repeat clicks. unbind undoes all of this and may be called only once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class GuitarChordsActivity_ViewBinding implements Unbinder {
  private GuitarChordsActivity target;

  /**
   * Kept so unbind can detach the click listener set on the search icon.
   */
  private View view7f0a03bf;

  @UiThread
  public GuitarChordsActivity_ViewBinding(GuitarChordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuitarChordsActivity_ViewBinding(final GuitarChordsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
    // rather than later.
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    view7f0a03bf = view;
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
    GuitarChordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarV = null;
    target.mRecyclerView = null;

    // Detaching the listener drops its reference to the activity held by the anonymous class.
    view7f0a03bf.setOnClickListener(null);
    view7f0a03bf = null;
  }
}
