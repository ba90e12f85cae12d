package com.zenbefen.app6857ug38pd.util;

import android.view.MotionEvent;

import com.zenbefen.app6857ug38pd.MainActivity;

/**
 * Keeps the home pager (MainActivity.viewPager) from taking a gesture that began in a nested list:
 * intercepting is disallowed from the finger down until it is lifted.
 */
public class ViewPagerUtils {

    public static void viewPagerControl(MotionEvent event) {
        if (MainActivity.viewPager == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                MainActivity.viewPager.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                MainActivity.viewPager.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
    }
}
