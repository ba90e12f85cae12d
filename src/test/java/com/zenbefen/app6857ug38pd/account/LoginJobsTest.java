/*
 * Covers the login hub's paths from the program's start: the first-run agreement dialog accepted
 * or declined, and SMS login for a known or a new number. It also covers a wrong code, the
 * ticked-agreement rule, password login and its length rule, the forgotten-password reset, tab
 * login, one-tap login on a faked SIM, and the agreement page. loginScreen() leaves the first-run
 * flag unset so the agreement dialog shows, while loginHub() sets it first. Results are read from
 * the stored user and token, from toasts, and from the server's SMS log and direct API logins.
 */
package com.zenbefen.app6857ug38pd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.zenbefen.app.ui.activity.CodeLoginActivity;
import com.zenbefen.app.ui.activity.NewCodeActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.ui.dialog.AssignmentDialog;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.security.Permission;
import java.util.ArrayList;

public class LoginJobsTest extends AccountTestBase {
    /**
     * The number used throughout, and by which the server's SMS log is read.
     */
    private static final String PHONE = "13800000011";

    @Test
    public void firstRunAgreementAccepted() {
        Activity login = loginScreen();
        click(withText(dialog(login, AssignmentDialog.class), "同意"));
        // Accepting sets the stored first-run flag to 1 and closes the dialog, so find returns
        // null.
        assertEquals(1, AppHelper.getIsFirstRun());
        assertNull(find(login, AssignmentDialog.class));
    }

    /** The SMS code screen of the login hub, for the phone, with the agreement ticked. */
    private Activity askCode(String phone) {
        // With the first-run flag set no agreement dialog covers the hub, and the agreement box is
        // ticked before the code is asked for.
        Activity hub = loginHub();
        type(hub, R.id.phone_edt, phone);
        click(hub, R.id.assignment_ll);
        click(hub, R.id.verification_code_tv);
        return next(VerificationCodeActivity.class);
    }

    @Test
    public void smsCodeLogsInARegisteredNumber() throws Exception {
        // signIn makes the number known to the server; removeAll then clears what the app stored,
        // so the app starts logged out.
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
        // With no earlier sign-in the number is new, so a correct code leads to the password
        // screen before the main screen.
        Activity code = askCode(PHONE);
        enterCode(code, server.lastSmsCode(PHONE));
        setPassword(next(NewCodeActivity.class), "secret1");
        next(MainActivity.class);
        assertEquals(PHONE, AppHelper.getUser().getUsername());
        assertEquals(200, codeOf(api().passwordLogin(PHONE, "secret1", "password", "server")));
    }

    @Test
    public void wrongSmsCodeStaysOnTheCodeScreen() {
        Activity code = askCode(PHONE);
        String right = server.lastSmsCode(PHONE);
        // Picks a code sure to differ from the logged one: "111111" if the right code is "000000",
        // otherwise "000000".
        enterCode(code, right.equals("000000") ? "111111" : "000000");
        waitFor("the error", () -> toast() != null && toast().contains("wrong"));
        // No screen was started and no token stored, so the user stays on the code screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(code.isFinishing());
        assertTrue(AppHelper.getToken().isEmpty());
    }

    @Test
    public void smsCodeNeedsTheAgreementTicked() {
        Activity hub = loginHub();
        type(hub, R.id.phone_edt, PHONE);
        // The agreement box is left unticked, so the hub shows the string_assignment_hint toast
        // and the server logs no SMS.
        click(hub, R.id.verification_code_tv);
        assertEquals(str(R.string.string_assignment_hint), toast());
        assertNull(server.lastSmsCode(PHONE));
    }

    @Test
    public void passwordLogin() throws Exception {
        registerWithPassword(PHONE, "secret1");
        Activity hub = loginHub();
        // code_login_tv opens the password login from the hub; on CodeLoginActivity the same id is
        // the login button.
        click(hub, R.id.code_login_tv);
        Activity login = next(CodeLoginActivity.class);
        type(login, R.id.phone_edt, PHONE);
        type(login, R.id.code_edt, "secret1");
        click(login, R.id.assignment_ll);
        click(login, R.id.code_login_tv);
        next(MainActivity.class);
        assertEquals(PHONE, AppHelper.getUser().getUsername());
    }

