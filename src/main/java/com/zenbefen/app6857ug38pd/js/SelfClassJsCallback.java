/*
 * Receives the url string that page script passes to SelfClassJsBridge.guitarAppListener.
 */
package com.zenbefen.app6857ug38pd.js;

public interface SelfClassJsCallback {
    public void guitarAppListener(String url);
}
