/*
 * Looks both views up once, at construction, and sets them back to null in unbind; a second unbind
 * throws.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the mWebView, titleTv fields of SelfClassWebActivity.
 */
public class SelfClassWebActivity_ViewBinding implements Unbinder {
    private SelfClassWebActivity target;

    @UiThread
    public SelfClassWebActivity_ViewBinding(SelfClassWebActivity target) {
        // When no root is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfClassWebActivity_ViewBinding(SelfClassWebActivity target, View source) {
        this.target = target;

        // The field is Tencent's X5 WebView class, so the layout must use that class or the lookup
        // throws.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfClassWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.titleTv = null;
    }
}
