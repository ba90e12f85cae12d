/*
 * Connects a PhoneConfirmActivity to its layout: the constructor finds the title, phone, phone tag
 * and change text views under a source view and stores them in the activity's fields. Clicks on
 * the change view reach the activity's OnClick through a debouncing listener. unbind undoes this
 * once, nulling the fields and detaching the listener, and a second call throws.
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

public class PhoneConfirmActivity_ViewBinding implements Unbinder {
    private PhoneConfirmActivity target;

    /**
     * Held here so unbind can still detach the click listener after the activity's changeTv field
     * has been cleared.
     */
    private View changeView;

    @UiThread
    public PhoneConfirmActivity_ViewBinding(PhoneConfirmActivity target) {
        // The window's decor view is the search root, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneConfirmActivity_ViewBinding(final PhoneConfirmActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.phoneTagTv = Utils.findRequiredViewAsType(source, R.id.phone_tag_tv, "field 'phoneTagTv'", TextView.class);
        View view;
        // The description names both the field and the method, so an error for a missing change_tv
        // view names both.
        view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'OnClick'");
        target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind hit the check above.
        this.target = null;

        target.titleTv = null;
        target.phoneTv = null;
        target.phoneTagTv = null;
        target.changeTv = null;

        changeView.setOnClickListener(null);
        changeView = null;
    }
}
