/*
 * Draws two dots that slide across each other, one pass per DURATION, driven by a repeating
 * ValueAnimator. The animator writes its eased progress into fraction and triggers a redraw.
 * onDraw turns fraction into two mirrored x positions. Each repeat flips swapped so the colors
 * trade roles. Detaching the view cancels the animator.
 */
package com.zenbefen.app6857ug38pd.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

/**
 * A small loading animation: two dots, one red and one cyan, that keep swapping places, the
 * moving-right dot drawn in front. start() runs it until stop().
 */
public class DYLoadingView extends View {

    /**
     * Milliseconds for one crossing; the animator repeats it without end.
     */
    private static final long DURATION = 350;

    private final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    private ValueAnimator animator;
    /**
     * Progress of the current pass: 0 at the start and 1 when the dots have traded places.
     */
    private float fraction;
    /**
     * Flips at every pass, so each dot goes back the way it came.
     */
    private boolean swapped;

    public DYLoadingView(Context context) {
        this(context, null);
    }

    public DYLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 5 * density;
        gap = 2 * density;
        leftPaint.setColor(Color.parseColor("#FF355E"));
        rightPaint.setColor(Color.parseColor("#00F2EA"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits two diameters plus the gap before padding. At density 2 this is 4 × 10 + 4 = 44 px
        // wide and 20 px tall, and resolveSize still honours an exact or capped size from the
        // parent.
        int width = (int) Math.ceil(4 * radius + gap + getPaddingLeft() + getPaddingRight());
        int height = (int) Math.ceil(2 * radius + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The centres sit radius + gap/2 either side of the middle. In a 44 px wide view, startX
        // is 10, endX is 34 and distance is 24, so at fraction 0.5 both dots overlap at 22.
        float startX = getWidth() / 2f - (radius + gap / 2f);
        float endX = getWidth() / 2f + (radius + gap / 2f);
        float distance = endX - startX;
        // The dot that started on the left moves right and is drawn last, in front.
        float movingRightX = startX + distance * fraction;
        float movingLeftX = endX - distance * fraction;
        // Swapping paints at the wrap keeps each color in place. At fraction 1 the left paint is
        // at endX, and at fraction 0 with swapped set it is drawn at endX again as the back dot.
        Paint front = swapped ? rightPaint : leftPaint;
        Paint back = swapped ? leftPaint : rightPaint;
        canvas.drawCircle(movingLeftX, centerY, radius, back);
        canvas.drawCircle(movingRightX, centerY, radius, front);
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    swapped = !swapped;
                }
            });
        }
        // Calling start while the animation is running does not restart the pass midway.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        // Resetting fraction and swapped redraws both dots at their first positions and colors,
        // and the next start begins from there.
        fraction = 0f;
        swapped = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the endless animator from updating a view that is off screen.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
