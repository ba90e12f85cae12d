package com.zenbefen.app6857ug38pd.testui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.GridLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.support.AppTestBase;
import com.zenbefen.app6857ug38pd.ui.activity.testui.TestActivity;
import com.zenbefen.app6857ug38pd.ui.activity.testui.YPictureActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.PhotoChooseDialog;
import com.zenbefen.app6857ug38pd.util.PermissionContract;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The developer test screens reached from the Mine page: the upload test and the YPicture picker. */
public class TestScreensTest extends AppTestBase {
    private static final String PHONE = "13800000012";
    private static final String URL_LOG = "fielBeens========>";

    @Test
    public void uploadTestPicksAPictureAndUploadsItToTheServer() throws Exception {
        Activity main = startApp(PHONE);
        Activity test = fromMine(main, R.id.test_layout);
        assertEquals(TestActivity.class, test.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionContract.PHOTO);
        click(test, R.id.add_photo_tv);
        click(dialog(test, PhotoChooseDialog.class).findViewById(R.id.album_tv));
        ShadowActivity.IntentForResult picker = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(9998, picker.requestCode);

        File picture = picture("chord.png", "a picture of a chord");
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        shadowOf(test).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor("the upload", () -> "uploadSuccess!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("a picture of a chord"), uploaded());
    }

    @Test
    public void yPicturePicksPicturesFromTheDeviceAndUploadsThem() throws Exception {
        Media.files = new ArrayList<>();
        Media.files.add(picture("first.jpg", "first picture"));
        Media.files.add(picture("second.png", "second picture"));
        Robolectric.setupContentProvider(Media.class, "media");
        Activity main = startApp(PHONE);
        Activity apiSet = fromMine(main, R.id.api_set_layout);
        click(apiSet, R.id.y_picker_tv);
        Activity pictures = follow(apiSet);
        assertEquals(YPictureActivity.class, pictures.getClass());
        GridLayout grid = pictures.findViewById(R.id.pic_gl);
        click(grid.getChildAt(0)); // the add tile opens the picker

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        shadowOf(picker).clickOnItem(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, grid.getChildCount()); // two pictures and the add tile

        click(pictures, R.id.update_btn);
        waitFor("the upload", () -> "文件上传成功".equals(ShadowToast.getTextOfLatestToast()));
        List<String> uploaded = uploaded();
        Collections.sort(uploaded);
        assertEquals(java.util.Arrays.asList("first picture", "second picture"), uploaded);
    }

    private static File picture(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** What the returned URLs (logged by the screen) serve: the uploaded files' contents. */
    private List<String> uploaded() throws Exception {
        List<String> contents = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(URL_LOG)) {
            assertTrue(item.msg, item.msg.startsWith(server.getBaseUrl()));
            try (InputStream in = new URL(item.msg).openStream()) {
                contents.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return contents;
    }

    /** The device's media store, holding the given files as the media provider lists them. */
    public static class Media extends ContentProvider {
        static List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 1; id <= files.size(); id++) {
                if (!uri.getPathSegments().contains("file") && !uri.getLastPathSegment().equals(String.valueOf(id))) {
                    continue;
                }
                File file = files.get(id - 1);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id":
                            row[c] = id;
                            break;
                        case "_display_name":
                            row[c] = file.getName();
                            break;
                        case "mime_type":
                            row[c] = file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
                            break;
                        case "_data":
                            row[c] = file.getPath();
                            break;
                        default:
                            row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
