/*
 * First-run consent dialog built on TwoButtonDialog. initView writes the title, composes the body
 * text with the two document titles, and marks each title as a clickable span that calls the
 * listener. The two buttons also only call the listener, so the listener must dismiss the dialog
 * or move on. Without a listener every tap does nothing, and since back and outside touches are
 * refused, the dialog cannot be left.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

/**
 * 功能：首次启动的用户协议与隐私政策弹窗
 * Asks for consent on the first run. The two document titles in the text are links (onFirstClick,
 * onSecondClick); the buttons report a decline (onCancelClick) or the consent (onCertainClick).
 * Back and outside touches do not close it: the user has to choose.
 */
public class AssignmentDialog extends TwoButtonDialog {

    /**
     * These strings serve twice: they are joined into the body text and then searched for with
     * indexOf to place the link spans, so both uses must stay identical.
     */
    private static final String AGREEMENT = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";

    /**
     * May be null until setOnClickListener is called; every callback checks it first.
     */
    private OnClickListener onClickListener;

    public AssignmentDialog() {
        // Left button text means decline, right means agree; the base class places them left dark
        // and right in the main colour.
        super("不同意", "同意");
    }

    @Override
    public void initView(View view) {
        titleTv.setText("用户协议与隐私政策");
        String text = "欢迎使用" + getString(R.string.app_name) + "！请您在使用前仔细阅读并充分理解"
                + AGREEMENT + "和" + PRIVACY + "。点击“同意”即表示您已阅读并同意以上内容。";
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        // Each span covers exactly the bracketed title: both titles are 6 characters, so a title
        // found at index n is linked over n to n + 6.
        int agreementStart = text.indexOf(AGREEMENT);
        // SPAN_EXCLUSIVE_EXCLUSIVE below keeps text inserted at either edge of a title outside the
        // link.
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
        // The spans take effect only because the builder, not a plain String, is handed to the
        // TextView.
        contentTv.setText(content);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans and
        // the links would not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the coloured box the link method would draw over a pressed link.
        contentTv.setHighlightColor(Color.TRANSPARENT);

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button has its own generated id, so AntiShake only blocks repeat taps on
                // the same button.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                }
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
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
        // The panel takes 85 percent of the width, wider than the 80 percent of the version
        // dialog.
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

    /**
     * A link in the main colour, not underlined.
     */
    private abstract class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Runs each time the span is drawn and uses the dialog's own resources, which is why
            // LinkSpan is an inner, not static, class.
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
