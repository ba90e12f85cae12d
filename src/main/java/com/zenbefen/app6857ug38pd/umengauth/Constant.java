package com.zenbefen.app6857ug38pd.umengauth;

/**
 * Constants of the one-tap login pages.
 */
public class Constant {

    /**
     * Layout of the one-tap auth page. The page configured in BaseMVPActivity is full-screen
     * portrait.
     */
    public enum UI_TYPE {
        FULL_PORT
    }
}
