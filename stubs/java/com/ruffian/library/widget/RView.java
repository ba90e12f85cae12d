// Stand-in for the unserved RWidgetHelper library: only the members the app calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.helper.RBaseHelper;

/**
 * A View that, while selected, draws a border in the colour set through
 * getHelper().setBorderColorSelected(int).
 */
public class RView extends View {

    private final RBaseHelper<RView> helper;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RView(Context context) {
        this(context, null);
    }

    public RView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RBaseHelper<>(this);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public RBaseHelper<RView> getHelper() {
        return helper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Integer color = helper.getBorderColorSelected();
        if (isSelected() && color != null) {
            // The width here is always 1dp (screen density), whatever the layout sets, unlike the
            // library, which reads the selected border width from attributes.
            float w = helper.getBorderWidthSelected();
            borderPaint.setColor(color);
            borderPaint.setStrokeWidth(w);
            canvas.drawRect(w / 2, w / 2, getWidth() - w / 2, getHeight() - w / 2, borderPaint);
        }
    }
}
