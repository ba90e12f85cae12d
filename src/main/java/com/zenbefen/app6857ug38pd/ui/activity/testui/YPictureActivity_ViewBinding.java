/*
 * Connects the activity's picGl and updateBtn fields to views in its layout and forwards
 * update_btn clicks to the activity's onClick through a debouncing listener. unbind undoes this by
 * clearing the fields and the click listener, and it may be called only once.
 */
package com.zenbefen.app6857ug38pd.ui.activity.testui;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class YPictureActivity_ViewBinding implements Unbinder {
  private YPictureActivity target;

  private View updateBtnView;

  @UiThread
  public YPictureActivity_ViewBinding(YPictureActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YPictureActivity_ViewBinding(final YPictureActivity target, View source) {
    this.target = target;

    target.picGl = Utils.findRequiredViewAsType(source, R.id.pic_gl, "field 'picGl'", GridLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", Button.class);
    updateBtnView = view;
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
    YPictureActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picGl = null;
    target.updateBtn = null;

    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
  }
}
