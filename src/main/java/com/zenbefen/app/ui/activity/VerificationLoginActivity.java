/*
 * Runs the phone-number login screen. initViews first ends any stored session, either through
 * presenter.pLogout or by clearing AppHelper directly. It then restores the saved agreement choice
 * and either shows the first-run agreement dialog or initialises Umeng and, when needDefault
 * allows, starts the default login. Two login paths end in presenter callbacks. The code button
 * validates the phone and agreement and calls pSmsCaptcha, whose vSmsCaptcha opens the code-entry
 * screen. QQ or WeChat login goes through UMSharePlatform to pThirdSms, whose vThirdSms stores the
 * user and token and opens MainActivity. Agreement state lives in assignmentLl's selected flag,
 * which every login click checks.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.MainApplication;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.VerificationLoginContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.VerificationLoginPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.AssignmentDialog;
import com.zenbefen.app6857ug38pd.umengauth.third.UMSharePlatform;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.util.ValidateUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class VerificationLoginActivity extends BaseMVPActivity<VerificationLoginPresenterImpl> implements VerificationLoginContract.View {
    @BindView(R.id.phone_edt)
    public EditText phoneEdt;
    @BindView(R.id.assignment_ll)
    public LinearLayout assignmentLl;
    @BindView(R.id.check_iv)
    public ImageView checkIv;
    @BindView(R.id.default_phone_login_tab_tv)
    public TextView defaultPhoneLoginTabTv;
    @BindView(R.id.code_login_tab_tv)
    public TextView codeLoginTabTv;
    @BindView(R.id.verification_code_tv)
    public TextView verificationCodeTv;
    /**
     * Read from the "needDefault" intent extra in initViews, defaulting to true, and checked in
     * two places: after the first-run check and after the agreement dialog is accepted. Only the
     * two-argument startThis can set it to false.
     */
    private boolean needDefault = true;
    /**
     * Kept so that a repeated showAssignment dismisses the earlier dialog before creating a new
     * one, and so that onCertainClick can dismiss it.
     */
    private AssignmentDialog assignmentDialog;

    /**
     * Sends no "needDefault" extra, so the screen behaves as if needDefault were true.
     */
    public static void startThis(Context mContext) {
        mContext.startActivity(new Intent(mContext.getApplicationContext(), VerificationLoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_login;
    }

    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
        // The token is read before needDefault and before any clearing, so it reflects the session
        // that existed when the screen opened.
        String token = AppHelper.getToken();
        needDefault = getIntent().getBooleanExtra("needDefault", true);
        // With a token, logout goes through the presenter, and vLogout clears stored data once the
        // call returns. Without a token, nothing is left to log out, so local data is cleared at
        // once.
        if (!token.isEmpty()) {
            presenter.pLogout();
        } else {
            AppHelper.removeAll(); //清除被刷新登陆的信息
        }
        setDoubleFinishCheck(true);
        codeLoginTabTv.setVisibility(View.GONE);
        // Restores the last persisted checkbox state, so a choice made earlier survives leaving
        // and reopening this screen.
        setAgreement(AppHelper.getAgreementChecked());
        // Re-validates on every edit, so the code button is enabled only while the whole text
        // passes ValidateUtil.Mobile. Deleting one digit from a valid number disables it again.
        phoneEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                boolean mobile = ValidateUtil.Mobile(phone);
                verificationCodeTv.setEnabled(mobile);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A value of 0 means the agreement has not yet been accepted (onCertainClick calls
        // putIsFirstRun). Umeng initialisation and the default login are then postponed until the
        // user accepts the dialog.
        if (AppHelper.getIsFirstRun() == 0) {
            showAssignment();
        } else {
            MainApplication.initUmeng(MainApplication.getInstance());
            if (needDefault)
                startDefaultLogin();
        }
    }

    @OnClick({R.id.assignment_ll, R.id.default_phone_login_tab_tv, R.id.verification_code_tv, R.id.code_login_tv, R.id.qq_login_tab_tv, R.id.wechat_login_tab_tv, R.id.assignment_tv, R.id.permission_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.assignment_ll:
                // Toggles the current selection; setAgreement keeps the icon and the stored value
                // in step with it.
                boolean selected = assignmentLl.isSelected();
                setAgreement(!selected);
                break;
            case R.id.default_phone_login_tab_tv:
                // Sets the inherited needDefaultHintCheck flag before the manual start, so this
                // path differs from the automatic one in initViews.
                needDefaultHintCheck = true;
                startDefaultLogin();
                break;
            case R.id.verification_code_tv:
                // AntiShake.check returning true means this view id was clicked too recently, so
                // the click is ignored.
                if (AntiShake.check(view.getId())) return;
                String phone = phoneEdt.getText().toString();
                // Checks run in a fixed order (empty, then format, then agreement), and each shows
                // its toast and returns, so only the first failure is reported. For example, "123"
                // with the agreement unchecked shows only the correct-phone hint.
                if (phone.isEmpty()) {
                    showCenterToast(getString(R.string.string_phone_input_hint));
                    return;
                }
                boolean mobile = ValidateUtil.Mobile(phone);
                if (!mobile) {
                    showCenterToast(getString(R.string.string_correct_phone_hint));
                    return;
                }
                if (!assignmentLl.isSelected()) {
                    showCenterToast(getString(R.string.string_assignment_hint));
                    return;
                }
                presenter.pSmsCaptcha(this, phone, KeyWordsHelper.VER_CODE_TYPE_LOGIN);
                break;
            case R.id.code_login_tv:
                // Finishing here takes this screen off the back stack, so Back from
                // CodeLoginActivity does not return to it.
                CodeLoginActivity.startThis(this);
                finish();
                break;
            case R.id.qq_login_tab_tv:
                if (!assignmentLl.isSelected()) {
                    showCenterToast(getString(R.string.string_assignment_hint));
                    return;
                }
                // The prefix is joined to the openid to form the identifier sent to pThirdSms; an
                // openid of "abc" becomes "QQ@abc".
                thirdLogin(SHARE_MEDIA.QQ, "QQ@");

                break;
            case R.id.wechat_login_tab_tv:
                if (!assignmentLl.isSelected()) {
                    showCenterToast(getString(R.string.string_assignment_hint));
                    return;
                }
                // Same agreement gate as QQ, with a "WX@" prefix so WeChat ids stay distinct from
                // QQ ids.
                thirdLogin(SHARE_MEDIA.WEIXIN, "WX@");

                break;
            case R.id.assignment_tv:

                // Debounced so a quick double tap does not open the agreement page twice; the
                // privacy-policy case below works the same way.
                if (AntiShake.check(view.getId())) return;
                WebActivity.startThis(this, null, "https://controls.example/#/Agreement", null);

                break;
            case R.id.permission_tv:
                if (AntiShake.check(view.getId())) return;
                WebActivity.startThis(this, null, "https://controls.example/#/PrivacyPolicy", null);

                break;
            default:
                break;
        }
    }


    /**
     * 第三方登录
     *
     * @param share
     */
    private void thirdLogin(SHARE_MEDIA share, String type) {
        // The loading indicator is shown only inside the success callback. An error just shows a
        // toast with the throwable's message, and a cancel does nothing.
        UMSharePlatform.loginThirdParty(this, share, new UMSharePlatform.LoginSuccessCallback() {
            @Override
            public void getLoginData(Map<String, String> loginDataMap) {
                showLoading(true, 0.0F, false, false, "");
                String uid = loginDataMap.get("openid");
                String profileIconUrl = loginDataMap.get("iconurl");
                String profileName = loginDataMap.get("name");
                // The prefixed uid, avatar URL and name are sent to pThirdSms, and a successful
                // result arrives in vThirdSms.
                presenter.pThirdSms(type + uid, profileIconUrl, profileName);
            }

            @Override
            public void onError(Throwable throwable) {
                showCenterToast(throwable.getMessage());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in CacheActivity, whose finishActivity is called from vThirdSms after a
        // successful third-party login.
        CacheActivity.addActivity(this);
    }

    @Override
    public VerificationLoginPresenterImpl createPresenter() {
        return new VerificationLoginPresenterImpl(this);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void vLogout() {
        super.vLogout();
        if (!AppHelper.getToken().isEmpty()) {
            AppHelper.removeAll(); //清除被刷新登陆的信息

        }
    }

    @Override
    public void vSmsCaptcha(String phone, String data) {
        VerificationCodeActivity.startThis(this, phone, "", VerificationCodeActivity.TYPE_LOGIN);
    }

    /**
     * 设置协议 是否同意
     *
     * @param agreement
     */
    private void setAgreement(boolean agreement) {
        assignmentLl.setSelected(agreement);
        checkIv.setImageResource(agreement ? R.mipmap.ic_selected : R.mipmap.ic_unselected);
        AppHelper.putAgreementChecked(agreement);
    }

    private void showAssignment() {
        if (assignmentDialog != null) assignmentDialog.dismiss();
        assignmentDialog = new AssignmentDialog();
        assignmentDialog.setOnClickListener(new AssignmentDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                // Declining the agreement ends the whole process, so the app cannot be used
                // without accepting it.
                System.exit(0);
            }

            @Override
            public void onCertainClick() {
                // Acceptance initialises the SDK and records the first run so the dialog is not
                // shown again. Default login then starts only if needDefault is true.
                MainApplication.initUmeng(MainApplication.getInstance());
                AppHelper.putIsFirstRun();
                if (needDefault)
                    startDefaultLogin();
                assignmentDialog.dismiss();
            }

            @Override
            public void onFirstClick() {
                WebActivity.startThis(VerificationLoginActivity.this, null, "https://controls.example/#/Agreement", null);
            }

            @Override
            public void onSecondClick() {
                WebActivity.startThis(VerificationLoginActivity.this, null, "https://controls.example/#/PrivacyPolicy", null);

            }
        });
        assignmentDialog.showThis(getSupportFragmentManager(), AssignmentDialog.class.getSimpleName());
    }

    @Override
    public void vThirdSms(UserBean data) {
        AppHelper.putUser(data);
        AppHelper.putToken(data.getAccess_token());

        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }
        if (mPhoneNumberAuthHelper != null) {
            mUIConfig.release();
        }
        MainActivity.startThis(this);
        CacheActivity.finishActivity();
    }

    /**
     * The only entry point that can switch off the automatic default login, by passing needDefault
     * as false.
     */
    public static void startThis(Context mContext, boolean needDefault) {
        Intent intent = new Intent(mContext.getApplicationContext(), VerificationLoginActivity.class);
        intent.putExtra("needDefault", needDefault);
        mContext.startActivity(intent);
    }
}
