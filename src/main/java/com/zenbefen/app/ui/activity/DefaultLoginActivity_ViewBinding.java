/*
 * Connects DefaultLoginActivity to its layout with ButterKnife. The constructor looks up three
 * field views by id and stores them on the activity. It also attaches a debouncing click listener
 * to seven views, all forwarding to the activity's single onClick, which tells them apart by id.
 * Each clickable view is kept here so unbind can remove its listener. unbind also clears the
 * activity's fields and can succeed only once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class DefaultLoginActivity_ViewBinding implements Unbinder {
  private DefaultLoginActivity target;

  private View assignmentLlView;

  private View assignmentTvView;

  private View permissionTvView;

  private View defaultLoginTvView;

  private View codeLoginTabTvView;

  private View wechatLoginTabTvView;

  private View qqLoginTabTvView;

  @UiThread
  public DefaultLoginActivity_ViewBinding(DefaultLoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultLoginActivity_ViewBinding(final DefaultLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view, or one of the wrong class, makes ButterKnife throw. The
    // quoted text names the field in that error.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
    // assignment_ll is both a bound field and a click source. It is found once as a plain View,
    // cast for the field and kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.assignment_ll, "field 'assignmentLl' and method 'onClick'");
    target.assignmentLl = Utils.castView(view, R.id.assignment_ll, "field 'assignmentLl'", LinearLayout.class);
    assignmentLlView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onClick. The
    // activity's AntiShake check is a second, separate filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assignment_tv, "method 'onClick'");
    assignmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
    permissionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_Login_tv, "method 'onClick'");
    defaultLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login_tab_tv, "method 'onClick'");
    codeLoginTabTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login_tab_tv, "method 'onClick'");
    wechatLoginTabTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_tab_tv, "method 'onClick'");
    qqLoginTabTvView = view;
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
    DefaultLoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.phoneTv = null;
    target.checkIv = null;
    target.assignmentLl = null;

    // Removing the listeners drops the views' references back to the activity.
    assignmentLlView.setOnClickListener(null);
    assignmentLlView = null;
    assignmentTvView.setOnClickListener(null);
    assignmentTvView = null;
    permissionTvView.setOnClickListener(null);
    permissionTvView = null;
    defaultLoginTvView.setOnClickListener(null);
    defaultLoginTvView = null;
    codeLoginTabTvView.setOnClickListener(null);
    codeLoginTabTvView = null;
    wechatLoginTabTvView.setOnClickListener(null);
    wechatLoginTabTvView = null;
    qqLoginTabTvView.setOnClickListener(null);
    qqLoginTabTvView = null;
  }
}
