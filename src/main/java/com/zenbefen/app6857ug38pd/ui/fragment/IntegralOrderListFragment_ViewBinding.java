/*
 * Butter Knife binding for the points order list fragment: the constructor takes mRecyclerView
 * from source, checked as a RecyclerView, into the fragment field; unbind sets that field to null
 * and releases the fragment.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

/**
 * Binds the mRecyclerView fields of IntegralOrderListFragment.
 */
public class IntegralOrderListFragment_ViewBinding implements Unbinder {
    private IntegralOrderListFragment target;

    @UiThread
    public IntegralOrderListFragment_ViewBinding(IntegralOrderListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralOrderListFragment target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
