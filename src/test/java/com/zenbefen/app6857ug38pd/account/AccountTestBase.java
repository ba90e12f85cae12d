package com.zenbefen.app6857ug38pd.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.ResponseBody;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.elnoto.lib_commom.apis.BaseApiService;
import com.elnoto.lib_commom.net.NetManager;
import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.support.AppTestBase;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import me.leefeng.libverify.VerificationView;

/**
 * Steps of the sign-in and account screens, as a user takes them from the program's start.
 */
abstract class AccountTestBase extends AppTestBase {
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Closes the screens of the test, as leaving the app does (their countdowns and requests stop). */
    @After
    public void closeScreens() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).get().isDestroyed()) {
                launched.get(i).pause().stop().destroy();
            }
        }
        launched.clear();
        idle();
    }

    /** The program's start: the splash screen, then MainActivity. */
    protected static Activity startApp() {
        AppHelper.putIsFirstGuide();
        launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return next(MainActivity.class);
    }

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

    /**
     * Runs an activity's life as Android does: one that finishes itself in onCreate goes straight
     * to onDestroy, never shown.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        launched.add(controller);
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible();
        }
        idle();
        return controller.get();
    }

    /** Waits until the app starts an activity of the class, and launches it (other starts are passed over). */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return launch(type, found[0]);
    }

    protected static BaseApiService api() {
        return NetManager.getInstance().getBaseApiService();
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

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Types the SMS code into the code screen's digit boxes. */
    protected static void enterCode(Activity codeScreen, String code) {
        VerificationView view = codeScreen.findViewById(R.id.verificationView);
        ((EditText) view.getChildAt(0)).setText(code);
        idle();
    }

    /** A finger press and release on the view (the switches act on the press). */
    protected static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    protected static DialogFragment dialog(Activity activity, Class<? extends DialogFragment> type) {
        return (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Clicks the view of a dialog that shows the given text. */
    protected static void clickText(DialogFragment dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no '" + text + "' in " + dialog.getClass().getSimpleName());
    }

    /** Text of the last toast, plain or with its own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.toast_message);
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
