package com.zenbefen.app6857ug38pd.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.util.PermissionContract;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the backend stand-in for each test and points the app at it through the app's own API
 * setting (NetManager's stored URLs), as ApiSetActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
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
     * The screens of a test are never destroyed, and RxBus is one object for the whole run: a new
     * bus keeps the next test's events from reaching this test's screens.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        Field instance = RxBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static void pointAppAt(String url) {
        for (String key : new String[]{NetManager.KEY_RES, NetManager.KEY_URL0, NetManager.KEY_URL1, NetManager.KEY_URL2}) {
            NetManager.putUrl(key, url);
        }
        NetManager.getInstance().applyUrls();
    }

    /** Signs the phone in through the app's own API (SMS code, then token) and stores the user as the app does. */
    protected UserBean signIn(String phone) throws Exception {
        NetManager.getInstance().getBaseApiService().smsCaptcha(phone, 0).blockingFirst().close();
        String body = NetManager.getInstance().getBaseApiService()
                .tokenSms("SMS@" + phone, server.lastSmsCode(phone), "social", "server").blockingFirst().string();
        JsonObject data = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data");
        UserBean user = new Gson().fromJson(data, UserBean.class);
        AppHelper.putUser(user);
        AppHelper.putToken(user.getAccess_token());
        return user;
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The next activity that the given one started, launched for real. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from.getClass().getSimpleName(), next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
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
}
