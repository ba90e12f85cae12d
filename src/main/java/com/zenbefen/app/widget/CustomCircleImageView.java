package com.zenbefen.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a circle or to a rounded rectangle. setType also takes a width:height
 * ratio that sets the height when the layout does not fix it.
 */
public class CustomCircleImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private int widthRatio;
    private int heightRatio;
    /**
     * Corner radius of TYPE_ROUND, in pixels.
     */
    private float borderRadius;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param type        TYPE_CIRCLE or TYPE_ROUND
     * @param widthRatio  width part of the ratio, 0 for none
     * @param heightRatio height part of the ratio, 0 for none
     */
    public void setType(int type, int widthRatio, int heightRatio) {
        this.type = type;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
        invalidate();
    }

    /**
     * @param radiusDp corner radius of TYPE_ROUND in dp
     */
    public void setBorderRadius(int radiusDp) {
        borderRadius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthRatio > 0 && heightRatio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * heightRatio / widthRatio);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        if (type == TYPE_ROUND) {
            rect.set(0, 0, width, height);
            clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        } else {
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
