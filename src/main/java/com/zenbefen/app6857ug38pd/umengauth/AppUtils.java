/*
 * Static helpers that read the screen's pixel width and height from the window manager's default
 * display, and convert between dp and px using the display density.
 */
package com.zenbefen.app6857ug38pd.umengauth;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 页面适配方法
 */
public class AppUtils {


    /**
     * 获取当前手机的宽度
     */
    public static int getPhoneWidthPixels(Context context) {
        int w_screen = 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // With no window manager, dm keeps its freshly constructed values and the result is 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        w_screen = dm.widthPixels;
        return w_screen;
    }

    /**
     * 获取当前手机的高度
     */
    public static int getPhoneHeightPixels(Context context) {
        int h_screen = 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        h_screen = dm.heightPixels;
        return h_screen;
    }

    /**
     * 把手机的像素单位dip值转换成px值
     */
    public static int dp2px(Context context, float dpValue) {
        int pxValue = 0;
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds to nearest. Example: 10 dp at density 2.75 gives
            // 27.5 + 0.5 = 28 px.
            pxValue = (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            // On any failure the value is returned as if the density were 1.
            pxValue = (int) dpValue;
        }
        return pxValue;
    }

    /**
     * 把px值像素值转为dip像素单位
     */
    public static int px2dp(Context context, float pxValue) {
        int dipValue = 0;
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Example: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10 dp.
            dipValue = (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            dipValue = (int) pxValue;
        }
        return dipValue;
    }
}
