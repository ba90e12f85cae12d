/*
 * Lets the user enter an SMS code for a phone number, then moves to the next step of login,
 * password reset, phone binding, rebinding or account deletion according to the type extra.
 * startThis packs phone, prefilled code and type into the intent. initViews reads them, prefills
 * the first input of the VerificationView and starts the presenter's countdown. When the view
 * reports a valid code, the listener sends it to a presenter check chosen by type, and the
 * v-prefixed callbacks then navigate or call a further presenter step. Countdown seconds passed to
 * showCodeTime are posted to MyHandler, which updates the resend text held in the static
 * sendSmsTv.
 */
package com.zenbefen.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.VerificationCodeContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.VerificationCodePresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.ToastUtil;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.leefeng.libverify.VerificationView;

/**
 * Screen for entering an SMS code. The type extra decides what a valid code triggers and which
 * code type is used when resending.
 */
public class VerificationCodeActivity extends BaseMVPActivity<VerificationCodePresenterImpl> implements VerificationCodeContract.View {

    /**
     * These values of the type extra select both the check made on a valid code and the follow-up
     * in vCheckVerifyCode.
     */
    public static final int TYPE_LOGIN = 1001;//登录
    public static final int TYPE_FORGET = 1002;//忘记密码
    public static final int TYPE_VERIFY_BIND = 1003;
    public static final int TYPE_BIND = 1004;//绑定
    public static final int TYPE_CHANGE_CODE = 1005;//改绑
    public static final int TYPE_DELETE = 1006;//申请注销
    public static final int TYPE_REGISTER = 1007;//手机号注册
    public static final int TYPE_VERIFY_BIND_2 = 1008;

    @BindView(R.id.verificationView)
    public VerificationView verificationView;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;

    private String phoneStr = "";
    private String verCode = "";
    /**
     * Holds TYPE_LOGIN until initViews reads the extra. vRegisterCheckVerifyCode and vTokenSms
     * overwrite it again later.
     */
    private int type = TYPE_LOGIN;
    private MyHandler myHandler;
    /**
     * It is static so the static MyHandler can reach it without holding the activity. Each
     * instance overwrites it in initViews, and onDestroy clears it only while it still holds this
     * instance's view.
     */
    public static TextView sendSmsTv;

    @Override
    public VerificationCodePresenterImpl createPresenter() {
        return new VerificationCodePresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with CacheActivity, the same registry that vTokenSms and vUserLogout call
        // finishActivity on.
        CacheActivity.addActivity(this);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initBaseView();
        // It is assigned before the handler is created, so any countdown message handled later
        // finds the view set.
        sendSmsTv = findViewById(R.id.send_sms_tv);
        myHandler = new MyHandler(this);
        // getStringExtra returns null for an absent extra. startThis always puts phone and
        // verCode, with null replaced by an empty string, so starts made through it never yield
        // null here.
        phoneStr = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", TYPE_LOGIN);
        phoneTv.setText(phoneStr);
        verCode = getIntent().getStringExtra("verCode");

        verificationView.showSoftInput();
        ((EditText) verificationView.getChildAt(0)).setText(verCode);
        // Only a code reported as valid reaches the presenter. TYPE_LOGIN goes to the registration
        // check with isShow true, and every other listed type except TYPE_REGISTER goes to
        // pCheckVerifyCode.
        verificationView.setListener(new Function2<String, Boolean, Unit>() {
            @Override
            public Unit invoke(String text, Boolean valid) {
                if (valid) {
                    if (type == TYPE_LOGIN) {
                        presenter.pRegisterCheckVerifyCode(phoneStr, text, true);
                    } else if (type == TYPE_FORGET) {
                        presenter.pCheckVerifyCode(phoneStr, text);
                    } else if (type == TYPE_VERIFY_BIND) {
                        presenter.pCheckVerifyCode(phoneStr, text);
                    } else if (type == TYPE_BIND) {
                        presenter.pCheckVerifyCode(phoneStr, text);
                    } else if (type == TYPE_CHANGE_CODE) {
                        presenter.pCheckVerifyCode(phoneStr, text);
                    } else if (type == TYPE_DELETE) {
                        presenter.pCheckVerifyCode(phoneStr, text);
                    } else if (type == TYPE_REGISTER) {

                    } else if (type == TYPE_VERIFY_BIND_2) {
                        presenter.pCheckVerifyCode(phoneStr, text);
                    }
                }
                return null;
            }
        });
        // This comes last because showCodeTime forwards seconds to myHandler without a null check,
        // and the handler exists only from the line above onwards.
        presenter.startCount();
    }

