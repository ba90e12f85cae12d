package com.elnoto.lib_commom.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for one line of text set with setSingleLineText: when the text is wider than the view,
 * the text size shrinks until it fits (down to a quarter of the size from the layout). Each call
 * starts again from the layout's size.
 */
public class SingleLineZoomTextView extends AppCompatTextView {
    private final float defaultTextSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextSize = getTextSize();
        setMaxLines(1);
    }

    public void setSingleLineText(String text) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        setText(text);
        zoom(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            zoom(w);
        }
    }

    /**
     * Does nothing before the view has a width; onSizeChanged fits the text then.
     */
    private void zoom(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) return;
        String text = getText().toString();
        TextPaint paint = new TextPaint(getPaint());
        float size = defaultTextSize;
        float min = defaultTextSize / 4;
        paint.setTextSize(size);
        while (size > min && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
