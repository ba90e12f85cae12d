/*
 * Screen where the user enters a phone number and requests an SMS captcha, set up by the integer
 * "type" extra that startThis stores. initViews reads that type and sets the title, notice and
 * button texts. A text watcher enables the button only while ValidateUtil.Mobile accepts the typed
 * number. onClick checks the number again, maps the type to a captcha kind and calls the
 * presenter. When the presenter calls back vSmsCaptcha, the same phone and type go on to
 * VerificationCodeActivity.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.PhoneVerifyBindContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.PhoneVerifyBindPresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.util.ValidateUtil;

/**
 * 手机验证   VerificationCodeActivity.TYPE_FORGET
 * 手机绑定   VerificationCodeActivity.TYPE_BIND / VerificationCodeActivity.TYPE_VERIFY_BIND_2
 */
public class PhoneVerifyBindActivity extends
        BaseMVPActivity<PhoneVerifyBindPresenterImpl>
        implements PhoneVerifyBindContract.View {

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.notice_tag_tv)
    public TextView noticeTagTv;
    @BindView(R.id.phone_edt)
    public EditText phoneEdt;
    @BindView(R.id.ver_code_get_tv)
    public TextView verCodeGetTv;

    /**
     * Matches the getIntExtra default in initViews, so a missing extra acts as phone verification
     * (TYPE_FORGET).
     */
    private int type = VerificationCodeActivity.TYPE_FORGET;

    public static void startThis(Context context, int type) {
        Intent intent = new Intent(context.getApplicationContext(), PhoneVerifyBindActivity.class);
        // Stored under the key "type", the same key and int form that initViews reads back.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the screen with CacheActivity before any views are set up.
        CacheActivity.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        prepareViews();
        // A type outside TYPE_FORGET, TYPE_VERIFY_BIND, TYPE_BIND and TYPE_VERIFY_BIND_2 keeps the
        // layout's own texts but still shows the notice tag.
        type = getIntent().getIntExtra("type", VerificationCodeActivity.TYPE_FORGET);

        if (type == VerificationCodeActivity.TYPE_FORGET) { //手机验证
            titleTv.setText(getString(R.string.string_verify_phone_text));
            verCodeGetTv.setText(getString(R.string.string_get_verification_code));
        } else if (type == VerificationCodeActivity.TYPE_VERIFY_BIND) {
            // For TYPE_VERIFY_BIND the number is the logged-in user's username and cannot be
            // edited.
            phoneEdt.setEnabled(false);
            phoneEdt.setText(AppHelper.getUser().getUsername());
            titleTv.setText(getString(R.string.string_verify_phone));
            noticeTagTv.setText(getString(R.string.string_get_verify_notice));
            verCodeGetTv.setText(getString(R.string.string_get_verification_code));
            // The text watcher is added only further down, so the setText above does not run it
            // and the button has to be enabled by hand here.
            verCodeGetTv.setEnabled(true);
        } else if (type == VerificationCodeActivity.TYPE_BIND || type == VerificationCodeActivity.TYPE_VERIFY_BIND_2) { //手机绑定
            titleTv.setText(getString(R.string.string_bind_cellphone));
            noticeTagTv.setText(R.string.string_input_new_phone_hint);
            verCodeGetTv.setText(R.string.string_confirm_bind);
        }

        // Only TYPE_FORGET hides the notice tag.
        noticeTagTv.setVisibility(type == VerificationCodeActivity.TYPE_FORGET ? View.GONE : View.VISIBLE);
        // Runs on every change to the text. Typing the last digit of a number that
        // ValidateUtil.Mobile accepts enables the button, and deleting a digit disables it again.
        // The watcher is added after the type branches, so their texts do not trigger it.
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                verCodeGetTv.setEnabled(ValidateUtil.Mobile(str));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ver_code_get_tv})
    public void onClick(View view) {
        //防止快速重复点击
        if (AntiShake.check(view.getId())) return;

        if (view.getId() == R.id.ver_code_get_tv) {
            String phone = phoneEdt.getText().toString();
            // Empty and malformed input get different toasts. The checks do not rely on the button
            // state alone, because TYPE_VERIFY_BIND enables the button without the watcher.
            if (phone.isEmpty()) {
                showCenterToast(getString(R.string.string_phone_input_hint));
                return;
            }
            if (!ValidateUtil.Mobile(phone)) {
                showCenterToast(getString(R.string.string_correct_phone_hint));
                return;
            }
            // Maps type to the captcha argument: TYPE_VERIFY_BIND_2 gives
            // VER_CODE_TYPE_CHANGE_CELL, TYPE_BIND and TYPE_VERIFY_BIND give
            // VER_CODE_TYPE_VERIFY_CHANGE_CELL, and any other value, TYPE_FORGET included, gives
            // VER_CODE_TYPE_FORGET.
            if (type == VerificationCodeActivity.TYPE_VERIFY_BIND_2)
                presenter.pSmsCaptcha(PhoneVerifyBindActivity.this, phone, KeyWordsHelper.VER_CODE_TYPE_CHANGE_CELL);
            else if (type == VerificationCodeActivity.TYPE_BIND)
                presenter.pSmsCaptcha(PhoneVerifyBindActivity.this, phone, KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL);
            else if (type == VerificationCodeActivity.TYPE_VERIFY_BIND)
                presenter.pSmsCaptcha(PhoneVerifyBindActivity.this, phone, KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL);
            else
                presenter.pSmsCaptcha(PhoneVerifyBindActivity.this, phone, KeyWordsHelper.VER_CODE_TYPE_FORGET);

        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public PhoneVerifyBindPresenterImpl createPresenter() {
        // The presenter gets this activity as its view, which is how vSmsCaptcha is reached after
        // pSmsCaptcha.
        return new PhoneVerifyBindPresenterImpl(this);
    }

    @Override
    public void vSmsCaptcha(String phone, String data) {
        // The captcha data is not passed on. VerificationCodeActivity gets the phone, an empty
        // string and the unchanged type, so the next screen continues the same flow.
        VerificationCodeActivity.startThis(this, phone, "", type);
    }
}
