/*
 * Looks up the fragment's list, empty-view layout and feedback text by id and assigns them to its
 * fields. Lookups throw if a required view is missing. Clicks on the feedback text reach
 * onViewClicked through a DebouncingOnClickListener. unbind nulls the fields and removes that
 * listener.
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

public class LessonResultFragment_ViewBinding implements Unbinder {
    private LessonResultFragment target;

    /**
     * The clicked view is kept so that unbind can remove its listener.
     */
    private View repTvView;

    @UiThread
    public LessonResultFragment_ViewBinding(final LessonResultFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.emptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_layout, "field 'emptyViewLayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.empty_view_rep_tv, "field 'emptyViewRepTv' and method 'onViewClicked'");
        target.emptyViewRepTv = Utils.castView(view, R.id.empty_view_rep_tv, "field 'emptyViewRepTv'", TextView.class);
        repTvView = view;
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
        LessonResultFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.emptyViewLayout = null;
        target.emptyViewRepTv = null;

        repTvView.setOnClickListener(null);
        repTvView = null;
    }
}
