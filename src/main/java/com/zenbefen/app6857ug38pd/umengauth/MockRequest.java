package com.zenbefen.app6857ug38pd.umengauth;

/**
 * Stand-in for the server call that trades a one-tap login token for the phone number. This app
 * does the real exchange through its own API (BasePresenter.pThirdSms with "OT@" + token), so no
 * number is fetched here.
 */
public class MockRequest {

    /**
     * Returns an empty number; callers do not read it.
     */
    public static String getPhoneNumber(String token) {
        return "";
    }
}
