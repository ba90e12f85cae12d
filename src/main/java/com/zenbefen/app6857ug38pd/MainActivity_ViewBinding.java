/*
 * Finds MainActivity's tab-bar views in a root view, stores them in the activity's fields, and
 * attaches click listeners to five of them that forward to MainActivity.onClick. The constructor
 * does every lookup eagerly, and unbind undoes the work once. The five clickable views are also
 * kept in this object's own fields, so unbind can still reach them after it has cleared the
 * activity's references.
 */
package com.zenbefen.app6857ug38pd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the nine tab-bar views of MainActivity and routes clicks on the five tab labels to
 * onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private MainActivity target;

    private View communityTvView;

    private View courseTvView;

    private View mallTvView;

    private View messageTvView;

    private View mineTvView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so every id must be in the activity's window
        // hierarchy; the content view therefore has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, when the id is missing or the view is not of the given class. The first failure
        // stops the constructor and leaves the fields set before it assigned.
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.community_tv, "field 'communityTv'", TextView.class);
        target.courseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'courseTv'", TextView.class);
        target.mallTv = Utils.findRequiredViewAsType(source, R.id.mall_tv, "field 'mallTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
        target.mineTv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mineTv'", TextView.class);
        target.thirdView = Utils.findRequiredViewAsType(source, R.id.thirdView, "field 'thirdView'", TextView.class);
        target.testView = Utils.findRequiredViewAsType(source, R.id.testView, "field 'testView'", TextView.class);
        target.messageHintTv = Utils.findRequiredViewAsType(source, R.id.message_hintTv, "field 'messageHintTv'", TextView.class);
        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
        // The five tab labels are fetched again as plain View, since only setOnClickListener is
        // needed. The description string names onClick for the failure message.
        view = Utils.findRequiredView(source, R.id.community_tv, "method 'onClick'");
        communityTvView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. p0 is
        // the tapped view, which lets onClick tell the tabs apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_tv, "method 'onClick'");
        courseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mall_tv, "method 'onClick'");
        mallTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_tv, "method 'onClick'");
        messageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_tv, "method 'onClick'");
        mineTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws instead of returning quietly, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, code that still reads these activity fields sees null instead of views
        // that are no longer bound.
        target.communityTv = null;
        target.courseTv = null;
        target.mallTv = null;
        target.messageTv = null;
        target.mineTv = null;
        target.thirdView = null;
        target.testView = null;
        target.messageHintTv = null;
        target.tabLl = null;

        // Each anonymous listener captures the final target activity, so a listener left attached
        // would keep the activity reachable through its view. That is why the listeners are
        // removed before the view references are dropped.
        communityTvView.setOnClickListener(null);
        communityTvView = null;
        courseTvView.setOnClickListener(null);
        courseTvView = null;
        mallTvView.setOnClickListener(null);
        mallTvView = null;
        messageTvView.setOnClickListener(null);
        messageTvView = null;
        mineTvView.setOnClickListener(null);
        mineTvView = null;
    }
}
