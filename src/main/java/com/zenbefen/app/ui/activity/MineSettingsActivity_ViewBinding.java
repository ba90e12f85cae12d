/*
 * Connects MineSettingsActivity's layout to its fields and click handler at construction, and
 * undoes that in unbind. Each lookup runs against the given root view. A missing view, or one of
 * the wrong class, makes ButterKnife's Utils throw at construction, and the quoted description
 * names the field or method. The four clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;

/**
 * Binds headIv, nicknameTv, sexTv and the four row clicks into MineSettingsActivity, all routed
 * to onClick. unbind may be called only once.
 */
public class MineSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is how a second unbind is detected.
     */
    private MineSettingsActivity target;

    private View returnIvView;
    private View headLayoutView;
    private View nicknameLayoutView;
    private View sexLayoutView;

    @UiThread
    public MineSettingsActivity_ViewBinding(MineSettingsActivity target) {
        // Without a given root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSettingsActivity_ViewBinding(final MineSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_iv, "method 'onClick'");
        returnIvView = view;
        // ButterKnife's DebouncingOnClickListener lets through only the first of several rapid
        // clicks. doClick passes the view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
        headLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onClick'");
        nicknameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
        sexLayoutView = view;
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
        MineSettingsActivity target = this.target;
        // A second unbind throws IllegalStateException rather than working on views that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.nicknameTv = null;
        target.sexTv = null;

        // Removing each listener drops the view's reference to the activity, which the view would
        // otherwise keep.
        returnIvView.setOnClickListener(null);
        returnIvView = null;
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;
        nicknameLayoutView.setOnClickListener(null);
        nicknameLayoutView = null;
        sexLayoutView.setOnClickListener(null);
        sexLayoutView = null;
    }
}
