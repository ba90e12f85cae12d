/*
 * Looks the four views up once, at construction, and sets every field back to null in unbind,
 * which may run only once.
 */
package com.zenbefen.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the mWebView, statusBarV, titleTb, titleTv fields of WebActivity.
 */
public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // When no root is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        // statusBarV is taken as a plain View, so any view class with this id is accepted.
        target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
        // The toolbar must be the AndroidX Toolbar class, or the lookup throws.
        target.titleTb = Utils.findRequiredViewAsType(source, R.id.titleTb, "field 'titleTb'", Toolbar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind throws here instead of setting fields on an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.statusBarV = null;
        target.titleTb = null;
        target.titleTv = null;
    }
}
