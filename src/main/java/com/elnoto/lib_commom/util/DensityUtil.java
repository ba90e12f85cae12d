package com.elnoto.lib_commom.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion. dp2px uses the system display density, so it needs no Context.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
