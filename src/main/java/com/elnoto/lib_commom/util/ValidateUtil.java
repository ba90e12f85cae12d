package com.elnoto.lib_commom.util;

/**
 * Input checks.
 */
public class ValidateUtil {

    /**
     * True for an 11-digit mainland mobile number starting 13 to 19.
     */
    public static boolean Mobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
