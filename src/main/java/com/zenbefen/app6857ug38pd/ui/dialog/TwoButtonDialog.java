/*
 * Abstract centred dialog whose whole view is built in onCreateView from a vertical LinearLayout
 * rather than inflated. onCreateView creates the title, body and two buttons and keeps them in
 * protected fields; subclasses then set texts, visibility and clicks in initView. The button
 * labels are fixed by the constructor, so a subclass passes them to super. Sizes go through dp so
 * the panel scales with screen density.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseCenterDialog;

/**
 * A white rounded panel built in code (onCreateView), not from a layout: a bold title, a text and
 * two buttons side by side, the left one dark and the right one in the main colour. Subclasses
 * name the buttons and fill in the texts and clicks in initView.
 */
public abstract class TwoButtonDialog extends BaseCenterDialog {

    /**
     * Set once by the subclass constructor and read in onCreateView; changing them afterwards has
     * no effect on buttons already built.
     */
    private final String leftText;
    private final String rightText;

    /**
     * These four views are null until onCreateView has run, so subclasses may use them only from
     * initView or later.
     */
    protected TextView titleTv;
    protected TextView contentTv;
    protected TextView leftTv;
    protected TextView rightTv;

    protected TwoButtonDialog(String leftText, String rightText) {
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public int getLayoutId() {
        // onCreateView is overridden below and never calls the base version, so no layout resource
        // is needed and 0 is returned.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are created with the inflater's context so they pick up the dialog's theme.
        Context context = inflater.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // On a density of 3.0, 12dp becomes 36px of corner radius; the smaller 8dp bottom padding
        // leaves the buttons closer to the edge.
        background.setCornerRadius(dp(12));
        panel.setBackground(background);
        panel.setPadding(dp(20), dp(20), dp(20), dp(8));

        titleTv = new TextView(context);
        titleTv.setTextColor(getResources().getColor(R.color.color_FF222030));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        panel.addView(titleTv);

        contentTv = new TextView(context);
        contentTv.setTextColor(getResources().getColor(R.color.color_333333));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Vertical padding only; it separates the body from the title above and the buttons below.
        contentTv.setPadding(0, dp(12), 0, dp(12));
        panel.addView(contentTv);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        leftTv = button(context, leftText, getResources().getColor(R.color.color_FF222030));
        rightTv = button(context, rightText, getResources().getColor(R.color.color_main));
        // Zero width with weight 1 on each button splits the row into two equal halves, 44dp tall.
        buttons.addView(leftTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(rightTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        panel.addView(buttons);
        return panel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Shared builder for both buttons; only text and colour differ between left and right.
     */
    private TextView button(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        // Distinct ids keep AntiShake from treating the two buttons as one.
        textView.setId(View.generateViewId());
        return textView;
    }

    private int dp(float dp) {
        // applyDimension multiplies by the screen density and the cast drops the fraction: at
        // density 2.625, dp(12) gives 31.5 and becomes 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
