/*
 * Shows a centered login prompt that can't be closed by an outside tap or the back key, and it
 * leaves its texts and both button actions to the caller. initView first lets the listener fill
 * the two button labels through setTx and the message through setTitle. It then routes cancel and
 * confirm taps to onCancel and onCertain. Without a listener the views keep their layout text and
 * taps do nothing. The class never dismisses itself, so the listener has to close it.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseCenterDialog;
import com.ruffian.library.widget.RTextView;

/**
 * 功能：未登录的提示弹框
 */
public class LoginHintDialog extends BaseCenterDialog {


    /**
     * 点击监听
     */
    private OnClickListener onClickListener;
    public RTextView cancelTv;
    public RTextView sureTv;
    private TextView contentTv;

    public LoginHintDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_hint;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        contentTv = view.findViewById(R.id.contentTv);
        cancelTv = view.findViewById(R.id.cancelRtv);
        sureTv = view.findViewById(R.id.sureRtv);
        // The listener must be set before the view is built, because setTx and setTitle run only
        // here, once per initView.
        if (onClickListener != null) {
            onClickListener.setTx(cancelTv, sureTv);
        }
        if (onClickListener != null) {
            onClickListener.setTitle(contentTv);
        }
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancel();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCertain();
                }
            }
        });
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
     * 设置点击监听
     *
     * @param onClickListener 回调
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void setTitle(TextView contentTv);

        void setTx(TextView cancelRtv, TextView sureRtv);

        void onCancel();

        void onCertain();

    }
}
