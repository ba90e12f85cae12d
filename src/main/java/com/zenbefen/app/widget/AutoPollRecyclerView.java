package com.zenbefen.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls itself down by speed pixels every TIME_AUTO_POLL milliseconds
 * between start() and stop(). A finger on the list stops the scrolling; the owner starts it again.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delay between two steps, in milliseconds. Read at each step, so a change applies from the
     * next one.
     */
    public int TIME_AUTO_POLL = 25;
    /**
     * Pixels scrolled per step.
     */
    public int speed = 1;

    private boolean running;
    private OnRunningListener onRunningListener;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            scrollBy(0, speed);
            if (onRunningListener != null) {
                onRunningListener.onRunning();
            }
            // The listener may have called stop().
            if (running) {
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        if (running) stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    public void setOnRunningListener(OnRunningListener onRunningListener) {
        this.onRunningListener = onRunningListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && running) {
            stop();
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Called after every step, so the owner can stop at the end of the list.
     */
    public interface OnRunningListener {
        void onRunning();
    }
}
