/*
 * Binds AddDynamicActivity's views with Butter Knife in the same way. The constructor assigns
 * eight view fields, including a ScrollViewEditText, a RecyclerView, a video preview and a toast
 * overlay. It also routes clicks on four views (self check, return, delete video, release) to
 * onViewClicked through DebouncingOnClickListener. unbind nulls the fields and removes the four
 * listeners, and it throws if called after the bindings have been cleared.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.widget.ScrollViewEditText;

public class AddDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    private AddDynamicActivity target;

    /**
     * Click-only views are kept here so unbind can remove their listeners.
     */
    private View selfCheckTvView;
    private View returnIvView;
    private View deleteVideoIvView;
    private View releaseTvView;

    @UiThread
    public AddDynamicActivity_ViewBinding(AddDynamicActivity target) {
        // Searches the ids within the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDynamicActivity_ViewBinding(final AddDynamicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view with this id is not a ScrollViewEditText.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", ScrollViewEditText.class);
        // self_check_tv is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.self_check_tv, "field 'selfCheckTv' and method 'onViewClicked'");
        target.selfCheckTv = Utils.castView(view, R.id.self_check_tv, "field 'selfCheckTv'", TextView.class);
        selfCheckTvView = view;
        selfCheckTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are fields only and get no click handling.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", ConstraintLayout.class);
        target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ShapedImageView.class);
        target.centerToastLl = Utils.findRequiredViewAsType(source, R.id.center_toast_ll, "field 'centerToastLl'", LinearLayout.class);
        target.toastImg = Utils.findRequiredViewAsType(source, R.id.toast_img, "field 'toastImg'", ImageView.class);
        target.toastMessage = Utils.findRequiredViewAsType(source, R.id.toast_message, "field 'toastMessage'", TextView.class);
        // The return, delete-video and release views have no activity field, only a click route to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
        returnIvView = view;
        returnIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_video_iv, "method 'onViewClicked'");
        deleteVideoIvView = view;
        deleteVideoIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_tv, "method 'onViewClicked'");
        releaseTvView = view;
        releaseTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDynamicActivity target = this.target;
        // A second unbind call fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.selfCheckTv = null;
        target.mRecyclerView = null;
        target.videoLayout = null;
        target.videoIv = null;
        target.centerToastLl = null;
        target.toastImg = null;
        target.toastMessage = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        selfCheckTvView.setOnClickListener(null);
        selfCheckTvView = null;

        returnIvView.setOnClickListener(null);
        returnIvView = null;

        deleteVideoIvView.setOnClickListener(null);
        deleteVideoIvView = null;

        releaseTvView.setOnClickListener(null);
        releaseTvView = null;
    }
}
