/*
 * Checks what a post page can ask of the app, and the picture viewer. The post's web page is not
 * run: the test takes the JavaScript interface the WebActivity registered as JSBridge and calls it
 * with JSON commands on a separate thread, as page script would. It then checks the activity each
 * method starts. toLoginPage runs last because it finishes both the web screen and the main
 * screen.
 */
package com.zenbefen.app6857ug38pd.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app.ui.activity.CommunityHomePageActivity;
import com.zenbefen.app.ui.activity.FeedbackActivity;
import com.zenbefen.app.ui.activity.ImagePagerActivity;
import com.zenbefen.app.ui.activity.PurClassActivity;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.js.WebJsBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommunityPostTest extends CommunityTestBase {

    @Test
    public void readPostAndActOnIt() throws Exception {
        openCommunity();
        click(row(feed(0), 0));
        WebActivity web = (WebActivity) follow(main);
        assertEquals("https://web.app.example/#/notesDetail?id=7001&classType=1&isApp=true", web.getIntent().getStringExtra("url"));
        // the page is remote: its script calls the bridge the activity registered, on its own thread
        WebJsBridge page = (WebJsBridge) shadowOf((android.webkit.WebView) web.mWebView.getView()).getJavascriptInterface("JSBridge");

        // report opens feedback carrying the post text. start builds the activity from the
        // captured intent so its field can be read.
        pageCalls(page, "{\"method\":\"report\",\"params\":{\"text\":\"First full song\",\"id\":\"7001\"}}");
        FeedbackActivity report = start(FeedbackActivity.class, started(FeedbackActivity.class));
        assertEquals("First full song", report.reportContentTv.getText().toString());

        pageCalls(page, "{\"method\":\"toUser\",\"params\":{\"memberId\":\"9002\"}}");
        CommunityHomePageActivity member = start(CommunityHomePageActivity.class, started(CommunityHomePageActivity.class));
        waitFor("member", () -> member.nameTv.getText().toString().equals("Leo Chords"));

        // An empty img still shares. The path is appended to the share site's base to form the
        // link checked below.
        pageCalls(page, "{\"method\":\"toWechat\",\"params\":{\"title\":\"A post\",\"content\":\"Look\",\"img\":\"\",\"path\":\"/noteDetail?id=7001&isShare=true\"}}");
        Intent sheet = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sheet.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://controls.example/#/noteDetail?id=7001&isShare=true"));
        assertEquals(web.getString(R.string.string_share_success), ShadowToast.getTextOfLatestToast());

        pageCalls(page, "{\"method\":\"skipBanner\"}");
        started(PurClassActivity.class);

        pageCalls(page, "{\"method\":\"toLoginPage\"}");
        started(VerificationLoginActivity.class);
        idle();
        // Going to the login page must finish both the post screen and the main screen.
        assertTrue(web.isFinishing() && main.isFinishing());
    }

    /** Calls the bridge as the page's script does, on the WebView's JavaScript thread. */
    private static void pageCalls(WebJsBridge page, String json) throws Exception {
        // A one-slot array carries the thread's failure back, since a lambda cannot assign a local
        // variable.
        Throwable[] failed = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                page.guitarAppListener(json);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        script.start();
        // join waits for the bridge method to return. idle then runs whatever main-thread work the
        // call queued.
        script.join();
        if (failed[0] != null) {
            throw new AssertionError("the bridge call failed on the script thread", failed[0]);
        }
        idle();
    }

    @Test
    public void viewPostPictures() throws Exception {
        openCommunity();
        RecyclerView pictures = row(feed(0), 0).findViewById(R.id.mRecyclerView);
        // Tapping the second picture opens the viewer at index 1, which the title shows as 2/2.
        click(pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mImageView));
        ImagePagerActivity viewer = (ImagePagerActivity) follow(main);
        assertEquals("2/2", viewer.titleCenterTv.getText().toString());
        assertEquals(1, viewer.pager.getCurrentItem());
        assertEquals("关闭", viewer.titleRightTv.getText().toString());   // "close"
        click(viewer.titleRightTv);
        // The close button finishes and destroys the viewer directly, with no confirmation.
        assertTrue(viewer.isDestroyed());
    }
}
