/*
 * Binds ExchangeCodeListActivity's mRecyclerView to the RecyclerView with id mRecyclerView under
 * the source view, and releases it on unbind. The single-argument constructor uses the activity's
 * decor view as the source.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

/**
 * Binds the mRecyclerView fields of ExchangeCodeListActivity.
 */
public class ExchangeCodeListActivity_ViewBinding implements Unbinder {
    private ExchangeCodeListActivity target;

    @UiThread
    public ExchangeCodeListActivity_ViewBinding(ExchangeCodeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCodeListActivity_ViewBinding(ExchangeCodeListActivity target, View source) {
        this.target = target;

        // Throws when the layout lacks this id or holds a different view type there, so the
        // failure shows up at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeCodeListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
