package com.zenbefen.app6857ug38pd.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

/**
 * 功能：首次启动的用户协议与隐私政策弹窗
 * Asks for consent on the first run. The two document titles in the text are links (onFirstClick,
 * onSecondClick); the buttons report a decline (onCancelClick) or the consent (onCertainClick).
 * Back and outside touches do not close it: the user has to choose.
 */
public class AssignmentDialog extends BaseCenterDialog {

    private static final String AGREEMENT = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";

    private OnClickListener onClickListener;

    private TextView contentTv;
    private TextView cancelTv;
    private TextView certainTv;

    /**
     * The view is built in code (onCreateView), not from a layout.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        panel.setBackground(background);
        panel.setPadding(dp(20), dp(20), dp(20), dp(8));

        TextView titleTv = new TextView(context);
        titleTv.setText("用户协议与隐私政策");
        titleTv.setTextColor(getResources().getColor(R.color.color_FF222030));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER);
        panel.addView(titleTv);

        contentTv = new TextView(context);
        contentTv.setTextColor(getResources().getColor(R.color.color_333333));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setPadding(0, dp(12), 0, dp(12));
        panel.addView(contentTv);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelTv = button(context, "不同意", getResources().getColor(R.color.color_FF222030));
        certainTv = button(context, "同意", getResources().getColor(R.color.color_main));
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(certainTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        panel.addView(buttons);
        return panel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        String text = "欢迎使用" + getString(R.string.app_name) + "！请您在使用前仔细阅读并充分理解"
                + AGREEMENT + "和" + PRIVACY + "。点击“同意”即表示您已阅读并同意以上内容。";
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        int agreementStart = text.indexOf(AGREEMENT);
        content.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener != null) {
                    onClickListener.onFirstClick();
                }
            }
        }, agreementStart, agreementStart + AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStart = text.indexOf(PRIVACY);
        content.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener != null) {
                    onClickListener.onSecondClick();
                }
            }
        }, privacyStart, privacyStart + PRIVACY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(content);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setHighlightColor(Color.TRANSPARENT);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                }
            }
        });
        certainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onCertainClick();
                }
            }
        });
    }

    @Override
    public float getWidthRatio() {
        return 0.85F;
    }

    @Override
    public boolean isOutsideCancelable() {
        return false;
    }

    @Override
    public boolean isBackCancelable() {
        return false;
    }

    /**
     * 设置点击监听. Neither button closes the dialog; the listener decides.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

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
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * A link in the main colour, not underlined.
     */
    private abstract class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_main));
            ds.setUnderlineText(false);
        }
    }

    public interface OnClickListener {

        /**
         * 不同意
         */
        void onCancelClick();

        /**
         * 同意
         */
        void onCertainClick();

        /**
         * 《用户协议》
         */
        void onFirstClick();

        /**
         * 《隐私政策》
         */
        void onSecondClick();
    }
}
