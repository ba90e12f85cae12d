// Stand-in for the unserved BannerViewPager library: only the members the app calls.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A row of one drawable per page: the checked drawable for the current page, the normal one for
 * the others, separated by the indicator gap.
 */
public class DrawableIndicator extends View {

    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int gap;
    private int pageSize;
    private int currentPosition;

    public DrawableIndicator(Context context) {
        super(context);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(int normalRes, int checkedRes) {
        normalDrawable = ContextCompat.getDrawable(getContext(), normalRes);
        checkedDrawable = ContextCompat.getDrawable(getContext(), checkedRes);
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Called by BannerViewPager when its data changes.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) {
            currentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Called by BannerViewPager when a page is selected.
     */
    public void onPageSelected(int position) {
        this.currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private int itemWidth(Drawable d) {
        return d == null ? 0 : Math.max(d.getIntrinsicWidth(), 0);
    }

    private int itemHeight(Drawable d) {
        return d == null ? 0 : Math.max(d.getIntrinsicHeight(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (pageSize > 0) {
            width = (pageSize - 1) * (itemWidth(normalDrawable) + gap) + itemWidth(checkedDrawable);
            height = Math.max(itemHeight(normalDrawable), itemHeight(checkedDrawable));
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < pageSize; i++) {
            Drawable d = i == currentPosition ? checkedDrawable : normalDrawable;
            if (d == null) {
                continue;
            }
            int w = itemWidth(d);
            d.setBounds(left, top, left + w, top + itemHeight(d));
            d.draw(canvas);
            left += w + gap;
        }
    }
}
