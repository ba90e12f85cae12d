/*
 * Binds a SpectrumResultFragment's view fields to views found by id under a given root view, and
 * sends clicks on the empty-view text to the fragment's onViewClicked through a debouncing
 * listener. The constructor does all the binding at once; unbind undoes it a single time, clearing
 * the fragment's fields and the click listener.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class SpectrumResultFragment_ViewBinding implements Unbinder {
    private SpectrumResultFragment target;

    /**
     * Kept so that unbind can remove the click listener even after the fragment's own
     * emptyViewRepTv field has been set to null.
     */
    private View emptyViewRepView;

    @UiThread
    public SpectrumResultFragment_ViewBinding(final SpectrumResultFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_layout, "field 'emptyViewLayout'", RelativeLayout.class);
        View view;
        // The description names both the field and the click method, so a missing view is reported
        // for both uses.
        view = Utils.findRequiredView(source, R.id.empty_view_rep_tv, "field 'emptyViewRepTv' and method 'onViewClicked'");
        target.emptyViewRepTv = Utils.castView(view, R.id.empty_view_rep_tv, "field 'emptyViewRepTv'", TextView.class);
        emptyViewRepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpectrumResultFragment target = this.target;
        // Nulling target first means a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emptyViewLayout = null;
        target.emptyViewRepTv = null;

        emptyViewRepView.setOnClickListener(null);
        emptyViewRepView = null;
    }
}
