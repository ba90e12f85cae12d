/*
 * Connects a PhoneVerifyBindActivity to its layout: the constructor finds the title, notice tag,
 * phone input and captcha button views and stores them in the activity's fields. Clicks on the
 * button go to the activity's onClick through a debouncing listener. unbind clears the fields and
 * the listener once, and a second call throws IllegalStateException.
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

public class PhoneVerifyBindActivity_ViewBinding implements Unbinder {
    private PhoneVerifyBindActivity target;

    /**
     * Kept so unbind can remove the click listener even after the activity's verCodeGetTv field
     * has been set to null.
     */
    private View verCodeGetView;

    @UiThread
    public PhoneVerifyBindActivity_ViewBinding(PhoneVerifyBindActivity target) {
        // Searches from the window's decor view, so any view in the activity window can match.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneVerifyBindActivity_ViewBinding(final PhoneVerifyBindActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.noticeTagTv = Utils.findRequiredViewAsType(source, R.id.notice_tag_tv, "field 'noticeTagTv'", TextView.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
        View view;
        // One lookup serves both the field and the click binding, and the description names both
        // for the error on a missing view.
        view = Utils.findRequiredView(source, R.id.ver_code_get_tv, "field 'verCodeGetTv' and method 'onClick'");
        target.verCodeGetTv = Utils.castView(view, R.id.ver_code_get_tv, "field 'verCodeGetTv'", TextView.class);
        verCodeGetView = view;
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
        PhoneVerifyBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the check above instead of clearing
        // twice.
        this.target = null;

        target.titleTv = null;
        target.noticeTagTv = null;
        target.phoneEdt = null;
        target.verCodeGetTv = null;

        verCodeGetView.setOnClickListener(null);
        verCodeGetView = null;
    }
}
