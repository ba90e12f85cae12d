/*
 * Binds VerificationCodeActivity's code input and phone text into its fields and sends clicks on
 * the resend text to its onClick through a debouncing listener. unbind clears the fields and the
 * listener, and throws if it is called twice.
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

import me.leefeng.libverify.VerificationView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View viewSendSmsTv;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.verificationView = Utils.findRequiredViewAsType(source, R.id.verificationView, "field 'verificationView'", VerificationView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // send_sms_tv is bound here only for its click. The activity looks up the same view itself
    // into the static sendSmsTv during initViews.
    view = Utils.findRequiredView(source, R.id.send_sms_tv, "method 'onClick'");
    viewSendSmsTv = view;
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
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationView = null;
    target.phoneTv = null;

    // Removing the listener drops the activity captured by the anonymous listener, so the view no
    // longer keeps it reachable.
    viewSendSmsTv.setOnClickListener(null);
    viewSendSmsTv = null;
  }
}
