/*
 * Bottom dialog that asks for a sex choice: initView wires the female, male and cancel text views,
 * and each click passes its guard, calls the registered listener where one applies and then closes
 * through dismissThis(isResumed()); outside taps cancel it.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseBottomDialog;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

public class SexDialog extends BaseBottomDialog {

    /**
     * Receiver of the choice, set through setOnClickListener; it must be set before the user taps,
     * since every click handler, cancel included, returns at once while it is null.
     */
    private OnClickListener onClickListener;

    @Override
    public float getWidthRatio() {
        return 0.9f;
    }

    @Override
    public float getHeightRatio() {
        return 0.8f;
    }

    @Override
    public void initView(View view) {
        TextView femaleTv = view.findViewById(R.id.female_tv);
        TextView maleTv = view.findViewById(R.id.male_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        femaleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener == null) return;
                // A true result from AntiShake.check for this view id drops the click without
                // notifying or dismissing.
                if (AntiShake.check(view.getId())) return;
                onClickListener.onFemale();
                // The listener is called before dismissThis, so its work starts while the dialog
                // is still shown.
                dismissThis(isResumed());
            }
        });
        maleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener == null) return;
                if (AntiShake.check(view.getId())) return;
                onClickListener.onMale();
                dismissThis(isResumed());
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener == null) return;
                if (AntiShake.check(view.getId())) return;
                dismissThis(isResumed());
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sex;
    }

    /**
     * Only the two choices are reported; cancel closes the dialog without a callback.
     */
    public interface OnClickListener{
        void onFemale();
        void onMale();
    }
}
