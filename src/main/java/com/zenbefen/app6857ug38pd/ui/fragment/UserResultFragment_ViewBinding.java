/*
 * Connects a UserResultFragment's fields to the views with matching ids under the root it is
 * given, and forwards clicks on the empty-view text through a debouncing listener to
 * onViewClicked. All binding happens in the constructor; unbind reverses it once, setting the
 * fields to null and removing the listener.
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

public class UserResultFragment_ViewBinding implements Unbinder {

    private UserResultFragment target;

    /**
     * The clicked view is held here because unbind still has to clear its listener after the
     * fragment's field is nulled.
     */
    private View emptyViewRepView;

    @UiThread
    public UserResultFragment_ViewBinding(final UserResultFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_layout, "field 'emptyViewLayout'", RelativeLayout.class);
        View view;
        // Found without a type cast first, so the same view can be stored as the TextView field
        // and also given the click listener.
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
        UserResultFragment target = this.target;
        // target is set to null right after this check, so any later call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emptyViewLayout = null;
        target.emptyViewRepTv = null;

        emptyViewRepView.setOnClickListener(null);
        emptyViewRepView = null;
    }
}
