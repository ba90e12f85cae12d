package com.elnoto.lib_commom.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout size and margin setters. setMargin takes dp; setVHeight and setVWidth take px.
 */
public class ViewUtils {

    /**
     * Sets the four margins in dp. Views whose layout params carry no margins are left as they
     * are.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(DensityUtil.dp2px(left), DensityUtil.dp2px(top),
                    DensityUtil.dp2px(right), DensityUtil.dp2px(bottom));
            view.setLayoutParams(params);
        }
    }

    public static void setVHeight(int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setVWidth(int width, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }
}
