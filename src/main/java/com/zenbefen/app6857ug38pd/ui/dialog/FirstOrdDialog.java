/*
 * Shows a centered notice that takes 80% of the screen width and can't be closed by an outside tap
 * or the back key, so its confirm button is the only way out that this class offers.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseCenterDialog;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

/**
 * 功能：首开提示弹窗
 */
public class FirstOrdDialog extends BaseCenterDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_ord;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when AntiShake.check returns true for this view's id, so a
                // fast repeat doesn't dismiss the dialog twice.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                dismissThis(isResumed());
            }
        });
    }

    @Override
    public float getWidthRatio() {
        return 0.8F;
    }

    @Override
    public boolean isOutsideCancelable() {
        return false;
    }

    @Override
    public boolean isBackCancelable() {
        return false;
    }
}
