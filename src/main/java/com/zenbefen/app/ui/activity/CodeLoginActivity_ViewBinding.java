/*
 * Binds CodeLoginActivity's views and click handling. The two-argument constructor looks up each
 * required view in source, casts the views that back fields and stores them on target. It gives
 * the ten clickable views a DebouncingOnClickListener that forwards to target.onClick. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind clears
 * the target's view fields and these listeners, and it may run only once per instance.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there turns a second unbind into an
   * IllegalStateException.
   */
  private CodeLoginActivity target;

  /**
   * Kept only for unbind, which removes the click listener from this view.
   */
  private View visibilityRlView;

  private View assignmentLlView;

  private View defaultPhoneLoginTabTvView;

  private View codeLoginTvView;

  private View assignmentTvView;

  private View permissionTvView;

  private View verificationLoginTvView;

  private View forgetTvView;

  private View wechatLoginTabTvView;

  private View qqLoginTabTvView;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent; its description
    // string names the field and method that depend on the view.
    view = Utils.findRequiredView(source, R.id.visibility_rl, "field 'visibilityRl' and method 'onClick'");
    // castView checks the type against RelativeLayout, and it reuses the same view that the
    // listener below is attached to.
    target.visibilityRl = Utils.castView(view, R.id.visibility_rl, "field 'visibilityRl'", RelativeLayout.class);
    visibilityRlView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, in addition to
    // the AntiShake checks inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and typed in one step, and they need no saved
    // reference.
    target.visibilityIv = Utils.findRequiredViewAsType(source, R.id.visibility_iv, "field 'visibilityIv'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.assignment_ll, "field 'assignmentLl' and method 'onClick'");
    target.assignmentLl = Utils.castView(view, R.id.assignment_ll, "field 'assignmentLl'", LinearLayout.class);
    assignmentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.default_phone_login_tab_tv, "field 'defaultPhoneLoginTabTv' and method 'onClick'");
    target.defaultPhoneLoginTabTv = Utils.castView(view, R.id.default_phone_login_tab_tv, "field 'defaultPhoneLoginTabTv'", TextView.class);
    defaultPhoneLoginTabTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeLoginTabTv = Utils.findRequiredViewAsType(source, R.id.code_login_tab_tv, "field 'codeLoginTabTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_login_tv, "field 'codeLoginTv' and method 'onClick'");
    target.codeLoginTv = Utils.castView(view, R.id.code_login_tv, "field 'codeLoginTv'", TextView.class);
    codeLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only carry the click handler and have no field on the target, so only the view
    // reference for unbind is saved.
    view = Utils.findRequiredView(source, R.id.assignment_tv, "method 'onClick'");
    assignmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
    permissionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_login_tv, "method 'onClick'");
    verificationLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login_tab_tv, "method 'onClick'");
    wechatLoginTabTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_tab_tv, "method 'onClick'");
    qqLoginTabTvView = view;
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
    CodeLoginActivity target = this.target;
    // Guards against a second call, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no reference to the views after unbinding.
    target.visibilityRl = null;
    target.visibilityIv = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.assignmentLl = null;
    target.checkIv = null;
    target.defaultPhoneLoginTabTv = null;
    target.codeLoginTabTv = null;
    target.codeLoginTv = null;

    // Removes each listener before dropping the reference, because each anonymous listener
    // captures the target activity.
    visibilityRlView.setOnClickListener(null);
    visibilityRlView = null;
    assignmentLlView.setOnClickListener(null);
    assignmentLlView = null;
    defaultPhoneLoginTabTvView.setOnClickListener(null);
    defaultPhoneLoginTabTvView = null;
    codeLoginTvView.setOnClickListener(null);
    codeLoginTvView = null;
    assignmentTvView.setOnClickListener(null);
    assignmentTvView = null;
    permissionTvView.setOnClickListener(null);
    permissionTvView = null;
    verificationLoginTvView.setOnClickListener(null);
    verificationLoginTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    wechatLoginTabTvView.setOnClickListener(null);
    wechatLoginTabTvView = null;
    qqLoginTabTvView.setOnClickListener(null);
    qqLoginTabTvView = null;
  }
}
