/*
 * Empty interface; MallJsBridge takes an instance of it in its constructor.
 */
package com.zenbefen.app6857ug38pd.js;

public interface MallJsCallback {
}
