/*
 * Binds TestActivity's annotated fields to views found by id under a root view, and routes clicks
 * on add_photo_tv to TestActivity.onClick through a debouncing listener. It must be built once the
 * content view exists and unbound once, after which the activity's view fields are null and the
 * click listener is removed.
 */
package com.zenbefen.app6857ug38pd.ui.activity.testui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.widget.DYLoadingView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View viewAddPhotoTv;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent, and the quoted text names the field in
    // that error.
    target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.baseUrl0Tv = Utils.findRequiredViewAsType(source, R.id.base_url0_tv, "field 'baseUrl0Tv'", TextView.class);
    target.result10Tv = Utils.findRequiredViewAsType(source, R.id.result_1_0_tv, "field 'result10Tv'", TextView.class);
    target.baseUrl1Tv = Utils.findRequiredViewAsType(source, R.id.base_url1_tv, "field 'baseUrl1Tv'", TextView.class);
    target.result1Tv = Utils.findRequiredViewAsType(source, R.id.result_1_tv, "field 'result1Tv'", TextView.class);
    target.baseUrl2Tv = Utils.findRequiredViewAsType(source, R.id.base_url2_tv, "field 'baseUrl2Tv'", TextView.class);
    target.result2Tv = Utils.findRequiredViewAsType(source, R.id.result_2_tv, "field 'result2Tv'", TextView.class);
    target.dy1 = Utils.findRequiredViewAsType(source, R.id.dy1, "field 'dy1'", DYLoadingView.class);
    view = Utils.findRequiredView(source, R.id.add_photo_tv, "method 'onClick'");
    // The reference is kept only so that unbind can detach the listener.
    viewAddPhotoTv = view;
    // DebouncingOnClickListener drops clicks that come in too quickly, so onClick receives at most
    // one of a rapid burst.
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
    TestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarV = null;
    target.imgIv = null;
    target.baseUrl0Tv = null;
    target.result10Tv = null;
    target.baseUrl1Tv = null;
    target.result1Tv = null;
    target.baseUrl2Tv = null;
    target.result2Tv = null;
    target.dy1 = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewAddPhotoTv.setOnClickListener(null);
    viewAddPhotoTv = null;
  }
}
