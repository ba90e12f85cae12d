/*
 * Lets the user type a new password twice and submit it through NewCodePresenterImpl, for one of
 * three flows chosen by the "type" extra. initViews reads the phone, the type and, for the
 * first-login and change flows, the verification code from the launch intent, then sets the title
 * and hints. Two text watchers share three flags to enable the confirm button, and onClick checks
 * length, equality and the StrUtil rule again before calling pSetPassword. The presenter answers
 * through vSetPassword, and in the first-login flow also through vTokenSms or fTokenSms, which
 * decide the next screen.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.mvp.contract.NewCodeContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.NewCodePresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.util.input.SpaceWatcherUtils;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.util.StrUtil;

/**
 * 输入密码Activity
 */
public class NewCodeActivity extends BaseMVPActivity<NewCodePresenterImpl> implements NewCodeContract.View {

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.code_edt)
    public EditText codeEdt;
    @BindView(R.id.repeat_code_edt)
    public EditText repeatCodeEdt;
    @BindView(R.id.code_visibility_rl)
    public RelativeLayout codeVisibilityRl;
    @BindView(R.id.code_visibility_iv)
    public ImageView codeVisibilityIv;
    @BindView(R.id.repeat_visibility_rl)
    public RelativeLayout repeatVisibilityRl;
    @BindView(R.id.repeat_visibility_iv)
    public ImageView repeatVisibilityIv;
    @BindView(R.id.certain_tv)
    public TextView certainTv;

    // 页面跳转类型
    public static final int TYPE_CHANGE = 1001;//密码修改
    public static final int TYPE_FIRST_LOGIN = 1002;//新用户
    public static final int TYPE_EDIT = 1003;//密码修改

    /**
     * Replaced by the "phone" extra in initViews; getStringExtra gives null when that extra is
     * absent, so this "" start value does not survive a launch without it.
     */
    private String phoneStr = ""; // 手机号
    /**
     * Stays "" for TYPE_EDIT; it is read only when the token is requested in the first-login flow.
     */
    private String verifyCode = "";// 验证号码

    /**
     * Any value other than the three constants gets the first-login title and hints, but
     * vSetPassword takes no action for it.
     */
    private int type = TYPE_CHANGE;

    @Override
    public NewCodePresenterImpl createPresenter() {
        return new NewCodePresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_code;
    }

    /**
     * Does nothing when a retry is requested.
     */
    @Override
    public void onRetry() {

    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        phoneStr = getIntent().getStringExtra("phone");
        // A missing extra falls back to TYPE_CHANGE, so a launch with only "phone" behaves as the
        // change flow.
        type = getIntent().getIntExtra("type", TYPE_CHANGE);

        if (type == TYPE_FIRST_LOGIN || type == TYPE_CHANGE) {
            verifyCode = getIntent().getStringExtra("verifyCode");
            // Normalised to "" so the later pTokenSms call gets a non-null code.
            verifyCode = verifyCode == null ? "" : verifyCode;
        }

        if (type == TYPE_EDIT) {
            titleTv.setText(R.string.string_change_code_tag);
        } else {
            // Example: TYPE_FIRST_LOGIN is not TYPE_CHANGE, so it gets string_set_code_text.
            titleTv.setText(getString(type == TYPE_CHANGE ? R.string.string_set_new_code_text : R.string.string_set_code_text));
        }
        // Only TYPE_CHANGE gets the new-password hints; TYPE_EDIT and TYPE_FIRST_LOGIN share the
        // plain password hints.
        codeEdt.setHint(getString(type == TYPE_CHANGE ? R.string.string_new_code_hint : R.string.string_password_hint));
        repeatCodeEdt.setHint(getString(type == TYPE_CHANGE ? R.string.string_repeat_new_code_hint : R.string.string_repeat_code_hint));

        // Both fields start masked; setCodeVisibility later switches each one by the selected
        // state of its own toggle.
        codeEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        repeatCodeEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The button starts enabled; once typing starts, the watchers enable it only while both
        // fields hold 6 or more matching characters. onClick checks every rule again.
        certainTv.setEnabled(true);
        setWatcher();

    }

    @OnClick({R.id.code_visibility_rl, R.id.repeat_visibility_rl, R.id.certain_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_visibility_rl:
                setCodeVisibility(codeEdt, codeVisibilityRl, codeVisibilityIv);
                break;
            case R.id.repeat_visibility_rl:
                setCodeVisibility(repeatCodeEdt, repeatVisibilityRl, repeatVisibilityIv);
                break;
            case R.id.certain_tv:
                // AntiShake.check returns true for a repeated click on the same id, so a second
                // submit is dropped before any validation toast.
                if (AntiShake.check(view.getId())) {//判断是否多次点击
                    return;
                }
                String code = codeEdt.getText().toString();
                String repCode = repeatCodeEdt.getText().toString();

                // Checks run in order and stop at the first failure, so one toast shows; for
                // example "12345" and "1234567" report the length rule, not the mismatch.
                if (code.length() < 6) {
                    showCenterToast(getString(R.string.string_password_check_length));
                    return;
                }

                if (repCode.length() < 6) {
                    showCenterToast(getString(R.string.string_password_check_length));
                    return;
                }

                if (!code.equals(repCode)) {
                    showCenterToast(getString(R.string.string_double_code_check));
                    return;
                }

                // Because code equals repCode at this point, both calls give the same answer and
                // the password is rejected when StrUtil.isNotSpec returns false for it.
                if (!StrUtil.isNotSpec(code) && !StrUtil.isNotSpec(repCode)) {
                    showCenterToast(getString(R.string.string_code_validate));
                    return;
                }

                //修改,设置密码
                presenter.pSetPassword(this, phoneStr, code, repCode);

                break;
        }
    }

    /**
     * 设置密码明文和暗文
     */
    private void setCodeVisibility(EditText edt, View rl, ImageView iv) {
        // The toggle view's selected flag is the only visibility state: it is flipped first, then
        // read to pick the icon and the transformation.
        rl.setSelected(!rl.isSelected());
        iv.setImageResource(rl.isSelected() ? R.mipmap.ic_visible : R.mipmap.ic_invisible);
        // HideReturnsTransformationMethod shows the characters as typed;
        // PasswordTransformationMethod masks them.
        edt.setTransformationMethod(rl.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        String editable = edt.getText().toString();
        // Skipped for empty text; otherwise the cursor goes after the last character, for example
        // index 8 for an 8-character password.
        if (!editable.isEmpty()) {
            edt.setSelection(edt.getText().toString().length());
        }
    }

    /**
     * Written only by the first watcher: true once the password field holds at least 6 characters.
     */
    private boolean changeCodeState = false;//新密码长度是否满足要求
    /**
     * Written only by the second watcher, with the same test applied to the repeat field.
     */
    private boolean repeatCodeState = false;
    /**
     * Shared by both watchers; whichever fired last sets it from its own length flag and the
     * equality of the two fields.
     */
    private boolean sampleState = false;

    /**
     * 监听输入框
     */
    private void setWatcher() {

        codeEdt.addTextChangedListener(new SpaceWatcherUtils(codeEdt) {

            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                super.onTextChanged(string, start, before, count);

                String code = string.toString();
                String repCode = repeatCodeEdt.getText().toString();

                // The isEmpty test is already covered by the length test; 5 characters give false,
                // 6 give true.
                changeCodeState = !code.isEmpty() && code.length() >= 6;
                sampleState = changeCodeState && code.equals(repCode);

                // A watcher fires only for its own field, so repeatCodeState keeps the value from
                // the repeat field's last change, and is false if that field was never edited.
                certainTv.setEnabled(changeCodeState && repeatCodeState && sampleState);

            }
        });

        repeatCodeEdt.addTextChangedListener(new SpaceWatcherUtils(repeatCodeEdt) {
            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                super.onTextChanged(string, start, before, count);

                String repCode = string.toString();
                String code = codeEdt.getText().toString();

                repeatCodeState = !repCode.isEmpty() && repCode.length() >= 6;
                sampleState = repeatCodeState && repCode.equals(code);

                // Example: password "abcdef", then repeat "abcdef", enables the button; changing
                // the password to "abcdeg" afterwards disables it through the first watcher.
                certainTv.setEnabled(repeatCodeState && changeCodeState && sampleState);

            }
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with CacheActivity, which vSetPassword and vTokenSms call before
        // starting the next screen.
        CacheActivity.addActivity(this);
    }

    /**
     * 页面跳转
     */
    public static void startThis(Context context, String phoneStr, int type) {

        // Built on the application context; a null phone becomes "" so initViews reads a non-null
        // phone. The overload below does the same.
        Intent intent = new Intent(context.getApplicationContext(), NewCodeActivity.class);

        intent.putExtra("phone", phoneStr == null ? "" : phoneStr);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but also passes verifyCode, which initViews reads only for
     * TYPE_FIRST_LOGIN and TYPE_CHANGE.
     */
    public static void startThis(Context context, String phoneStr, String verifyCode, int type) {

        Intent intent = new Intent(context.getApplicationContext(), NewCodeActivity.class);

        intent.putExtra("phone", phoneStr == null ? "" : phoneStr);
        intent.putExtra("verifyCode", verifyCode == null ? "" : verifyCode);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }


    @Override
    public void vSetPassword(boolean result) {

        // TYPE_EDIT shows success only when the server set the password, and stays here
        // otherwise. TYPE_CHANGE shows a toast only on failure. TYPE_FIRST_LOGIN goes on to a
        // token request, which is answered in vTokenSms or fTokenSms.
        if (TYPE_EDIT == type) {
            // Failure paths hide the loading indicator and stay on this screen; success paths
            // leave it instead.
            if (!result) {
                hideLoading();
                showImageCenterToast(getString(R.string.string_set_password_failed), R.mipmap.ic_hint);
                return;
            }
            showImageCenterToast(getString(R.string.string_change_succeed), R.mipmap.ic_change_succeed);

            CacheActivity.finishActivity();
            CodeLoginActivity.startThis(this);
        } else if (TYPE_CHANGE == type) {
            if (!result) {
                hideLoading();
                showImageCenterToast(getString(R.string.string_set_password_failed), R.mipmap.ic_hint);
                return;
            }

            // Ends PhoneVerifyBindActivity by class rather than calling finishActivity as
            // TYPE_EDIT does, and finishes this screen directly.
            CacheActivity.finishSingleActivityByClass(PhoneVerifyBindActivity.class);
            CodeLoginActivity.startThis(this);
            finish();

        } else if (TYPE_FIRST_LOGIN == type) {//进入主界面
            // Sends the phone and the verification code captured in initViews.
            presenter.pTokenSms(phoneStr, verifyCode);
        }
    }

    @Override
    public void vTokenSms(UserBean userBean) {

        // CacheActivity.finishActivity runs before MainActivity is started.
        CacheActivity.finishActivity();
        MainActivity.startThis(this);

    }

    @Override
    public void fTokenSms() {
        // When the token request fails, only this screen is finished.
        finish();
    }
}
