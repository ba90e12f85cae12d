package com.zenbefen.app6857ug38pd.account;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import okhttp3.ResponseBody;

import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.support.AppTestBase;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * Steps of the sign-in and account screens, as a user takes them from the program's start.
 */
abstract class AccountTestBase extends AppTestBase {

    /** The login screen that MainActivity sends a user without a session to. */
    protected static Activity loginScreen() {
        startApp();
        return next(VerificationLoginActivity.class);
    }

    /** The login hub of a user who accepted the agreement on an earlier run. */
    protected static Activity loginHub() {
        AppHelper.putIsFirstRun();
        return loginScreen();
    }

    /** The envelope code of a call to the backend. */
    protected static int codeOf(Observable<ResponseBody> call) throws Exception {
        return new JSONObject(call.blockingFirst().string()).getInt("code");
    }

    /** An account with a password, made through the app's API (SMS check, then set password). */
    protected void registerWithPassword(String phone, String password) throws Exception {
        api().smsCaptcha(phone, 0).blockingFirst().close();
        api().registerCheckVerifyCode(phone, server.lastSmsCode(phone)).blockingFirst().close();
        api().setPassword(phone, password, password).blockingFirst().close();
    }

    /** Types the new password twice on the password screen and confirms it. */
    protected static void setPassword(Activity newCode, String password) {
        type(newCode, R.id.code_edt, password);
        type(newCode, R.id.repeat_code_edt, password);
        click(newCode, R.id.certain_tv);
    }

    /** A finger press and release on the view (the switches act on the press). */
    protected static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }
}
