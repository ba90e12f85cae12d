/*
 * Fills FeedbackActivity's three view fields from the source view and sends taps on return_iv and
 * submit_tv to its onClick. It keeps both clicked views, so unbind can detach their listeners
 * after clearing the fields.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

/**
 * Binds titleTv, reportContentTv, mEditText and the return and submit clicks into
 * FeedbackActivity. unbind may be called only once.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listeners again.
     */
    private View returnIvView;
    private View submitTvView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.reportContentTv = Utils.findRequiredViewAsType(source, R.id.report_content_tv, "field 'reportContentTv'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
        // findRequiredView throws if the layout has no return_iv, so a missing button fails at
        // bind time, not on tap.
        view = Utils.findRequiredView(source, R.id.return_iv, "method 'onClick'");
        returnIvView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous one; the activity's AntiShake check adds a second guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both views call the same onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        submitTvView = view;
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
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.reportContentTv = null;
        target.mEditText = null;

        // Listeners are removed so the views no longer hold a reference to the activity after
        // unbind.
        returnIvView.setOnClickListener(null);
        returnIvView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
