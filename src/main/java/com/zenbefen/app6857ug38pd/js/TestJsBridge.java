/*
 * Gives page script two callable methods. getToken answers straight from AppHelper without the
 * callback, while telephone hands the number to the TestJSCallBack given at construction.
 */
package com.zenbefen.app6857ug38pd.js;

import android.webkit.JavascriptInterface;

import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.elnoto.lib_commom.util.L;

public class TestJsBridge {
    private TestJSCallBack jsCallBack;
    private static final String TAG = "TestJsBridge";

    public TestJsBridge(TestJSCallBack jsCallBack) {
        this.jsCallBack = jsCallBack;
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    public String getToken() {
        L.e(TAG, "getToken");
        return AppHelper.getToken();
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public String telephone(String number) {
        L.e(TAG, "telephone");
        jsCallBack.telephone(number);
        // Script gets this fixed string back from every telephone call, whatever the callback did
        // with the number.
        return "AndroidNative";
    }
}