    @Test
    public void firstRunAgreementDeclinedEndsTheProgram() {
        Activity login = loginScreen();
        // -1 stays if checkExit is not reached, telling that apart from an exit with status 0.
        int[] exitStatus = {-1};
        // Declining calls System.exit(0): a security manager catches the call (Java 17 allows one).
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only exit is trapped and the previous manager can
        // be put back.
        SecurityManager trap = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        };
        try {
            System.setSecurityManager(trap);
        } catch (UnsupportedOperationException e) {
            // Where setSecurityManager throws UnsupportedOperationException the test is skipped
            // rather than failed.
            Assume.assumeNoException("this Java allows no security manager", e);
        }
        try {
            click(withText(dialog(login, AssignmentDialog.class), "不同意"));
        } catch (SecurityException expected) {
        } finally {
            // Restored in finally, so later tests run without the trap even if the click throws
            // something else.
            System.setSecurityManager(previous);
        }
        assertEquals(0, exitStatus[0]);
        assertEquals(0, AppHelper.getIsFirstRun());
    }

    @Test
    public void tooShortPasswordKeepsLoginOff() {
        Activity hub = loginHub();
        click(hub, R.id.code_login_tv);
        Activity login = next(CodeLoginActivity.class);
        type(login, R.id.phone_edt, PHONE);
        // Five characters leave the login button disabled and six enable it, so the minimum is
        // six.
        type(login, R.id.code_edt, "12345");
        assertFalse(login.findViewById(R.id.code_login_tv).isEnabled());
        type(login, R.id.code_edt, "123456");
        assertTrue(login.findViewById(R.id.code_login_tv).isEnabled());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        registerWithPassword(PHONE, "secret1");
        Activity hub = loginHub();
        click(hub, R.id.code_login_tv);
        Activity login = next(CodeLoginActivity.class);
        click(login, R.id.forget_tv);
        // The reset starts from forget_tv, verifies the number by SMS and sets a new password,
        // then returns to the password login.
        Activity verify = next(PhoneVerifyBindActivity.class);
        type(verify, R.id.phone_edt, PHONE);
        click(verify, R.id.ver_code_get_tv);
        Activity code = next(VerificationCodeActivity.class);
        enterCode(code, server.lastSmsCode(PHONE));
        setPassword(next(NewCodeActivity.class), "secret2");
        next(CodeLoginActivity.class);
        assertEquals(200, codeOf(api().passwordLogin(PHONE, "secret2", "password", "server")));
    }

    @Test
    public void weChatLogin() {
        Activity hub = loginHub();
        click(hub, R.id.assignment_ll);
        click(hub, R.id.wechat_login_tab_tv);
        next(MainActivity.class);
        // The tab login stores a user whose nickname starts with "weixin_" and whose wx id is
        // filled.
        assertTrue(AppHelper.getUser().getNickname().startsWith("weixin_"));
        assertFalse(AppHelper.getUser().getWxId().isEmpty());
    }

    @Test
    public void oneTapLogin() {
        // The SIM is made ready with PHONE as its line number; the one-tap page then opens as a
        // dialog over the hub and logs in as that number.
        ShadowTelephonyManager sim = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setLine1Number(PHONE);
        loginHub();
        ArrayList<View> button = new ArrayList<>();
        waitFor("the one-tap page", () -> ShadowDialog.getLatestDialog() != null);
        // The button is found by its text in the latest dialog's window; get(0) throws if no view
        // has that text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(button, "本机号码一键登录", View.FIND_VIEWS_WITH_TEXT);
        click(button.get(0));
        next(MainActivity.class);
        assertEquals(PHONE, AppHelper.getUser().getUsername());
    }

    @Test
    public void agreementPageOpens() {
        Activity hub = loginHub();
        click(hub, R.id.assignment_tv);
        // Tapping assignment_tv opens the agreement in WebActivity at the address asserted below.
        WebActivity web = next(WebActivity.class);
        assertEquals("https://controls.example/#/Agreement", web.mWebView.getUrl());
    }
}
