/*
 * Runs two launches in one test that share the app's stored state. The token and first-run flag
 * written during the first run decide that the second SplashActivity start skips the guide, the
 * agreement and login. follow() takes the activity each screen started, so each step relies on the
 * previous screen having handed over. idleFor() gives answers and images real time before save()
 * captures a screen, because save() draws whatever is laid out at that moment.
 */
package com.zenbefen.app6857ug38pd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zenbefen.app.ui.activity.NewCodeActivity;
import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.fragment.GuideFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README, "Start"): with the backend stand-in started and the app pointed at it
 * through its API setting (AppTestBase), launches SplashActivity as the host does and follows the
 * first run through the guide and the login screens to the main screen, saving a PNG of each
 * screen under target/screens/; then starts the app a second time.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartAppTest extends AppTestBase {

    @Test
    public void firstRunGoesFromTheGuideThroughLoginToTheMainScreenAndTheSecondRunStraightThere() {
        Activity splash = start(SplashActivity.class);
        ViewPager2 pager = splash.findViewById(R.id.mViewPager);
        save(splash, "01-guide-first-page");
        // Pages 1 to 3 are shown in turn; index 3 is the last of four guide pages.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            idle();
        }
        save(splash, "02-guide-last-page");
        // ViewPager2 tags the fragment of item 3 "f3", which is how the last page's enter button
        // is reached.
        click(((GuideFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("f3")).enterTv);
        assertTrue(splash.isFinishing());

        Activity main = follow(splash);
        assertTrue("no token: the main screen hands over to login", main.isFinishing());
        Activity login = follow(main);
        assertTrue(login instanceof VerificationLoginActivity);
        save(login, "03-first-run-agreement");
        // The agreement dialog is the first showing dialog; after its button with that text is
        // tapped, none may remain.
        click(withText(dialogs(login).get(0).getWindow().getDecorView(), "同意"));
        assertTrue(dialogs(login).isEmpty());
        save(login, "04-login");

        String phone = "13900000001";
        type(login.findViewById(R.id.phone_edt), phone);
        // The agreement is ticked before the code is asked for, since the hub refuses the request
        // without it.
        click(login, R.id.assignment_ll);
        click(login, R.id.verification_code_tv);
        Activity code = follow(login);
        assertTrue(code instanceof VerificationCodeActivity);
        // The code comes from the server's SMS log for the typed phone.
        enterCode(code, server.lastSmsCode(phone));
        save(code, "05-sms-code");
        Activity password = follow(code);
        assertTrue(password instanceof NewCodeActivity);
        type(password.findViewById(R.id.code_edt), "secret1");
        type(password.findViewById(R.id.repeat_code_edt), "secret1");
        save(password, "06-set-password");
        click(password, R.id.certain_tv);
        // Setting the password leads straight to the main screen, which stays open now that a
        // token is stored.
        MainActivity home = (MainActivity) follow(password);
        assertFalse(home.isFinishing());
        // The course tab is pager item 1, read through the static viewPager.
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        idleFor(1500);
        assertEquals(View.VISIBLE, home.tabLl.getVisibility());
        save(home, "07-main-course-tab");
        // tabs and names pair by index: tab k is saved as names[k], so both arrays change
        // together.
        int[] tabs = {R.id.community_tv, R.id.mall_tv, R.id.message_tv, R.id.mine_tv};
        String[] names = {"08-main-community-tab", "09-main-mall-tab", "10-main-messages-tab", "11-main-mine-tab"};
        for (int k = 0; k < tabs.length; k++) {
            click(home, tabs[k]);
            idleFor(1500);
            save(home, names[k]);
        }

        // The second run: no guide, no agreement, no login.
        Activity again = start(SplashActivity.class);
        // On the second start the splash finishes at once and hands over to the main screen.
        assertTrue(again.isFinishing());
        MainActivity second = (MainActivity) follow(again);
        assertFalse(second.isFinishing());
        save(second, "12-second-run-main");
    }

    /** Lets answers and pictures arrive for a while (before a PNG is saved; tests wait with waitFor). */
    private static void idleFor(long ms) {
        // Idles in passes with 10 ms sleeps until a wall-clock deadline, so 1500 ms gives about
        // 150 passes; an interruption is rethrown unchecked.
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
    private static void save(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from failing on a root not yet laid out, whose width
        // or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : dialogs(activity)) {
            View decor = dialog.getWindow().getDecorView();
            // Before each dialog, everything drawn so far is dimmed with black at alpha 0x66, 102
            // of 255, so two dialogs dim the window twice.
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.save();
            // Centres the dialog: on a 540-pixel-wide root a 480-pixel-wide dialog shifts right by
            // 30; restore() undoes the shift for the next dialog.
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        // The relative path resolves against the working directory, and mkdirs accepts an existing
        // folder.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
