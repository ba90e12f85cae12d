package com.zenbefen.app6857ug38pd.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnoto.lib_commom.mvp.BasePresenterImpl;
import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * AppTestBase plus what whole-screen tests need: activities launched and closed as the host does
 * (a small back stack: the one below pauses and stops, comes back on top when the top one
 * finishes; one that finishes in onCreate goes no further, as on a device; finished ones are
 * destroyed), PNGs of screens under target/screens/, the showing dialogs, views found by text, and
 * typing.
 */
public abstract class HostTestBase extends AppTestBase {
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final HashSet<ActivityController<? extends Activity>> stopped = new HashSet<>();

    @After
    public void destroyActivities() {
        for (Activity activity : new ArrayList<>(activities())) {
            activity.finish();
        }
        settle();
    }

    /** Launches the activity as the host does: create, then start and resume only if it did not finish. */
    protected Activity launch(Intent intent) {
        settle();
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            stack.add(controller);
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            }
            if (below != null) {
                below.stop();
                stopped.add(below);
            }
            idle();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the app starts an activity, then launches it as the host does. */
    protected Activity next(String what) {
        waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Presses Back on the activity, then lets the host destroy what finished and resume the new top. */
    protected void back(Activity activity) {
        activity.onBackPressed();
        idle();
        settle();
    }

    /** Destroys the finished activities; the one left on top is started and resumed again. */
    protected void settle() {
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                stack.remove(c);
                if (!stopped.remove(c) && c.get().getWindow().getDecorView().getParent() != null) {
                    c.pause().stop();
                }
                c.destroy();
            }
        }
        if (!stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
        }
        idle();
    }

    /** The user leaves the app and comes back: the top activity pauses and stops, then restarts and resumes. */
    protected void leaveAndReturn() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop().restart().resume();
        idle();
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

    /** The activities on the back stack, bottom first. */
    protected ArrayList<Activity> activities() {
        ArrayList<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            out.add(c.get());
        }
        return out;
    }

    /** A later start of the app: the guide and the agreement were seen, the phone is signed in. */
    protected Activity startSignedIn(String phone) throws Exception {
        signIn(phone);
        AppHelper.putIsFirstGuide();
        AppHelper.putIsFirstRun();
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return next("the main screen");
    }

    /** Lets answers and pictures arrive for a while (before a PNG is saved; tests wait with waitFor). */
    protected static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Draws the activity's window, then each showing dialog's window over it, into target/screens/NAME.png. */
    protected static File save(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : dialogs(activity)) {
            View decor = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** The showing dialogs of the activity's dialog fragments, those of its fragments included. */
    protected static ArrayList<Dialog> dialogs(Activity activity) {
        ArrayList<Dialog> out = new ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), out);
        return out;
    }

    private static void collect(Iterable<Fragment> fragments, ArrayList<Dialog> out) {
        for (Fragment f : fragments) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                out.add(dialog);
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), out);
            }
        }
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

    /** Types into the field as a user does (replacing what it holds). */
    protected static void type(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
    }
}
