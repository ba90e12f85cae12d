package com.zenbefen.app6857ug38pd.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
 * Dialog in the middle of the screen. Subclasses give the layout and fill it in initView; the
 * look comes from the hooks getWidthRatio, getDimAmount, isOutsideCancelable and isBackCancelable.
 * showThis only queues the dialog, so a subclass may set its fields right after calling
 * super.showThis: initData and initView run later. BaseBottomDialog builds on it.
 */
public abstract class BaseCenterDialog extends DialogFragment {

    public Context context;

    private boolean showPending;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView(View view);

    /**
     * Dialog width as a share of the screen width.
     */
    public float getWidthRatio() {
        return 0.8F;
    }

    /**
     * Window height in pixels or a WindowManager.LayoutParams constant.
     */
    public int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Dimming behind the dialog, 0 to 1.
     */
    public Float getDimAmount() {
        return 0.5F;
    }

    /**
     * A touch outside closes the dialog. Takes effect only while Back also closes it.
     */
    public boolean isOutsideCancelable() {
        return true;
    }

    public boolean isBackCancelable() {
        return true;
    }

    /**
     * Whether a touch outside closes the dialog, from the hooks above.
     */
    protected boolean closesOnTouchOutside() {
        // setCanceledOnTouchOutside(true) would also make Back close the dialog.
        return isBackCancelable() && isOutsideCancelable();
    }

    /**
     * Where the window sits on the screen.
     */
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        showPending = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        setCancelable(isBackCancelable());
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
        dialog.setCanceledOnTouchOutside(closesOnTouchOutside());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * getWidthRatio());
        params.height = getWindowHeight();
        params.gravity = getWindowGravity();
        Float dimAmount = getDimAmount();
        if (dimAmount != null) {
            params.dimAmount = dimAmount;
        }
        window.setAttributes(params);
    }

    /**
     * Queues the dialog on manager under tag. Does nothing if it is already added or queued.
     */
    public void showThis(FragmentManager manager, String tag) {
        if (isAdded() || showPending) {
            return;
        }
        showPending = true;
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
