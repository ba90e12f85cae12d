package com.zenbefen.app6857ug38pd.base.dialog;

import android.view.Gravity;
import android.view.WindowManager;

/**
 * Dialog at the bottom of the screen (choices, share targets, payment). Subclasses give the
 * layout and fill it in initView; the look comes from getWidthRatio, getHeightRatio, getDimAmount
 * and the two outside-touch hooks. showThis only queues the dialog, so a subclass may set its
 * fields right after calling super.showThis: initData and initView run later. The rest is
 * BaseCenterDialog's.
 */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    /**
     * Dialog width as a share of the screen width.
     */
    @Override
    public float getWidthRatio() {
        return 1F;
    }

    /**
     * Dialog height as a share of the screen height; 0 fits the content.
     */
    public float getHeightRatio() {
        return 0F;
    }

    @Override
    public int getWindowHeight() {
        float heightRatio = getHeightRatio();
        return heightRatio > 0 ? (int) (getResources().getDisplayMetrics().heightPixels * heightRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * A touch outside closes the dialog (both hooks must allow it, and Back must close it too).
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean closesOnTouchOutside() {
        return super.closesOnTouchOutside() && isCanceledOnTouchOutside();
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }
}
