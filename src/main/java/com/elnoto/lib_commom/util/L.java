package com.elnoto.lib_commom.util;

import android.util.Log;

/**
 * Log shortcuts. The one-argument form logs under the tag "L".
 */
public class L {
    private static final String TAG = "L";

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
