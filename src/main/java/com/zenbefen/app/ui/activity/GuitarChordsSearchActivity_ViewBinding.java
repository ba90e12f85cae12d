/*
 * Binds GuitarChordsSearchActivity's views from its window's decor view and wires the clear,
 * feedback and return views to onViewClicked. Each click listener is a debouncing one that filters
 * rapid repeat clicks, and the activity applies its own AntiShake check on top. Every bound view
 * is required, so a layout missing any of these ids fails during construction. unbind clears the
 * five view fields and detaches the three listeners; a second call throws.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.ruffian.library.widget.REditText;

public class GuitarChordsSearchActivity_ViewBinding implements Unbinder {
  private GuitarChordsSearchActivity target;

  /**
   * Each of these holds one clicked view so unbind can remove its listener: view7f0a00ea the clear
   * button, view7f0a016e the feedback link and view7f0a0390 the return icon.
   */
  private View view7f0a00ea;

  private View view7f0a016e;

  private View view7f0a0390;

  @UiThread
  public GuitarChordsSearchActivity_ViewBinding(GuitarChordsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuitarChordsSearchActivity_ViewBinding(final GuitarChordsSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchHideEdt = Utils.findRequiredViewAsType(source, R.id.search_hide_edt, "field 'searchHideEdt'", REditText.class);
    // The clear button is both a bound field and a click target, so it is looked up once, cast for
    // the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.close_search_tv, "field 'closeSearchTv' and method 'onViewClicked'");
    target.closeSearchTv = Utils.castView(view, R.id.close_search_tv, "field 'closeSearchTv'", ImageView.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_layout, "field 'emptyViewLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_view_rep_tv, "field 'emptyViewRepTv' and method 'onViewClicked'");
    target.emptyViewRepTv = Utils.castView(view, R.id.empty_view_rep_tv, "field 'emptyViewRepTv'", TextView.class);
    view7f0a016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return icon has no field on the activity; only its listener is kept here.
    view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
    view7f0a0390 = view;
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
    GuitarChordsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above rather than null out
    // views twice.
    this.target = null;

    target.mRecyclerView = null;
    target.searchHideEdt = null;
    target.closeSearchTv = null;
    target.emptyViewLayout = null;
    target.emptyViewRepTv = null;

    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a016e.setOnClickListener(null);
    view7f0a016e = null;
    view7f0a0390.setOnClickListener(null);
    view7f0a0390 = null;
  }
}
