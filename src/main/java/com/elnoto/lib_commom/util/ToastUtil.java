package com.elnoto.lib_commom.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Plain short toasts. showNormal is for an Activity, showNormalApp for any context (it uses the
 * application context); showCenter puts one in the middle of the screen.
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

    /**
     * A short toast in the middle of the screen (application context). It cancels previous, if
     * not null, and is returned so that the next one can replace it.
     */
    public static Toast showCenter(Context context, String message, Toast previous) {
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
}
