/*
 * Assigns the web view and the status-bar spacer by id, throwing if either is missing. unbind
 * nulls both fields and throws IllegalStateException if called a second time.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbefen.app6857ug38pd.R;
import com.tencent.smtt.sdk.WebView;

public class MallWebFragment_ViewBinding implements Unbinder {
    private MallWebFragment target;

    @UiThread
    public MallWebFragment_ViewBinding(MallWebFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.statusBarV = Utils.findRequiredView(source, R.id.status_bar_v, "field 'statusBarV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MallWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.statusBarV = null;
    }
}
