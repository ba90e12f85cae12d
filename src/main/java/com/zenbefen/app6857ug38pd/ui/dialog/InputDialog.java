/*
 * Shows a comment input box whose send action waits a fixed two seconds before it reports back.
 * showThis stores the starting text and an item position. initView puts that text in the edit box,
 * focuses it, opens the keyboard, and wires an outside tap and the send button to the listener.
 * Sending non-blank text turns on a loading state that disables input and blocks keys. After 2000
 * ms it turns loading off, reports the position through onSend and dismisses. onDestroyView drops
 * any pending send so it can't run after the view is gone.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.dialog.BaseMVPCenterDialog;
import com.zenbefen.app6857ug38pd.mvp.contract.InputDContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.InputDPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.DYLoadingView;
import com.elnoto.lib_commom.util.ToastUtil;

/**
 * 功能：键盘话框
 */
public class InputDialog extends BaseMVPCenterDialog<InputDPresenterImpl> implements InputDContract.View {

    /**
     * 发送时回传的位置
     */
    private int position = 0;

    /**
     * 存储的输入内容（系统重建弹框时没有showThis，为空串；输入框自己恢复草稿）
     */
    private String savingInput = "";

    /**
     * 外部
     */
    private View outsideLayout;

    /**
     * 输入的内容
     */
    private EditText mEditText;

    /**
     * 发送
     */
    private TextView sendTv;

    /**
     * 加载框
     */
    private ConstraintLayout loadingLayout;

    /**
     * 加载动画
     */
    private DYLoadingView loadingView;

    /**
     * 点击接口
     */
    private OnInputClickedListener onInputClickedListener;

    /**
     * 发送的延时，弹框的视图销毁时取消
     */
    private final Handler sendHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 获取dialog的高度
     */
    @Override
    public int getWindowHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Float getDimAmount() {
        return 1F;
    }

    @Override
    public void initView(View view) {
        outsideLayout = view.findViewById(R.id.outside_layout);
        mEditText = view.findViewById(R.id.mEditText);
        sendTv = view.findViewById(R.id.send_tv);
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingView = view.findViewById(R.id.loading_view);
        // savingInput is the text passed to showThis, or empty when the system rebuilt the dialog
        // (the input box then restores the draft itself).
        mEditText.setText(savingInput);
        // Puts the cursor after the restored text; for example, savingInput "abc" gives selection
        // 3.
        if (!savingInput.isEmpty()) {
            mEditText.setSelection(savingInput.length());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.requestFocus();
                showSoftInput(mEditText);
            }
        }, 50);
        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An outside tap hands the current untrimmed text to onOutside and then dismisses;
                // with no listener set, the tap is ignored.
                if (onInputClickedListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    onInputClickedListener.onOutside(mEditText.getText().toString());
                    dismissThis(isResumed());
                }
            }
        });
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInputClickedListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    // The text is trimmed before the check, so input made only of spaces counts as
                    // empty and shows the hint toast instead of sending.
                    String content = mEditText.getText().toString().trim();
                    if (content.isEmpty()) {
                        ToastUtil.getInstance().showNormalApp(context, context.getString(R.string.string_comment_hint));
                        return;
                    }
                    // Loading starts before the delay, so the user can't edit, tap outside or send
                    // again during the 2000 ms wait.
                    showLoading(true);
                    // Posted on sendHandler so that onDestroyView can remove it; onSend receives
                    // only the position from showThis, not the typed text.
                    sendHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoading(false);
                            onInputClickedListener.onSend(position);
                            dismissThis(isResumed());
                        }
                    }, 2000);
                }
            }
        });
        // Returning true consumes the key, so while loading is visible every key-down, back
        // included, is swallowed; once loading is hidden, events pass on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                //加载中时，拦截按键
                return event.getAction() == KeyEvent.ACTION_DOWN && loadingLayout.getVisibility() == View.VISIBLE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // A send still waiting must not run on a dialog whose view is gone (e.g. on rotation).
        sendHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public float getWidthRatio() {
        return 0.9F;
    }

    @Override
    public InputDPresenterImpl createPresenter() {
        return new InputDPresenterImpl(this);
    }

    /**
     * 设置接口
     */
    public void setOnInputClickedListener(OnInputClickedListener onInputClickedListener) {
        this.onInputClickedListener = onInputClickedListener;
    }

    public void showThis(FragmentManager manager, String tag, String savingInput, int position) {
        super.showThis(manager, tag);
        // savingInput is stored as given; initView calls isEmpty on it, so callers must pass a
        // non-null string.
        this.savingInput = savingInput;
        this.position = position;
    }

    /**
     * 更改加载框的状态
     */
    private void showLoading(boolean start) {
        // start=true makes the layout visible, so setCanceledOnTouchOutside gets false, and it
        // disables the outside area, edit box and send button; start=false reverses each step and
        // stops the animation.
        loadingLayout.setVisibility(start ? View.VISIBLE : View.GONE);
        getDialog().setCanceledOnTouchOutside(loadingLayout.getVisibility() == View.GONE);
        outsideLayout.setEnabled(!start);
        mEditText.setEnabled(!start);
        sendTv.setEnabled(!start);
        if (start) {
            loadingView.start();
        } else {
            loadingView.stop();
        }
    }

    /**
     * onOutside is called just before dismissal on an outside tap, and onSend after the wait, just
     * before dismissal.
     */
    public interface OnInputClickedListener {

        /**
         * 外部被点击
         *
         * @param content 当前正在输入的内容
         */
        void onOutside(String content);

        /**
         * 发送,以及当前的index
         */
        void onSend(int position);
    }
}
