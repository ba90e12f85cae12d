/*
 * Receives the data string that page script passes to WebJsBridge.guitarAppListener.
 */
package com.zenbefen.app6857ug38pd.js;

public interface WebJsCallback {
    public void guitarAppListener(String data);
}
