/*
 * Drives a phone-and-code login screen. On setup it asks the presenter to log out when a token is
 * stored, calls AppHelper.removeAll, masks the code field and restores the saved agreement
 * checkbox. Two text watchers keep phoneRight and codeRight current, so the login button is
 * enabled only when both hold. onClick routes every bound view: login validates input and calls
 * presenter.pLogin, and the WeChat and QQ tabs run a third-party login through UMSharePlatform
 * whose result goes to presenter.pThirdSms. The presenter answers through vLogin or vThirdSms,
 * which open MainActivity and call CacheActivity.finishActivity.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CodeLoginContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CodeLoginPresenterImpl;
import com.zenbefen.app6857ug38pd.umengauth.third.UMSharePlatform;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.util.input.SpaceWatcherUtils;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.util.ValidateUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class CodeLoginActivity extends BaseMVPActivity<CodeLoginPresenterImpl> implements CodeLoginContract.View {

    @BindView(R.id.visibility_rl)
    public RelativeLayout visibilityRl;
    @BindView(R.id.visibility_iv)
    public ImageView visibilityIv;
    @BindView(R.id.phone_edt)
    public EditText phoneEdt;
    @BindView(R.id.code_edt)
    public EditText codeEdt;
    @BindView(R.id.assignment_ll)
    public LinearLayout assignmentLl;
    @BindView(R.id.check_iv)
    public ImageView checkIv;
    @BindView(R.id.default_phone_login_tab_tv)
    public TextView defaultPhoneLoginTabTv;
    @BindView(R.id.code_login_tab_tv)
    public TextView codeLoginTabTv;
    @BindView(R.id.code_login_tv)
    public TextView codeLoginTv;

    /**
     * Set by the phone watcher from ValidateUtil.Mobile, and read together with codeRight to
     * enable the login button.
     */
    private boolean phoneRight = false;
    /**
     * True when the code field holds at least 6 characters; for example, 5 characters leave it
     * false and keep the button disabled.
     */
    private boolean codeRight = false;

    @Override
    public CodeLoginPresenterImpl createPresenter() {
        return new CodeLoginPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
    }

    /**
     * The Intent is built with the application context, but the start call still goes through the
     * caller's context.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), CodeLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // A stored token means a session is already open, so the presenter is asked to log it out
        // before this screen is used.
        if (!AppHelper.getToken().isEmpty()) {
            presenter.pLogout();
        }
        initCommonView();

        AppHelper.removeAll();
        setDoubleFinishCheck(true);

        // The code field starts masked, which matches the unselected state of visibilityRl that
        // the toggle in onClick flips.
        codeEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());


        setWatcher();

        codeLoginTabTv.setVisibility(View.GONE);

        // Restores the stored agreement choice; setAgreement also writes the value back, so the
        // stored value stays the same here.
        setAgreement(AppHelper.getAgreementChecked());


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with CacheActivity, the counterpart of the
        // CacheActivity.finishActivity calls in vLogin and vThirdSms.
        CacheActivity.addActivity(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to the UMeng SDK so third-party login can complete
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every id here must also be wired in CodeLoginActivity_ViewBinding; each case below is chosen
     * by the clicked view's id.
     */
    @OnClick({R.id.visibility_rl, R.id.assignment_ll, R.id.default_phone_login_tab_tv, R.id.code_login_tv, R.id.assignment_tv, R.id.permission_tv, R.id.verification_login_tv, R.id.forget_tv, R.id.wechat_login_tab_tv, R.id.qq_login_tab_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.visibility_rl:
                // The selected state of visibilityRl decides visibility: selected shows the code,
                // and unselected masks it.
                visibilityRl.setSelected(!visibilityRl.isSelected());
                visibilityIv.setImageResource(visibilityRl.isSelected() ? R.mipmap.ic_visible : R.mipmap.ic_invisible);
                codeEdt.setTransformationMethod(visibilityRl.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Places the cursor after the last character, for example at 6 for a 6-character
                // code; this step is skipped when the field is empty.
                if (!codeEdt.getText().toString().isEmpty()) {

                    codeEdt.setSelection(codeEdt.getText().toString().length());
                }
                break;
            case R.id.assignment_ll:
                setAgreement(!assignmentLl.isSelected());
                break;
            case R.id.default_phone_login_tab_tv:

                startDefaultLogin();

                break;
            case R.id.code_login_tv:
                // When AntiShake.check rejects the tap as a repeat, the click is dropped without
                // validating.
                if (AntiShake.check(view.getId())) {
                    break;
                }
                String phone = phoneEdt.getText().toString();
                String code = codeEdt.getText().toString();

                // Checks run in a fixed order, and the first failure shows its toast and returns:
                // empty phone, invalid phone, empty code, code under 6 characters, then an
                // unchecked agreement.
                if (phone.isEmpty()) {
                    showCenterToast(getString(R.string.string_phone_input_hint));
                    return;
                }

                if (!ValidateUtil.Mobile(phone)) {
                    showCenterToast(getString(R.string.string_correct_phone_hint));
                    return;
                }


                if (code.isEmpty()) {
                    showCenterToast(getString(R.string.string_password_input_hint));
                    return;
                }

                // Repeats the watcher's 6-character minimum, so this path does not rely on the
                // button's enabled state.
                if (code.length() < 6) {
                    showCenterToast(getString(R.string.string_password_check_length));
                    return;
                }

                if (!assignmentLl.isSelected()) {
                    showCenterToast(getString(R.string.string_assignment_hint));
                    return;
                }

                // The presenter's success reply arrives in vLogin.
                presenter.pLogin(this, phone, code);
                break;
            case R.id.assignment_tv:

                if (AntiShake.check(view.getId())) {
                    break;
                }
                WebActivity.startThis(this,null, "https://app.example/#/Agreement",null);
                break;
            case R.id.permission_tv:

                if (AntiShake.check(view.getId())) {
                    break;
                }
                WebActivity.startThis(this,null, "https://app.example/#/PrivacyPolicy",null);
                break;
            // Finishes this screen after starting VerificationLoginActivity, so only the new
            // screen stays open from this path.
            case R.id.verification_login_tv:
                VerificationLoginActivity.startThis(this, false);
                finish();
                break;

            case R.id.forget_tv:
                PhoneVerifyBindActivity.startThis(this, VerificationCodeActivity.TYPE_FORGET);
                break;
            case R.id.wechat_login_tab_tv:
                // Third-party login also requires the agreement to be checked before the SDK is
                // called.
                if (!assignmentLl.isSelected()) {
                    showCenterToast(getString(R.string.string_assignment_hint));
                    return;
                }
                // The prefix is joined to the platform's openid in thirdLogin; for example, WX@
                // plus abc gives WX@abc.
                thirdLogin(SHARE_MEDIA.WEIXIN, "WX@");
                break;
            case R.id.qq_login_tab_tv:
                if (!assignmentLl.isSelected()) {
                    showCenterToast(getString(R.string.string_assignment_hint));
                    return;
                }
                thirdLogin(SHARE_MEDIA.QQ, "QQ@");
                break;
        }
    }


    /**
     * Keeps three things in step: the row's selected state that the login checks read, the
     * checkbox icon, and the stored flag that initViews reuses.
     */
    private void setAgreement(boolean isCheck) {
        assignmentLl.setSelected(isCheck);
        checkIv.setImageResource(isCheck ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
        AppHelper.putAgreementChecked(isCheck);
    }

    /**
     * Starts the SDK login for the given platform. On success it shows loading, builds an id from
     * keyHead and the returned openid, and passes that id with the icon URL and name to
     * presenter.pThirdSms.
     */
    private void thirdLogin(SHARE_MEDIA platform, String keyHead) {
        UMSharePlatform.loginThirdParty(this, platform, new UMSharePlatform.LoginSuccessCallback() {
            @Override
            public void getLoginData(Map<String, String> loginUserInfoMap) {
                showLoading(true, 0, false, false, "");
                String id = loginUserInfoMap.get("openid");
                String headUrl = loginUserInfoMap.get("iconurl");
                String name = loginUserInfoMap.get("name");
                presenter.pThirdSms(keyHead + id, headUrl, name);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Shows the throwable's message as a toast; the start and cancel callbacks do
                // nothing.
                showCenterToast(throwable.getMessage());
            }
        });
    }

    private void setWatcher() {
        // SpaceWatcherUtils runs first through super.onTextChanged, and then the code check
        // updates codeRight and the button.
        codeEdt.addTextChangedListener(new SpaceWatcherUtils(codeEdt) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                String code = s.toString();
                // For example, typing the sixth character sets codeRight to true, and the button
                // enables if phoneRight is already true.
                codeRight = !code.isEmpty() && code.length() >= 6;
                codeLoginTv.setEnabled(phoneRight && codeRight);
            }
        });

        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                // Revalidates the whole text on every change, so deleting one digit from a valid
                // number can clear phoneRight and disable the button.
                phoneRight = ValidateUtil.Mobile(phone);
                codeLoginTv.setEnabled(phoneRight && codeRight);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void vLogin(UserBean bean) {
        // Opens the main screen and then calls CacheActivity.finishActivity, the counterpart of
        // the addActivity call in onCreate.
        MainActivity.startThis(this);
        CacheActivity.finishActivity();

    }

    @Override
    public void vThirdSms(UserBean bean) {
        // Unlike vLogin, this path stores the returned user and its access token through AppHelper
        // before navigating.
        AppHelper.putUser(bean);
        AppHelper.putToken(bean.getAccess_token());

        // mPhoneNumberAuthHelper and mUIConfig come from the base class; when the helper exists,
        // its login page is quit and the UI config is released before moving on.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }

        if (mPhoneNumberAuthHelper != null) {
            mUIConfig.release();
        }

        MainActivity.startThis(this);
        CacheActivity.finishActivity();
    }
}
