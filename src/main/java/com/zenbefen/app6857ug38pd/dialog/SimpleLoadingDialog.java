package com.zenbefen.app6857ug38pd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading box behind the bases' showLoading(strongBack, dimAmount, cancelable,
 * outsideCancelable, message): a spinner on a dark rounded panel, with the message under it when
 * there is one.
 */
public class SimpleLoadingDialog extends Dialog {

    private final TextView messageTv;

    /**
     * When set, Back closes the box and reports it through onStrongBackListener, whatever
     * cancelable says.
     */
    private boolean strongBack;

    private OnStrongBackListener onStrongBackListener;

    public SimpleLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = dp(context, 20);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(dp(context, 100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        panel.setBackground(background);
        panel.addView(new ProgressBar(context));
        messageTv = new TextView(context);
        messageTv.setTextColor(Color.WHITE);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageTv.setPadding(0, dp(context, 10), 0, 0);
        panel.addView(messageTv);
        setContentView(panel);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Applies the showLoading arguments; callable again while the box is showing. An empty
     * message hides the text line.
     */
    public void setParams(boolean strongBack, float dimAmount, boolean cancelable, boolean outsideCancelable, String message) {
        this.strongBack = strongBack;
        // setCanceledOnTouchOutside(true) also makes the box cancelable, so it goes second.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(outsideCancelable);
        if (getWindow() != null) {
            getWindow().setDimAmount(dimAmount);
        }
        messageTv.setText(message);
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * The bases' showLoading: makes the box when box is null (Back under strongBack is reported
     * to onStrongBack), applies the arguments and shows it. Returns the box to keep for the next
     * call.
     */
    public static SimpleLoadingDialog show(SimpleLoadingDialog box, Context context, OnStrongBackListener onStrongBack,
                                           boolean strongBack, float dimAmount, boolean cancelable, boolean outsideCancelable, String message) {
        if (box == null) {
            box = new SimpleLoadingDialog(context);
            box.setOnStrongBackListener(onStrongBack);
        }
        box.setParams(strongBack, dimAmount, cancelable, outsideCancelable, message);
        if (!box.isShowing()) {
            box.show();
        }
        return box;
    }

    /**
     * The bases' hideLoading; box may be null.
     */
    public static void hide(SimpleLoadingDialog box) {
        if (box != null && box.isShowing()) {
            box.dismiss();
        }
    }

    public void setOnStrongBackListener(OnStrongBackListener onStrongBackListener) {
        this.onStrongBackListener = onStrongBackListener;
    }

    @Override
    public void onBackPressed() {
        if (strongBack) {
            dismiss();
            if (onStrongBackListener != null) {
                onStrongBackListener.onStrongBack();
            }
            return;
        }
        // Cancels only when cancelable.
        super.onBackPressed();
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface OnStrongBackListener {
        /**
         * Back was pressed while the box was showing; the box is already closed.
         */
        void onStrongBack();
    }
}
