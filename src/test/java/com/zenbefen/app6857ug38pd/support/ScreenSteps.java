package com.zenbefen.app6857ug38pd.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps shared by the sheet-music and points-mall tests: the start from the launcher, fragments
 * of a screen, list rows and the text of the latest toast (plain or with the app's own view).
 */
public abstract class ScreenSteps extends AppTestBase {
    protected static final String PHONE = "13800000003";
    private final List<Activity> opened = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            opened.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            opened.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    };

    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
    }

    /** Screens left open are closed, so their event subscriptions do not outlive the test. */
    @After
    public void closeActivities() {
        for (Activity activity : new ArrayList<>(opened)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        idle();
    }

    /** Signs in, then starts the app from SplashActivity and returns the MainActivity it opens. */
    protected MainActivity openMain() throws Exception {
        signIn(PHONE);
        AppHelper.putIsFirstGuide();
        return (MainActivity) follow(start(SplashActivity.class));
    }

    /** Shows the main screen's tab and clicks the view with the id on the tab's fragment. */
    protected static void clickOnTab(MainActivity main, int tabId, Class<? extends Fragment> page, int id) {
        click(main, tabId);
        click(fragment(main, page).getView().findViewById(id));
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
    }

    protected static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        assertNotNull("no list", list);
        return list;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the position, scrolled into view first. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toastText() {
        String text = toastTextOrNull();
        assertTrue("no toast", text != null);
        return text;
    }

    protected static String toastTextOrNull() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
