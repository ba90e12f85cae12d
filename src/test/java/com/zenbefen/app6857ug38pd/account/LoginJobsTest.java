package com.zenbefen.app6857ug38pd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zenbefen.app.ui.activity.CodeLoginActivity;
import com.zenbefen.app.ui.activity.NewCodeActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.ui.dialog.AssignmentDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginJobsTest extends AccountTestBase {
    private static final String PHONE = "13800000011";

    @Test
    public void firstRunAgreementAccepted() {
        Activity login = startApp();
        AssignmentDialog dialog = (AssignmentDialog) dialog(login, AssignmentDialog.class);
        clickText(dialog, "同意");
        assertEquals(1, AppHelper.getIsFirstRun());
    }

    /** The SMS code screen of the login hub, for the phone, with the agreement ticked. */
    private Activity askCode(String phone) {
        Activity hub = loginHub();
        type(hub, R.id.phone_edt, phone);
        click(hub, R.id.assignment_ll);
        click(hub, R.id.verification_code_tv);
        return next(VerificationCodeActivity.class);
    }

    @Test
    public void smsCodeLogsInARegisteredNumber() throws Exception {
        signIn(PHONE);
        AppHelper.removeAll();
        Activity code = askCode(PHONE);
        enterCode(code, server.lastSmsCode(PHONE));
        next(MainActivity.class);
        assertEquals(PHONE, AppHelper.getUser().getUsername());
        assertFalse(AppHelper.getToken().isEmpty());
    }

    @Test
    public void newNumberRegistersBySettingAPassword() throws Exception {
        Activity code = askCode(PHONE);
        enterCode(code, server.lastSmsCode(PHONE));
        Activity newCode = next(NewCodeActivity.class);
        type(newCode, R.id.code_edt, "secret1");
        type(newCode, R.id.repeat_code_edt, "secret1");
        click(newCode, R.id.certain_tv);
        next(MainActivity.class);
        assertEquals(PHONE, AppHelper.getUser().getUsername());
        assertEquals(200, codeOf(api().passwordLogin(PHONE, "secret1", "password", "server")));
    }

    @Test
    public void wrongSmsCodeStaysOnTheCodeScreen() {
        Activity code = askCode(PHONE);
        String right = server.lastSmsCode(PHONE);
        enterCode(code, right.equals("000000") ? "111111" : "000000");
        waitFor("the error", () -> toast() != null && toast().contains("wrong"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(code.isFinishing());
        assertTrue(AppHelper.getToken().isEmpty());
    }

    @Test
    public void passwordLogin() throws Exception {
        registerWithPassword(PHONE, "secret1");
        Activity hub = loginHub();
        click(hub, R.id.code_login_tv);
        Activity login = next(CodeLoginActivity.class);
        type(login, R.id.phone_edt, PHONE);
        type(login, R.id.code_edt, "secret1");
        click(login, R.id.assignment_ll);
        click(login, R.id.code_login_tv);
        next(MainActivity.class);
        assertEquals(PHONE, AppHelper.getUser().getUsername());
    }
}
