/*
 * Butter Knife binding for the course home fragment: the constructor fills two fields, a
 * RecyclerView and a ConstraintLayout, from views found in source by id, failing if either is
 * absent or of another type. unbind releases both and the fragment.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

/**
 * Binds the mRecyclerView, mainCt fields of CourseHomeFragment.
 */
public class CourseHomeFragment_ViewBinding implements Unbinder {
    private CourseHomeFragment target;

    @UiThread
    public CourseHomeFragment_ViewBinding(CourseHomeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Each lookup checks its own type, so changing mainCt to another view type in the layout
        // fails here at bind time.
        target.mainCt = Utils.findRequiredViewAsType(source, R.id.mainCt, "field 'mainCt'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseHomeFragment target = this.target;
        // Throws on a second unbind because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mainCt = null;
    }
}
