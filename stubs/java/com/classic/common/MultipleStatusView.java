// Stand-in for the unserved MultipleStatusView library: only the members the app calls.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows either its content (the children written in the layout) or a status view: an empty
 * view ("暂无数据") or an error view ("加载失败，点击重试"); a tap on the error view goes to the
 * retry listener. The content is shown at first.
 */
public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;

    private TextView emptyView;
    private TextView errorView;
    private OnClickListener onRetryClickListener;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showContent();
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.onRetryClickListener = listener;
        if (errorView != null) {
            errorView.setOnClickListener(listener);
        }
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean statusView = child == emptyView || child == errorView;
            child.setVisibility(statusView ? GONE : VISIBLE);
        }
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = newStatusView("暂无数据");
        }
        viewStatus = STATUS_EMPTY;
        showOnly(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = newStatusView("加载失败，点击重试");
            errorView.setOnClickListener(onRetryClickListener);
        }
        viewStatus = STATUS_ERROR;
        showOnly(errorView);
    }

    /**
     * Each status view here is a plain centred TextView with fixed text, unlike the library, which
     * inflates its empty and error views from layout resources that can be set in XML.
     */
    private TextView newStatusView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void showOnly(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == view ? VISIBLE : GONE);
        }
    }
}
