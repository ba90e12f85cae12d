/*
 * Wires an ApiSetActivity to its layout with ButterKnife. The constructor looks up eight text and
 * edit views by resource id and stores them straight into the activity's fields. It then attaches
 * click listeners to six more views, all forwarding to the activity's one onClick method. Each
 * clickable view is also kept in a private field here, so unbind can later detach its listener.
 * unbind clears both sets of references and may run only once per binding.
 */
package com.zenbefen.app6857ug38pd.ui.activity.testui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class ApiSetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ApiSetActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the five fields below serve the same
   * purpose.
   */
  private View defaultUrlFirstBtnView;

  private View defaultResBtnView;

  private View defaultUrlZeroBtnView;

  private View defaultUrlSecondBtnView;

  private View certainView;

  private View yPickerView;

  @UiThread
  public ApiSetActivity_ViewBinding(ApiSetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApiSetActivity_ViewBinding(final ApiSetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is copied into its own field.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.defaultResUrlTv = Utils.findRequiredViewAsType(source, R.id.default_res_url_tv, "field 'defaultResUrlTv'", TextView.class);
    target.resGlobalUrlEdt = Utils.findRequiredViewAsType(source, R.id.res_global_url_edt, "field 'resGlobalUrlEdt'", EditText.class);
    target.defaultUrlZeroUrlTv = Utils.findRequiredViewAsType(source, R.id.default_url_zero_url_tv, "field 'defaultUrlZeroUrlTv'", TextView.class);
    target.urlZeroGlobalUrlEdt = Utils.findRequiredViewAsType(source, R.id.url_zero_global_url_edt, "field 'urlZeroGlobalUrlEdt'", EditText.class);
    target.defaultUrlFirstUrlTv = Utils.findRequiredViewAsType(source, R.id.default_url_first_url_tv, "field 'defaultUrlFirstUrlTv'", TextView.class);
    target.urlFirstGlobalUrlEdt = Utils.findRequiredViewAsType(source, R.id.url_first_global_url_edt, "field 'urlFirstGlobalUrlEdt'", EditText.class);
    target.defaultUrlSecondUrlTv = Utils.findRequiredViewAsType(source, R.id.default_url_second_url_tv, "field 'defaultUrlSecondUrlTv'", TextView.class);
    target.urlSecondGlobalUrlEdt = Utils.findRequiredViewAsType(source, R.id.url_second_global_url_edt, "field 'urlSecondGlobalUrlEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.default_res_btn_tv, "method 'onClick'");
    defaultResBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick; every
    // listener here calls the same target.onClick, which must tell the six views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_url_zero_btn_tv, "method 'onClick'");
    defaultUrlZeroBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_url_first_btn_tv, "method 'onClick'");
    defaultUrlFirstBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_url_second_btn_tv, "method 'onClick'");
    defaultUrlSecondBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.certain_tv, "method 'onClick'");
    certainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.y_picker_tv, "method 'onClick'");
    yPickerView = view;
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
    ApiSetActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbinding; any later use
    // of them fails with a null reference.
    target.defaultResUrlTv = null;
    target.resGlobalUrlEdt = null;
    target.defaultUrlZeroUrlTv = null;
    target.urlZeroGlobalUrlEdt = null;
    target.defaultUrlFirstUrlTv = null;
    target.urlFirstGlobalUrlEdt = null;
    target.defaultUrlSecondUrlTv = null;
    target.urlSecondGlobalUrlEdt = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // the views no longer keep it reachable.
    defaultResBtnView.setOnClickListener(null);
    defaultResBtnView = null;
    defaultUrlZeroBtnView.setOnClickListener(null);
    defaultUrlZeroBtnView = null;
    defaultUrlFirstBtnView.setOnClickListener(null);
    defaultUrlFirstBtnView = null;
    defaultUrlSecondBtnView.setOnClickListener(null);
    defaultUrlSecondBtnView = null;
    certainView.setOnClickListener(null);
    certainView = null;
    yPickerView.setOnClickListener(null);
    yPickerView = null;
  }
}
