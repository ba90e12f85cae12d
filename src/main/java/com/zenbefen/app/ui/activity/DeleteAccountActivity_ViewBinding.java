/*
 * Connects DeleteAccountActivity's four view fields to its layout. Clicks on the continue button
 * go through ButterKnife's debouncing listener to the activity's onClick. unbind clears the
 * fields, removes that listener and throws if called a second time.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.tencent.smtt.sdk.WebView;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  private DeleteAccountActivity target;

  private View continueTvView;

  @UiThread
  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // continue_tv is both a field and a click source. It is looked up once, cast for the field and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'onClick'");
    target.continueTv = Utils.castView(view, R.id.continue_tv, "field 'continueTv'", TextView.class);
    continueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.titleTv = null;
    target.mWebView = null;
    target.continueTv = null;
    target.contentLl = null;

    // Detaching the listener drops the view's reference back to the activity.
    continueTvView.setOnClickListener(null);
    continueTvView = null;
  }
}
