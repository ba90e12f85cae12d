/*
 * Connects a PurClassActivity to its layout by finding the required ViewPager2 with id mViewPager
 * and storing it in the activity's field. unbind clears that field once and throws if called
 * again.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class PurClassActivity_ViewBinding implements Unbinder {
    private PurClassActivity target;


    @UiThread
    public PurClassActivity_ViewBinding(PurClassActivity target) {
        // The decor view of the activity's window is used as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurClassActivity_ViewBinding(PurClassActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what turns a second unbind into an IllegalStateException.
        this.target = null;

        target.mViewPager = null;

    }
}
