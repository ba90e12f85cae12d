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
import androidx.fragment.app.FragmentManager;

import com.elnoto.lib_commom.entity.VersionBean;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseCenterDialog;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

/**
 * 功能：版本更新的弹窗
 * Shows the new version's name and notes with an update button. A forced update has no "later"
 * button and cannot be closed by Back or an outside touch.
 */
public class VersionDialog extends BaseCenterDialog {

    private VersionBean versionBean = new VersionBean();

    private boolean forceUpdate = false;

    private OnClickListener onClickListener;

    private TextView titleTv;
    private TextView contentTv;
    private TextView laterTv;
    private TextView updateTv;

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

        titleTv = new TextView(context);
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
        laterTv = button(context, "以后再说", getResources().getColor(R.color.color_FF222030));
        updateTv = button(context, "立即更新", getResources().getColor(R.color.color_main));
        buttons.addView(laterTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(updateTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        panel.addView(buttons);
        return panel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        titleTv.setText("发现新版本 " + versionBean.getName());
        contentTv.setText(versionBean.getDescription());
        contentTv.setVisibility(versionBean.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        laterTv.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        laterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                dismissThis(isResumed());
            }
        });
        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onUpdate();
                }
                // A forced update stays on screen while the download runs.
                if (!forceUpdate) {
                    dismissThis(isResumed());
                }
            }
        });
    }

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    @Override
    public boolean isBackCancelable() {
        return !forceUpdate;
    }

    @Override
    public boolean isOutsideCancelable() {
        return !forceUpdate;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The bean and flag are read when the dialog is created, which happens after this returns.
     */
    public void showThis(FragmentManager manager, String tag, VersionBean versionBean, boolean forceUpdate) {
        super.showThis(manager, tag);
        this.versionBean = versionBean;
        this.forceUpdate = forceUpdate;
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

    public interface OnClickListener {

        /**
         * The update button was pressed.
         */
        void onUpdate();
    }
}
