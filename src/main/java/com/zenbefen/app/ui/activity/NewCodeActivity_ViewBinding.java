/*
 * Binds the activity's eight view fields from a root view and sends clicks on the two visibility
 * toggles and the confirm button to NewCodeActivity.onClick. The constructor must run after the
 * layout is set, because every lookup is required; unbind reverses the binding and may run only
 * once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class NewCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that the bindings were already released.
   */
  private NewCodeActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View codeVisibilityRlView;

  private View repeatVisibilityRlView;

  private View certainTvView;

  @UiThread
  public NewCodeActivity_ViewBinding(NewCodeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCodeActivity_ViewBinding(final NewCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    target.repeatCodeEdt = Utils.findRequiredViewAsType(source, R.id.repeat_code_edt, "field 'repeatCodeEdt'", EditText.class);
    // Butter Knife throws when a required id is missing, and castView throws when the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.code_visibility_rl, "field 'codeVisibilityRl' and method 'onClick'");
    target.codeVisibilityRl = Utils.castView(view, R.id.code_visibility_rl, "field 'codeVisibilityRl'", RelativeLayout.class);
    codeVisibilityRlView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, on
    // top of the AntiShake check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeVisibilityIv = Utils.findRequiredViewAsType(source, R.id.code_visibility_iv, "field 'codeVisibilityIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.repeat_visibility_rl, "field 'repeatVisibilityRl' and method 'onClick'");
    target.repeatVisibilityRl = Utils.castView(view, R.id.repeat_visibility_rl, "field 'repeatVisibilityRl'", RelativeLayout.class);
    repeatVisibilityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.repeatVisibilityIv = Utils.findRequiredViewAsType(source, R.id.repeat_visibility_iv, "field 'repeatVisibilityIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.certain_tv, "field 'certainTv' and method 'onClick'");
    target.certainTv = Utils.castView(view, R.id.certain_tv, "field 'certainTv'", TextView.class);
    certainTvView = view;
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
    NewCodeActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.codeEdt = null;
    target.repeatCodeEdt = null;
    target.codeVisibilityRl = null;
    target.codeVisibilityIv = null;
    target.repeatVisibilityRl = null;
    target.repeatVisibilityIv = null;
    target.certainTv = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the target.
    codeVisibilityRlView.setOnClickListener(null);
    codeVisibilityRlView = null;
    repeatVisibilityRlView.setOnClickListener(null);
    repeatVisibilityRlView = null;
    certainTvView.setOnClickListener(null);
    certainTvView = null;
  }
}