    public static void startThis(Context context, String phone, String verCode, int type) {
        // The component needs only a package, so the application context serves for building the
        // intent, while the start itself goes through the caller's context.
        Intent intent = new Intent(context.getApplicationContext(), VerificationCodeActivity.class);
        // Nulls become empty strings, so initViews never reads a null phone or prefilled code.
        if (phone == null) phone = "";
        if (verCode == null) verCode = "";
        intent.putExtra("phone", phone);
        intent.putExtra("verCode", verCode);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.send_sms_tv})
    public void onClick(View view) {
        // When AntiShake.check reports true for this id, the click is dropped. This check comes on
        // top of the debouncing in the generated binding.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.send_sms_tv) {
            // The same code type as the first send of each flow. It defaults to VER_CODE_TYPE_LOGIN
            // for TYPE_LOGIN and any unlisted type. REGISTER gives VER_CODE_TYPE_REGISTER, FORGET
            // gives VER_CODE_TYPE_FORGET, BIND, CHANGE_CODE, DELETE and VERIFY_BIND give
            // VER_CODE_TYPE_VERIFY_CHANGE_CELL, and VERIFY_BIND_2 gives VER_CODE_TYPE_CHANGE_CELL.
            int codeType = KeyWordsHelper.VER_CODE_TYPE_LOGIN;
            if (type == TYPE_BIND) {
                codeType = KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL;
            } else if (type == TYPE_CHANGE_CODE) {
                codeType = KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL;
            } else if (type == TYPE_DELETE) {
                codeType = KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL;
            } else if (type == TYPE_FORGET) {
                codeType = KeyWordsHelper.VER_CODE_TYPE_FORGET;
            } else if (type == TYPE_REGISTER) {
                codeType = KeyWordsHelper.VER_CODE_TYPE_REGISTER;
            } else if (type == TYPE_VERIFY_BIND) {
                codeType = KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL;
            }  else if (type == TYPE_VERIFY_BIND_2) {
                codeType = KeyWordsHelper.VER_CODE_TYPE_CHANGE_CELL;
            }
            // The resend uses the same phone that was shown and the code type picked above.
            presenter.pSmsCaptcha(this, phoneStr, codeType);
        }
    }

    @Override
    public void showCodeTime(int second) {
        // The remaining seconds travel in the message's what field, so no object is needed. The
        // handler was created in initViews, so the message is handled on that thread's looper.
        myHandler.sendEmptyMessage(second);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
        // Removing the queued countdown messages keeps any of them from reaching MyHandler after
        // the screen is gone.
        if (myHandler != null) myHandler.removeCallbacksAndMessages(null);
        // A newer VerificationCodeActivity may already have replaced the static view in its own
        // initViews, so it is cleared only if it is still this instance's view.
        if (sendSmsTv == findViewById(R.id.send_sms_tv)) sendSmsTv = null;
    }

    /**
     * 验证验证码
     */
    @Override
    public void vCheckVerifyCode(String message, String result, boolean status) {
        // A failed check only shows a toast and leaves the screen open for another attempt.
        if (!status) {
            showCenterToast(getString(R.string.string_ver_code_false));
            return;
        }
        // Closes any open PhoneVerifyBindActivity and opens a new one with TYPE_BIND, so the flow
        // continues in bind mode.
        if (type == TYPE_VERIFY_BIND) {
            CacheActivity.finishSingleActivityByClass(PhoneVerifyBindActivity.class);
            PhoneVerifyBindActivity.startThis(this, TYPE_BIND);
            finish();
        } else if (type == TYPE_BIND || type == TYPE_VERIFY_BIND_2) {
            // Both bind types finish through pBindUsername instead of navigating from here.
            presenter.pBindUsername(phoneStr);
        } else if (type == TYPE_CHANGE_CODE) {
            // The next screen starts before the earlier phone screens are closed and this one
            // finishes.
            NewCodeActivity.startThis(this, phoneStr, NewCodeActivity.TYPE_EDIT);
            CacheActivity.finishSingleActivityByClass(PhoneConfirmActivity.class);
            CacheActivity.finishSingleActivityByClass(PhoneVerifyBindActivity.class);
            finish();
        } else if (type == TYPE_FORGET) {
            NewCodeActivity.startThis(this, phoneStr, NewCodeActivity.TYPE_CHANGE);
            finish();
        } else if (type == TYPE_DELETE) {
            presenter.pUserLogout();
        }
    }

    /**
     * 绑定手机号
     */
    @Override
    public void vBindUsername() {
        // The stored user now has this phone, and SafetyActivity shows it (EVENT_REFRESH_SECURE).
        UserBean user = AppHelper.getUser();
        // This needs a stored user, because a null from AppHelper.getUser makes this line throw
        // NullPointerException.
        user.setUsername(phoneStr);
        AppHelper.putUser(user);
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_SECURE));
        NewCodeActivity.startThis(this, phoneStr, NewCodeActivity.TYPE_EDIT);
        finish();
    }

    /**
     * 验证登录时的验证码
     */
    @Override
    public void vRegisterCheckVerifyCode(String response, String verCode, String status, boolean isShow) {
        // When isShow is false the response is ignored. The code listener always passes true.
        if(isShow){
            try {
                // status is compared as text. For example, "true" leads to pTokenSms, "false" goes
                // to the first-login screen, and a null status throws NullPointerException, which
                // the catch turns into the verify-code error toast.
                if (status.equals("true")) {
                    presenter.pTokenSms(phoneStr, verCode);
                } else {
                    // If status is anything but "true", the code is forwarded to NewCodeActivity
                    // with TYPE_FIRST_LOGIN.
                    type = TYPE_REGISTER;
                    NewCodeActivity.startThis(this, phoneStr, verCode, NewCodeActivity.TYPE_FIRST_LOGIN);
                    finish();
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showNormal(this, getString(R.string.string_get_verify_code_err));
            }
        }
    }

    /**
     * 登录
     */
    @Override
    public void vTokenSms(UserBean userBean) {
        type = TYPE_LOGIN;

        // MainActivity is started only after CacheActivity.finishActivity returns, the same order
        // vUserLogout follows with the login screen.
        CacheActivity.finishActivity();
        MainActivity.startThis(this);
    }

    /**
     * 注销
     */
    @Override
    public void vUserLogout(String message) {
        showCenterToast(message);
        CacheActivity.finishActivity();
        VerificationLoginActivity.startThis(this);
    }

    @Override
    public void onLoadingStrongBack() {
        super.onLoadingStrongBack();
        // After the base class's handling, this screen also finishes.
        finish();
    }

    @Override
    public void vSmsCaptcha(String phone, String data) {

    }


    @Override
    public void onRetry() {

    }

    @Override
    public void fCheckVerifyCode(String errorString) {

    }

    @Override
    public void fBindUsername() {
        // A failed bind closes the screen instead of letting the user try another code.
        finish();
    }

    @Override
    public void fRegisterCheckVerifyCode(String errorString) {

    }

    @Override
    public void fTokenSms() {

    }


    /**
     * It is static and keeps the activity only through a WeakReference, so queued messages do not
     * keep it reachable. It writes to the static sendSmsTv, not to a field of the activity.
     */
    public static class MyHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public MyHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the seconds from showCodeTime. For example, 42 shows the countdown
            // string formatted with 42 and keeps the view disabled, while 0 sets that text first
            // and then replaces it with the send label and enables the view again.
            int time = msg.what;
            sendSmsTv.setText(activityRef.get().getString(R.string.tips_mobile_send_countdown, time));
            sendSmsTv.setEnabled(false);
            if (time == 0) {
                sendSmsTv.setText(R.string.send_verification_code_text);
                sendSmsTv.setEnabled(true);
            }
        }
    }
}
