/*
 * Login entry screen. The agreement row's selected state is the one flag for whether the terms are
 * accepted. setAgreement keeps the row, its icon and the value stored in AppHelper in step, and
 * initViews restores the stored value at start. onClick routes the bound views by id, and most
 * branches drop the click when AntiShake.check returns true. The main login button also requires
 * the agreement to be selected before it opens NewCodeActivity with the entered phone number.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.DefaultLoginContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.DefaultLoginPresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.umeng.umverify.UMVerifyHelper;

public class DefaultLoginActivity extends BaseMVPActivity<DefaultLoginPresenterImpl>
        implements DefaultLoginContract.View {

    @BindView(R.id.phone_edt)
    public TextView phoneTv;
    @BindView(R.id.check_iv)
    public ImageView checkIv;
    @BindView(R.id.assignment_ll)
    public LinearLayout assignmentLl;
    private UMVerifyHelper mPhoneNumberAuthHelper;
    private boolean sdkAvailable = false;

    /**
     * Trimmed phone text, read at the moment the login button is tapped.
     */
    private String phoneStr = "";


    private static final String TAG = "DefaultLoginActivity";

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), DefaultLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_default_login;
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        AppHelper.removeAll();
        setDoubleFinishCheck(true);
        // Restores the stored agreement choice. Passing it back through setAgreement stores the
        // same value again, so nothing changes in storage.
        setAgreement(AppHelper.getAgreementChecked());
    }

    /**
     * Applies one agreement state everywhere: the row's selected flag (which onClick reads), the
     * check icon and the stored value. For example, tapping an unchecked row calls
     * setAgreement(true), which selects the row, shows ic_selected and stores true.
     */
    private void setAgreement(boolean checked) {
        assignmentLl.setSelected(checked);
        checkIv.setImageResource(checked ? R.mipmap.ic_selected : R.mipmap.ic_unselected);

        AppHelper.putAgreementChecked(checked);
    }


    @OnClick({R.id.assignment_ll, R.id.assignment_tv, R.id.code_login_tab_tv, R.id.default_Login_tv, R.id.permission_tv, R.id.qq_login_tab_tv, R.id.wechat_login_tab_tv})
    public void onClick(View v) {
        switch (v.getId()) {

            /**
             *  切换协议勾选状态
             */
            case R.id.assignment_ll:
                // Toggles from the row's current selected state. This branch has no AntiShake
                // check, so every click that reaches it flips the state.
                setAgreement(!assignmentLl.isSelected());
                break;

            /**
             *  用户协议
             */
            case R.id.assignment_tv:
                // A true result means the same id was clicked too recently, so the tap is ignored.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                WebActivity.startThis(DefaultLoginActivity.this, null, "https://app.example/#/Agreement", null);
                break;

            /**
             * 使用验证码登录
             */
            case R.id.code_login_tab_tv:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                CodeLoginActivity.startThis(DefaultLoginActivity.this);
                // Finishes this screen after starting the code-login screen, so pressing back does
                // not return here.
                finish();
                break;
            case R.id.default_Login_tv:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Gate on the agreement row. While the row is not selected, the user gets a
                // centered hint and no screen is opened.
                if (!assignmentLl.isSelected()) {
                    showCenterToast(getString(R.string.string_assignment_hint));
                    return;
                }
                AppHelper.putToken("test");
                phoneStr = phoneTv.getText().toString().trim();
                // Unlike the code-login branch, this branch leaves the screen open.
                NewCodeActivity.startThis(DefaultLoginActivity.this, phoneStr, NewCodeActivity.TYPE_FIRST_LOGIN);

                break;
            /**
             *  隐私政策
             */
            case R.id.permission_tv:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                WebActivity.startThis(DefaultLoginActivity.this, null, "https://app.example/#/PrivacyPolicy", null);
                break;

            /**
             * 使用QQ登录
             */
            case R.id.qq_login_tab_tv:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                break;
            case R.id.wechat_login_tab_tv:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(DefaultLoginActivity.this);
    }


    @Override
    public DefaultLoginPresenterImpl createPresenter() {
        return new DefaultLoginPresenterImpl(this);
    }

    @Override
    public void initData() {
    }


}
