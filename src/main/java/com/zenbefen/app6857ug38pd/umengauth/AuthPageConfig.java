/*
 * Declares three calls an implementation must provide: configAuthPage, onResume and release.
 */
package com.zenbefen.app6857ug38pd.umengauth;

public interface AuthPageConfig {
    void configAuthPage();
    void onResume();
    void release();
}
