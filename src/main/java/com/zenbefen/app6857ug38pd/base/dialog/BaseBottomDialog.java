package com.zenbefen.app6857ug38pd.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog at the bottom of the screen (choices, share targets, payment). Subclasses give the
 * layout and fill it in initView; the look comes from getWidthRatio, getHeightRatio, getDimAmount
 * and the two outside-touch hooks. showThis only queues the dialog, so a subclass may set its
 * fields right after calling super.showThis: initData and initView run later.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    public Context context;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView(View view);

    /**
     * Dialog width as a share of the screen width.
     */
    public float getWidthRatio() {
        return 1F;
    }

    /**
     * Dialog height as a share of the screen height; 0 fits the content.
     */
    public float getHeightRatio() {
        return 0F;
    }

    /**
     * Dimming behind the dialog, 0 to 1.
     */
    public Float getDimAmount() {
        return 0.5F;
    }

    /**
     * A touch outside closes the dialog (both hooks must allow it).
     */
    public boolean isOutsideCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isOutsideCancelable() && isCanceledOnTouchOutside());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * getWidthRatio());
        float heightRatio = getHeightRatio();
        params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        Float dimAmount = getDimAmount();
        if (dimAmount != null) {
            params.dimAmount = dimAmount;
        }
        window.setAttributes(params);
    }

    /**
     * Queues the dialog on manager under tag. Does nothing if it is already added.
     */
    public void showThis(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    /**
     * Closes the dialog; callers pass isResumed(), and when it is false the state may already be
     * saved, so the dismissal is allowed to lose it.
     */
    public void dismissThis(boolean isResumed) {
        if (isResumed) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }
}
