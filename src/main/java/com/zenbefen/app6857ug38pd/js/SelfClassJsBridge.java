/*
 * Object for a WebView, so page script can call guitarAppListener. Each call is logged, then its
 * url is handed unchanged to the SelfClassJsCallback given at construction. The call arrives on
 * the WebView's JavaScript thread, not the main thread.
 */
package com.zenbefen.app6857ug38pd.js;

import android.webkit.JavascriptInterface;

import com.elnoto.lib_commom.util.L;

public class SelfClassJsBridge {
    private SelfClassJsCallback jsCallBack;
    private static final String TAG = "SelfClassJsBridge";

    public SelfClassJsBridge(SelfClassJsCallback jsCallBack) {
        this.jsCallBack = jsCallBack;
    }

    /**
     * 由H5页面调用，转交给回调处理
     */
    @JavascriptInterface
    public void guitarAppListener(String url) {
        L.e(TAG, "guitarAppListener");
        jsCallBack.guitarAppListener(url);
    }
}
