/*
 * Runs the account tasks a signed-in user reaches from Mine and settings: logout, push, cache,
 * password change, phone rebinding, binding a phone after a tab login, the wechat_btn switch,
 * deletion, an ended session and a refused password. settings() and safety() start the app anew
 * and tap through, so each call yields a fresh screen. confirmByCode() sends a code and types the
 * one the server logged for the given phone. setPassword(String) finishes the password screen and
 * waits for the password login it leads to. Results are checked on screen and again through
 * backend calls read by their envelope code.
 */
package com.zenbefen.app6857ug38pd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenbefen.app.ui.activity.CodeLoginActivity;
import com.zenbefen.app.ui.activity.DeleteAccountActivity;
import com.zenbefen.app.ui.activity.NewCodeActivity;
import com.zenbefen.app.ui.activity.PhoneConfirmActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.SafetyActivity;
import com.zenbefen.app.ui.activity.SettingsActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.widget.wechatSwitchBtn.switchview.WeChatSwitchBtn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class AccountJobsTest extends AccountTestBase {
    /**
     * PHONE is signed in; NEW_PHONE is the number a rebind moves to.
     */
    private static final String PHONE = "13800000021";
    private static final String NEW_PHONE = "13800000022";

    /** Settings as a signed-in user opens it: Mine tab, then the settings icon. */
    private static SettingsActivity settings() {
        // Starting the app on every call lets a test open settings a second time and see what was
        // stored.
        Activity main = startApp();
        click(main, R.id.mine_tv);
        click(main, R.id.settings_iv);
        return next(SettingsActivity.class);
    }

    private static SafetyActivity safety() {
        SettingsActivity settings = settings();
        click(settings, R.id.safety_ll);
        return next(SafetyActivity.class);
    }

    /** Sends the SMS code from the confirm screen and types it into the code screen that opens. */
    private void confirmByCode(Activity confirm, int button, String phone) {
        // The phone passed may differ from the signed-in one, as NEW_PHONE does, so the code is
        // looked up for that phone.
        click(confirm, button);
        enterCode(next(VerificationCodeActivity.class), server.lastSmsCode(phone));
    }

    /** Sets the password on the screen that opens, and returns at the password login it leads to. */
    private static void setPassword(String password) {
        setPassword(next(NewCodeActivity.class), password);
        // Only flows that end at the password login use this overload.
        next(CodeLoginActivity.class);
    }

    @Test
    public void logOut() throws Exception {
        signIn(PHONE);
        // The token is kept so it can be put back after logout and sent to the server once more.
        String token = AppHelper.getToken();
        SettingsActivity settings = settings();
        click(settings, R.id.logout_tv);
        click(withText(dialog(settings, HintDialog.class), str(R.string.string_logout)));
        next(VerificationLoginActivity.class);
        // The test waits for the stored token to empty rather than checking it once.
        waitFor("the session to end", () -> AppHelper.getToken().isEmpty());
        AppHelper.putToken(token);
        // With the old token restored the user-info call must answer 401, showing the server ended
        // the session as well as the app.
        assertEquals(401, codeOf(api().memberUserInfo()));
    }

    @Test
    public void togglePushIsKept() throws Exception {
        signIn(PHONE);
        WeChatSwitchBtn push = settings().findViewById(R.id.safety_btn);
        // The push switch starts on, and one touch turns it off.
        assertTrue(push.getSwitchState());
        touch(push);
        waitFor("the switch to turn off", () -> !push.getSwitchState());
        // The stored user's push flag follows the switch, and a newly opened settings screen shows
        // it off.
        assertFalse(AppHelper.getUser().isPush());
        WeChatSwitchBtn again = settings().findViewById(R.id.safety_btn);
        assertFalse(again.getSwitchState());
    }

    @Test
    public void clearCache() throws Exception {
        signIn(PHONE);
        SettingsActivity settings = settings();
        File cached = new File(settings.getCacheDir(), "page.html");
        // 4096 zero bytes in the cache folder give the clear something to remove; afterwards the
        // label shows string_k with 0.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        click(settings, R.id.clear_ll);
        assertFalse(cached.exists());
        assertEquals(str(R.string.string_k, 0), ((TextView) settings.findViewById(R.id.clear_tv)).getText().toString());
    }

    @Test
    public void changePassword() throws Exception {
        signIn(PHONE);
        click(safety(), R.id.change_code_ll);
        confirmByCode(next(PhoneConfirmActivity.class), R.id.change_tv, PHONE);
        setPassword("secret3");
        assertEquals(str(R.string.string_change_succeed), toast());
        // A 200 envelope code on logging in with the new password shows the server stored it.
        assertEquals(200, codeOf(api().passwordLogin(PHONE, "secret3", "password", "server")));
    }

    @Test
    public void changeBoundPhone() throws Exception {
        signIn(PHONE);
        click(safety(), R.id.phone_ll);
        click(next(PhoneConfirmActivity.class), R.id.change_tv);
        // The first code confirms the bound PHONE; the bind screen then opens again for the new
        // number.
        confirmByCode(next(PhoneVerifyBindActivity.class), R.id.ver_code_get_tv, PHONE);
        Activity bind = next(PhoneVerifyBindActivity.class);
        type(bind, R.id.phone_edt, NEW_PHONE);
        confirmByCode(bind, R.id.ver_code_get_tv, NEW_PHONE);
        setPassword("secret4");
        assertEquals(200, codeOf(api().passwordLogin(NEW_PHONE, "secret4", "password", "server")));
    }

    @Test
    public void bindPhoneFromTheSafetyPrompt() throws Exception {
        Activity hub = loginHub();
        click(hub, R.id.assignment_ll);
        // Logs in through the qq_login_tab_tv tab with the agreement ticked, giving an account
        // with no bound phone.
        click(hub, R.id.qq_login_tab_tv);
        next(com.zenbefen.app6857ug38pd.MainActivity.class);
        SafetyActivity safety = safety();
        click(safety, R.id.change_code_ll);
        // With no phone bound, the password row shows a HintDialog whose string_go_bind button
        // opens phone binding.
        click(withText(dialog(safety, HintDialog.class), str(R.string.string_go_bind)));
        Activity bind = next(PhoneVerifyBindActivity.class);
        type(bind, R.id.phone_edt, PHONE);
        confirmByCode(bind, R.id.ver_code_get_tv, PHONE);
        setPassword("secret5");
        assertEquals(200, codeOf(api().passwordLogin(PHONE, "secret5", "password", "server")));
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        signIn(PHONE);
        SafetyActivity safety = safety();
        WeChatSwitchBtn weChat = safety.findViewById(R.id.wechat_btn);
        touch(weChat);
        waitFor("WeChat to be bound", weChat::getSwitchState);
        // Once bound, the wx_name_tv label contains "weixin_".
        assertTrue(((TextView) safety.findViewById(R.id.wx_name_tv)).getText().toString().contains("weixin_"));
        touch(weChat);
        // Turning the switch off asks first; only after string_unbind is tapped does it go off and
        // the stored id empty.
        click(withText(dialog(safety, HintDialog.class), str(R.string.string_unbind)));
        waitFor("WeChat to be unbound", () -> !weChat.getSwitchState());
        assertTrue(AppHelper.getUser().getWxId().isEmpty());
    }

    @Test
    public void deleteAccount() throws Exception {
        // Registered with a password first, so the final 400 shows that a login which worked
        // before now fails.
        registerWithPassword(PHONE, "secret1");
        signIn(PHONE);
        click(safety(), R.id.delete_tv);
        click(next(DeleteAccountActivity.class), R.id.continue_tv);
        confirmByCode(next(PhoneConfirmActivity.class), R.id.change_tv, PHONE);
        next(VerificationLoginActivity.class);
        assertEquals("account deleted", toast());
        assertEquals(400, codeOf(api().passwordLogin(PHONE, "secret1", "password", "server")));
    }

    @Test
    public void expiredSessionLeadsToLogin() throws Exception {
        signIn(PHONE);
        // Logging out through the API ends the server session while the app keeps its stored
        // token, so the next start carries an ended session.
        api().logout().blockingFirst().close();
        Activity main = startApp();
        next(VerificationLoginActivity.class);
        // The main screen hands over to login and finishes.
        waitFor("the main screen to close", main::isFinishing);
        assertEquals(str(R.string.string_login_toast), toast());
    }

    @Test
    public void passwordRefusedByServerIsNotReportedAsChanged() throws Exception {
        signIn(PHONE);
        // Opens the password screen directly in TYPE_EDIT mode for PHONE, skipping the SMS step of
        // the normal path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCodeActivity.class)
                .putExtra("phone", PHONE).putExtra("type", NewCodeActivity.TYPE_EDIT);
        Activity newCode = start(NewCodeActivity.class, intent);
        setPassword(newCode, "secret6");
        waitFor("the answer", () -> str(R.string.string_set_password_failed).equals(toast()));
        // On the refusal the screen stays open with the failure toast, and the password is
        // unchanged, so logging in with it answers 400.
        assertFalse(newCode.isFinishing());
        assertEquals(400, codeOf(api().passwordLogin(PHONE, "secret6", "password", "server")));
    }
}
