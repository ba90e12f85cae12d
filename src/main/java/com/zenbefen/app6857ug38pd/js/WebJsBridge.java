/*
 * Lets page script call guitarAppListener. Each call is logged, then its data string goes
 * unchanged to the WebJsCallback passed in at construction, on the WebView's JavaScript thread
 * rather than the main one.
 */
package com.zenbefen.app6857ug38pd.js;

import android.webkit.JavascriptInterface;

import com.elnoto.lib_commom.util.L;

public class WebJsBridge {
    private WebJsCallback jsCallBack;
    private static final String TAG = "WebJsBridge";

    public WebJsBridge(WebJsCallback jsCallBack) {
        this.jsCallBack = jsCallBack;
    }

    /**
     * 由H5页面调用，转交给回调处理
     */
    @JavascriptInterface
    public void guitarAppListener(String data) {
        L.e(TAG, "guitarAppListener");
        jsCallBack.guitarAppListener(data);
    }
}
