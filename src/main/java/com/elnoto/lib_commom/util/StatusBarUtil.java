package com.elnoto.lib_commom.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar height, for placeholder views under a transparent status bar.
 */
public class StatusBarUtil {

    /**
     * The system's status_bar_height in px, or 24dp when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return DensityUtil.dp2px(24);
    }

    /**
     * Makes view exactly as tall as the status bar.
     */
    public static void setHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = getStatusBarHeight(context);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
