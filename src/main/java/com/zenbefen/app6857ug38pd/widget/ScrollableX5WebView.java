package com.zenbefen.app6857ug38pd.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView used inside the scrolling lesson and product pages. It adds only the
 * constructors a layout inflater needs; the settings come from initWebView in the bases.
 */
public class ScrollableX5WebView extends WebView {

    public ScrollableX5WebView(Context context) {
        super(context);
    }

    public ScrollableX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
