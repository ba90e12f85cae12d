/*
 * Binds SafetyActivity's views. The constructor looks up five required views into the activity's
 * public fields and gives the phone, change-password and delete rows click listeners that all call
 * target.onClick. unbind clears those fields and listeners, and it may run only once.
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

public class SafetyActivity_ViewBinding implements Unbinder {
  private SafetyActivity target;

  private View phoneLlView;

  private View changeCodeLlView;

  private View deleteTvView;

  @UiThread
  public SafetyActivity_ViewBinding(SafetyActivity target) {
    // This constructor uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phoneNumTv'", TextView.class);
    target.wechatBtn = Utils.findRequiredViewAsType(source, R.id.wechat_btn, "field 'wechatBtn'", WeChatSwitchBtn.class);
    target.qqBtn = Utils.findRequiredViewAsType(source, R.id.qq_btn, "field 'qqBtn'", WeChatSwitchBtn.class);
    target.wxNameTv = Utils.findRequiredViewAsType(source, R.id.wx_name_tv, "field 'wxNameTv'", TextView.class);
    target.qqNameTv = Utils.findRequiredViewAsType(source, R.id.qq_name_tv, "field 'qqNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onClick'");
    phoneLlView = view;
    // The debouncing listener drops further clicks until the current one has been handled, and
    // then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_code_ll, "method 'onClick'");
    changeCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyActivity target = this.target;
    // A second unbind throws. The target is nulled before the fields, so any later call also
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumTv = null;
    target.wechatBtn = null;
    target.qqBtn = null;
    target.wxNameTv = null;
    target.qqNameTv = null;

    // Removing the listeners stops the row views from keeping a reference to the activity after
    // unbinding.
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    changeCodeLlView.setOnClickListener(null);
    changeCodeLlView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
