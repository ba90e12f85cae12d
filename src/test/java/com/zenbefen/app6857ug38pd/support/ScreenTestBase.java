package com.zenbefen.app6857ug38pd.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.helper.AppHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Screen helpers for the orders and test-screen tests: the start, pages, list rows and dialogs. */
public abstract class ScreenTestBase extends AppTestBase {
    private final List<Activity> created = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            created.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            created.remove(activity);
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

    /** Destroys this test's screens, so their RxBus subscriptions (a process-wide bus) end with it. */
    @After
    public void destroyActivities() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
        for (Activity activity : new ArrayList<>(created)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        idle();
    }

    /** Signs in and starts the app from the launcher; returns MainActivity. */
    protected Activity startApp(String phone) throws Exception {
        signIn(phone);
        AppHelper.putIsFirstGuide();
        return follow(start(SplashActivity.class));
    }

    /** Opens the Mine tab and taps one of its entries; returns the screen it opened. */
    protected static Activity fromMine(Activity main, int entry) {
        click(main, R.id.mine_tv);
        click(page(main, "f4").findViewById(entry));
        return follow(main);
    }

    /** The root view of MainActivity's page (ViewPager2 tags its fragments "f" + index). */
    protected static View page(Activity main, String tag) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Waits until the list has rows, lays it out and returns the row view at the position. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The view of the shown dialog of the given type, searched in the activity and its fragments. */
    protected static View dialog(Activity activity, Class<? extends DialogFragment> type) {
        waitFor(type.getSimpleName(), () -> find(((FragmentActivity) activity).getSupportFragmentManager(), type) != null);
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type).getView();
    }

    private static DialogFragment find(FragmentManager fm, Class<? extends DialogFragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                return (DialogFragment) f;
            }
            DialogFragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Makes the package manager report the app as installed, as a phone with it would. */
    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("no view " + id, view instanceof android.widget.TextView);
        return ((android.widget.TextView) view).getText().toString();
    }
}
