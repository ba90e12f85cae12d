/*
 * Connects VerificationLoginActivity to its layout. Starting from a source view, it finds each
 * required view, casts it into the activity's public fields, and attaches listeners that pass
 * clicks on eight views to the activity's onClick. It keeps its own reference to every clickable
 * view, including the four that have no field, so that unbind can detach each listener. unbind
 * then clears the fields and may run only once per binding.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;

public class VerificationLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the binding as already cleared.
     */
    private VerificationLoginActivity target;

    /**
     * Kept separately from the activity's fields, because four clickable views (assignment_tv,
     * permission_tv, code_login_tv and the two tab views) have no field to reach them through and
     * still need their listeners removed.
     */
    private View viewAssignmentTv;
    private View viewDefaultPhoneLoginTabTv;
    private View viewAssignmentLl;
    private View viewQqLoginTabTv;
    private View viewCodeLoginTv;
    private View viewPermissionTv;
    private View viewVerificationCodeTv;
    private View viewWechatLoginTabTv;

    @UiThread
    public VerificationLoginActivity_ViewBinding(VerificationLoginActivity target) {
        // Uses the window's decor view as the source, so every id is searched across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationLoginActivity_ViewBinding(final VerificationLoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type raises an error; the quoted description names the
        // field in that error's message.
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
        // The view is found once and reused for both the field cast and the listener, so the field
        // and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.assignment_ll, "field 'assignmentLl' and method 'onClick'");
        target.assignmentLl = Utils.castView(view, R.id.assignment_ll, "field 'assignmentLl'", LinearLayout.class);
        viewAssignmentLl = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap reaches onClick once. AntiShake
        // inside onClick adds its own delay on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.default_phone_login_tab_tv, "field 'defaultPhoneLoginTabTv' and method 'onClick'");
        target.defaultPhoneLoginTabTv = Utils.castView(view, R.id.default_phone_login_tab_tv, "field 'defaultPhoneLoginTabTv'", TextView.class);
        viewDefaultPhoneLoginTabTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.codeLoginTabTv = Utils.findRequiredViewAsType(source, R.id.code_login_tab_tv, "field 'codeLoginTabTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.verification_code_tv, "field 'verificationCodeTv' and method 'onClick'");
        target.verificationCodeTv = Utils.castView(view, R.id.verification_code_tv, "field 'verificationCodeTv'", TextView.class);
        viewVerificationCodeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Listener-only binding: there is no field to assign, so the view is held only in
        // viewAssignmentTv.
        view = Utils.findRequiredView(source, R.id.assignment_tv, "method 'onClick'");
        viewAssignmentTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.permission_tv, "method 'onClick'");
        viewPermissionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_login_tv, "method 'onClick'");
        viewCodeLoginTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_login_tab_tv, "method 'onClick'");
        viewWechatLoginTabTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_login_tab_tv, "method 'onClick'");
        viewQqLoginTabTv = view;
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
        VerificationLoginActivity target = this.target;
        // A second call throws instead of running silently, because the references below are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references, so any later use of them
        // fails instead of reaching stale views.
        target.phoneEdt = null;
        target.assignmentLl = null;
        target.checkIv = null;
        target.defaultPhoneLoginTabTv = null;
        target.codeLoginTabTv = null;
        target.verificationCodeTv = null;

        // Each listener is removed before its reference is dropped, because every listener keeps
        // the activity as its click target.
        viewAssignmentLl.setOnClickListener(null);
        viewAssignmentLl = null;
        viewDefaultPhoneLoginTabTv.setOnClickListener(null);
        viewDefaultPhoneLoginTabTv = null;
        viewVerificationCodeTv.setOnClickListener(null);
        viewVerificationCodeTv = null;
        viewAssignmentTv.setOnClickListener(null);
        viewAssignmentTv = null;
        viewPermissionTv.setOnClickListener(null);
        viewPermissionTv = null;
        viewCodeLoginTv.setOnClickListener(null);
        viewCodeLoginTv = null;
        viewWechatLoginTabTv.setOnClickListener(null);
        viewWechatLoginTabTv = null;
        viewQqLoginTabTv.setOnClickListener(null);
        viewQqLoginTabTv = null;
    }
}
