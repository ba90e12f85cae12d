/*
 * Connects SettingsActivity's views to its fields and click handler, in the form the ButterKnife
 * library expects for @BindView and @OnClick. The constructor looks up the switch and the cache
 * label, requiring both to exist. It then routes the three clickable rows to target.onClick
 * through ButterKnife's debouncing listener. unbind reverses this: it nulls the fields and
 * detaches the listeners.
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
import com.zenbefen.app6857ug38pd.widget.wechatSwitchBtn.switchview.WeChatSwitchBtn;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View safetyLlView;
  private View clearLlView;
  private View logoutTvView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the activity's whole window, so the ids can be anywhere in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.safetyBtn = Utils.findRequiredViewAsType(source, R.id.safety_btn, "field 'safetyBtn'", WeChatSwitchBtn.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    // A missing view throws, and the message names the method that needs it. The view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.safety_ll, "method 'onClick'");
    safetyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_ll, "method 'onClick'");
    clearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onClick'");
    logoutTvView = view;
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
    SettingsActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safetyBtn = null;
    target.clearTv = null;

    // Detaching the listeners stops later clicks from reaching an activity that has been unbound.
    safetyLlView.setOnClickListener(null);
    safetyLlView = null;
    clearLlView.setOnClickListener(null);
    clearLlView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
