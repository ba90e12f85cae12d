/*
 * Butter Knife binding for the message fragment: the constructor fills two fields from views found
 * in source by id and fails at once if either is missing. unbind nulls both and drops the
 * fragment, which makes any later call throw.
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
 * Binds statusBarV and mRecyclerView into MessageFragment. unbind may be called only once.
 */
public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // statusBarV is declared as a plain View, so it is fetched without a type check, unlike
        // the RecyclerView below.
        target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarV = null;
        target.mRecyclerView = null;
    }
}
