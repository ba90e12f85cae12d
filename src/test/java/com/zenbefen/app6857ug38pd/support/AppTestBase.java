package com.zenbefen.app6857ug38pd.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnoto.lib_commom.apis.BaseApiService;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.ui.fragment.MineFragment;
import com.zenbefen.app6857ug38pd.util.PermissionContract;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;
import me.leefeng.libverify.VerificationView;
import stubserver.StubServer;

/**
 * Starts the backend stand-in for each test and points the app at it through the app's own API
 * setting (NetManager's stored URLs), as ApiSetActivity does. Activities are launched and closed as
 * the host does: a small back stack, where the one below pauses and stops and comes back on top
 * when the top one finishes; one that finishes in onCreate goes no further; finished ones are
 * destroyed whenever the main looper idles, and a test's screens are closed after it. Then the
 * steps the screen tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start();
        pointAppAt(server.getBaseUrl());
        // The user allowed storage earlier: the main screen's version check asks for it first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionContract.PHOTO);
    }

    /**
     * Closes the test's screens, then stops the server. RxBus is one object for the whole run: a
     * new bus keeps a subscription that outlived its screen from hearing the next test's events.
     */
    @After
    public void stopServer() throws Exception {
        try {
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (!stack.get(k).get().isDestroyed()) {
                    stack.get(k).get().finish();
                }
            }
            idle();
        } finally {
            stack.clear();
            stopped.clear();
            server.stop();
            Field instance = RxBus.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static void pointAppAt(String url) {
        for (String key : new String[]{NetManager.KEY_RES, NetManager.KEY_URL0, NetManager.KEY_URL1, NetManager.KEY_URL2}) {
            NetManager.putUrl(key, url);
        }
        NetManager.getInstance().applyUrls();
    }

    protected static BaseApiService api() {
        return NetManager.getInstance().getBaseApiService();
    }

    /** Signs the phone in through the app's own API (SMS code, then token) and stores the user as the app does. */
    protected UserBean signIn(String phone) throws Exception {
        api().smsCaptcha(phone, 0).blockingFirst().close();
        String body = api().tokenSms("SMS@" + phone, server.lastSmsCode(phone), "social", "server").blockingFirst().string();
        JsonObject data = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data");
        UserBean user = new Gson().fromJson(data, UserBean.class);
        AppHelper.putUser(user);
        AppHelper.putToken(user.getAccess_token());
        return user;
    }

    /** The program's start from the launcher (the guide seen before): the splash screen, then MainActivity. */
    protected static MainActivity startApp() {
        AppHelper.putIsFirstGuide();
        start(SplashActivity.class);
        return next(MainActivity.class);
    }

    /** A later start of the app: the guide and the agreement were seen, the phone is signed in. */
    protected MainActivity startApp(String phone) throws Exception {
        signIn(phone);
        AppHelper.putIsFirstRun();
        return startApp();
    }

    /** Runs the main looper until the condition holds (network answers come back through it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper; then, as the host does, destroys what finished and resumes the new top. */
    protected static void idle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (settle());
    }

    /** Waits until every request the presenter made was answered and its answer handled. */
    protected static void waitForAnswers(Object presenter) {
        try {
            Field field = BasePresenterImpl.class.getDeclaredField("disposables");
            field.setAccessible(true);
            CompositeDisposable running = (CompositeDisposable) field.get(presenter);
            waitFor("the answers", () -> running.size() == 0);
            idle();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Launches the activity as the host does: create, then start and resume only if it did not finish. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        idle();
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        stack.add(controller);
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        if (below != null) {
            below.stop();
            stopped.add(below);
        }
        idle();
        return controller.get();
    }

    private static Activity launch(Intent intent) {
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The next activity that the app started (from the given one), launched once it is started. */
    protected static Activity follow(Activity from) {
        return launch(nextStarted("an activity started from " + from.getClass().getSimpleName()));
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
        return start(type, found[0]);
    }

    /** The next activity started (in start order), once there is one, checked for its class; not launched. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent next = nextStarted(type.getSimpleName());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next activity started (in start order), once there is one, checked for its action; not launched. */
    protected static Intent started(String action) {
        Intent next = nextStarted(action);
        assertEquals(action, next.getAction());
        return next;
    }

    private static Intent nextStarted(String what) {
        waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Destroys the finished activities and restarts and resumes a stopped one left on top; true if it did either. */
    private static boolean settle() {
        boolean changed = false;
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(k);
                stopped.remove(c);
                if (!c.get().isDestroyed()) {
                    c.close();
                }
                changed = true;
            }
        }
        if (!stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
            changed = true;
        }
        return changed;
    }

    /** The user leaves the app and comes back: the top activity pauses and stops, then restarts and resumes. */
    protected static void leaveAndReturn() {
        leave();
        comeBack();
    }

    /** The user leaves the app: the top activity pauses and stops. */
    protected static void leave() {
        stack.get(stack.size() - 1).pause().stop();
        idle();
    }

    /** The user comes back: the top activity restarts and resumes. */
    protected static void comeBack() {
        stack.get(stack.size() - 1).restart().resume();
        idle();
    }

    /** The system rebuilds the top activity (as on rotation); returns the new one. */
    protected static Activity rebuild() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.recreate();
        idle();
        return top.get();
    }

    /** Clicks a view; waits past AntiShake's repeat window first so each click counts. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertTrue("view to click is missing", view != null);
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        idle();
    }

    /** Shows the main screen's tab and clicks the view with the id on the tab's fragment. */
    protected static void clickOnTab(Activity main, int tabId, Class<? extends Fragment> page, int id) {
        click(main, tabId);
        click(fragment(main, page).requireView().findViewById(id));
    }

    /** Opens the Mine tab and taps one of its entries; returns the screen it opened. */
    protected static Activity fromMine(Activity main, int entry) {
        clickOnTab(main, R.id.mine_tv, MineFragment.class, entry);
        return follow(main);
    }

    /** Types into the field as a user does (replacing what it holds). */
    protected static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /** Types the SMS code into the code screen's digit boxes. */
    protected static void enterCode(Activity codeScreen, String code) {
        type(((VerificationView) codeScreen.findViewById(R.id.verificationView)).getChildAt(0), code);
    }

    /** The shown view under root whose text is exactly the given text. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no shown view with text " + text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("no text view " + id, view instanceof TextView);
        return ((TextView) view).getText().toString();
    }

    protected static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Text of the latest toast, plain or with the app's own view; null if none. */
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

    /** The view of page N of the activity's ViewPager2 (it tags its fragments "f" + N). */
    protected static View page(Activity activity, int position) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /** The list (mRecyclerView) of page N of the activity. */
    protected static RecyclerView list(Activity activity, int position) {
        return page(activity, position).findViewById(R.id.mRecyclerView);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits until the list has the row, lays the list out tall enough to hold it and returns the row's view. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> count(list) > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The first fragment of the class in the activity, its fragments' fragments included; null if none. */
    protected static <F extends Fragment> F find(Activity activity, Class<F> type) {
        for (Fragment f : fragments(activity)) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        F f = find(activity, type);
        assertTrue("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName(), f != null);
        return f;
    }

    /** The showing dialogs of the activity's dialog fragments, those of its fragments included. */
    protected static List<Dialog> dialogs(Activity activity) {
        return dialogs(activity, DialogFragment.class);
    }

    /** Waits until a dialog fragment of the class shows (in the activity or its fragments); returns its window's view. */
    protected static View dialog(Activity activity, Class<? extends DialogFragment> type) {
        waitFor(type.getSimpleName(), () -> !dialogs(activity, type).isEmpty());
        return dialogs(activity, type).get(0).getWindow().getDecorView();
    }

    private static List<Dialog> dialogs(Activity activity, Class<? extends DialogFragment> type) {
        List<Dialog> out = new ArrayList<>();
        for (Fragment f : fragments(activity)) {
            Dialog dialog = type.isInstance(f) ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                out.add(dialog);
            }
        }
        return out;
    }

    private static List<Fragment> fragments(Activity activity) {
        List<Fragment> out = new ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager(), out);
        return out;
    }

    private static void collect(FragmentManager manager, List<Fragment> out) {
        for (Fragment f : manager.getFragments()) {
            out.add(f);
            if (f.isAdded()) {
                collect(f.getChildFragmentManager(), out);
            }
        }
    }
}
