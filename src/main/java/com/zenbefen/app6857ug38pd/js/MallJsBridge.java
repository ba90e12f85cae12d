/*
 * Keeps the MallJsCallback passed to its constructor in a private field for the bridge's lifetime.
 */
package com.zenbefen.app6857ug38pd.js;

public class MallJsBridge {
    private MallJsCallback jsCallback;
    private static String TAG = "MallJsBridge";

    public MallJsBridge(MallJsCallback jsCallBack) {
        this.jsCallback = jsCallBack;
    }
}
