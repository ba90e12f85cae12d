/*
 * Native handlers behind TestJsBridge, though that bridge's getToken reads AppHelper rather than
 * this getToken.
 */
package com.zenbefen.app6857ug38pd.js;

public interface TestJSCallBack {
    public String getToken();
    public void telephone(String number);
}
