package com.zenbefen.app6857ug38pd.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnoto.lib_commom.mvp.BaseContract;
import com.elnoto.lib_commom.util.ToastUtil;
import com.zenbefen.app6857ug38pd.base.activity.BaseActivity;

/**
 * Centre dialog with its own presenter (createPresenter, made in onCreate and detached in
 * onDestroy). Cancelling is set with isDialogCancelable / isCanceledOnTouchOutside. As a
 * BaseView it shows prompts and errors as toasts, uses the host screen's loading box, and leaves
 * "not logged in" to the host screen.
 */
public abstract class BaseMVPCenterDialog<P extends BaseContract.BasePresenter> extends BaseCenterDialog
        implements BaseContract.BaseView {

    public P mPresenter;

    /**
     * The same as context.
     */
    public Context mContext;

    public abstract P createPresenter();

    /**
     * Back closes the dialog.
     */
    public boolean isDialogCancelable() {
        return true;
    }

    /**
     * A touch outside closes the dialog (while Back does too).
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isBackCancelable() {
        return isDialogCancelable();
    }

    @Override
    public boolean isOutsideCancelable() {
        return isCanceledOnTouchOutside();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    // BaseView ------------------------------------------------------------------------------------

    @Override
    public void showLoading(boolean isStrongBack, float dimAmount, boolean cancelable, boolean outsideCancelable, String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(isStrongBack, dimAmount, cancelable, outsideCancelable, message);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void doPrompt(String promptText) {
        ToastUtil.showCenter(context, promptText, null);
        hideLoading();
    }

    @Override
    public void onNetError(String netError) {
        hideLoading();
        ToastUtil.showCenter(context, netError, null);
    }

    @Override
    public void onNoLogin(String text) {
        if (getActivity() instanceof BaseContract.BaseView) {
            ((BaseContract.BaseView) getActivity()).onNoLogin(text);
        }
    }
}
