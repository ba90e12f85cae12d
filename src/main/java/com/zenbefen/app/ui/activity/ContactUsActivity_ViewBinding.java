/*
 * Connects ContactUsActivity's wxNumTv and mImageView to views under a source view and routes
 * clicks on copy_tv to target.onClick through a debouncing listener. unbind clears the fields and
 * detaches the listener, and a second call throws.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;
    /**
     * Kept so unbind can remove the copy view's click listener.
     */
    private View viewCopy;

    @UiThread
    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;

        View view;
        target.wxNumTv = Utils.findRequiredViewAsType(source, R.id.wx_num_tv, "field 'wxNumTv'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
        // The copy view has no field; a missing id throws while the screen is being set up.
        view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onClick'");
        viewCopy = view;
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
        // Clearing target first makes any later call fail fast with the "already cleared" error.
        ContactUsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wxNumTv = null;
        target.mImageView = null;

        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
