/*
 * Draws a two-state switch from one float, progress, that runs from 0 (off) to 1 (on): onDraw
 * blends the track colour and places the knob from it. setChecked stores the new state at once,
 * then either jumps progress to its end or runs a ValueAnimator that moves it and redraws each
 * frame. While that animator runs, isMoveing makes further setChecked calls return with no effect;
 * the end listener and onDetachedFromWindow clear it.
 */
package com.zenbefen.app6857ug38pd.widget.wechatSwitchBtn.switchview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A WeChat-style switch: a rounded track, green when on and grey when off, with a white knob that
 * slides to the new side. It does not toggle on touch by itself; the owner decides and calls
 * setChecked.
 */
public class WeChatSwitchBtn extends View {

    private static final int COLOR_ON = Color.parseColor("#07C160");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");
    private static final long DURATION = 200;

    /**
     * True while the knob is sliding; setChecked is ignored then. Owners clear it to force a state.
     */
    public boolean isMoveing;

    /**
     * The logical state changes at once in setChecked, before the slide, so getSwitchState reports
     * the new value while the knob is still moving.
     */
    private boolean checked;
    /**
     * Knob position, 0 = off side, 1 = on side.
     */
    private float progress;
    private ValueAnimator animator;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WeChatSwitchBtn(Context context) {
        this(context, null);
    }

    public WeChatSwitchBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeChatSwitchBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        knobPaint.setColor(Color.WHITE);
    }

    public void setChecked(boolean checked) {
        // An ignored call leaves checked unchanged as well, so a tap during a slide is dropped,
        // not queued.
        if (isMoveing) return;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animator != null) {
            // A slide can still be running here only if an owner cleared isMoveing; cancel also
            // fires its end listener, which clears the flag before it is set again below.
            animator.cancel();
        }
        // Before the first layout there is no size to slide across, and a slide to the current
        // position shows nothing, so both cases jump straight to the target.
        if (!isLaidOut() || progress == target) {
            progress = target;
            invalidate();
            return;
        }
        isMoveing = true;
        // Starting from the current progress, not from 0 or 1, lets a slide that was cut short go
        // on from where the knob is.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isMoveing = false;
            }
        });
        animator.start();
    }

    public boolean getSwitchState() {
        return checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, e.g. 100 by 60 px at density 2; resolveSize takes the parent's
        // size for an exact spec and the smaller of the two for an at-most spec.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;
        rect.set(left, top, left + width, top + height);
        trackPaint.setColor(blend(COLOR_OFF, COLOR_ON, progress));
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The knob sits 8% of the height inside the track edge: for a 60 px height the radius is
        // 30, the inset 4.8 and the knob radius 25.2.
        float inset = height * 0.08f;
        float knobRadius = radius - inset;
        // The knob centre travels between the centres of the two end caps: with left 0, width 100
        // and radius 30 it goes from 30 to 70, so progress 0.5 puts it at 50.
        float startX = left + radius;
        float endX = left + width - radius;
        canvas.drawCircle(startX + (endX - startX) * progress, top + radius, knobRadius, knobPaint);
    }

    /**
     * Mixes each channel linearly, so fraction 0 gives from and 1 gives to; alpha is dropped, and
     * Color.rgb makes the result opaque.
     */
    private static int blend(int from, int to, float fraction) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.rgb(r, g, b);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        // Cleared here so that a view put back into a window accepts setChecked again.
        isMoveing = false;
        super.onDetachedFromWindow();
    }
}
