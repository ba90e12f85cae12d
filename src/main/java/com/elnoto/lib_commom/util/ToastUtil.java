package com.elnoto.lib_commom.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Plain short toasts. showNormal is for an Activity, showNormalApp for any context (it uses the
 * application context).
 */
public class ToastUtil {
    private static ToastUtil instance;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    public void showNormal(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showNormalApp(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
