/*
 * Binds AddAddressActivity's views with Butter Knife. The constructor finds each view by id,
 * assigns it to the activity's public fields and sends clicks on the confirm button and the area
 * row to onViewClicked through DebouncingOnClickListener. unbind reverses this by nulling the
 * fields and removing both click listeners, and a second call throws.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the bindings as already cleared.
     */
    private AddAddressActivity target;

    /**
     * Held only so unbind can detach the click listeners it set.
     */
    private View confirmTvView;
    private View areaLayoutView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field.
        target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
        target.phoneNumEdt = Utils.findRequiredViewAsType(source, R.id.phone_num_edt, "field 'phoneNumEdt'", EditText.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
        target.addressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressEdt'", EditText.class);
        // confirm_tv is both a field and a click target, so one lookup serves the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmTvView = view;
        confirmTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // area_layout has a click handler but no field in the activity.
        view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
        areaLayoutView = view;
        areaLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarV = null;
        target.nameEdt = null;
        target.phoneNumEdt = null;
        target.areaTv = null;
        target.addressEdt = null;
        target.confirmTv = null;

        confirmTvView.setOnClickListener(null);
        confirmTvView = null;

        areaLayoutView.setOnClickListener(null);
        areaLayoutView = null;
    }
}
