/*
 * Drives one lesson of the bought course from app start, and each test reaches
 * LessonDetailActivity through openLesson. openLesson signs in with the course marked bought,
 * opens course card 1 with its two grade tabs, waits for grade index 0 to list four lessons, taps
 * its second row and waits until the lesson screen holds three rows. The tests then act on that
 * screen's player, like count, submit label and rows, and check the state, labels or started
 * screens that follow. pickVideo is shared by the two upload tests: it hands the album picker's
 * answer back by hand, so SubmitActivity opens without a real gallery.
 */
package com.zenbefen.app6857ug38pd.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenbefen.app.ui.activity.LessonDetailActivity;
import com.zenbefen.app.ui.activity.MusicListActivity;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app.ui.activity.SubmitActivity;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.ui.dialog.PhotoChooseDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityFragment;


import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Jobs 32-36: a lesson of the bought course, its sheet images, its like, homework and work pages. */
public class LessonDetailTest extends CourseTestSupport {

    /** From the start: the paid course (bought by test code), grade 1, its first lesson. */
    LessonDetailActivity openLesson() throws Exception {
        // Passing true marks the course bought on the server before the app starts, so card 1
        // leads to the bought course's classes.
        MainActivity main = openMain(true);
        // Card 1 is the paid course; the 2 is the grade-tab count that openClasses waits for,
        // along with the grade reload the page asks for on showing.
        openClasses(main, 1, 2);
        // Grade index 0 must list 4 lessons before the tap; row position 1 is the second lesson of
        // that list, not the first.
        click(row(lessons(main, 0, 4), 1));
        LessonDetailActivity detail = (LessonDetailActivity) follow(main);
        // Three rows is what this lesson shows; watchALesson reads row 0's title and
        // viewTheSheetImagesFullScreen taps row 2, so both rely on this wait.
        waitFor("the lesson", () -> detail.mRecyclerView.getAdapter().getItemCount() == 3);
        return detail;
    }

    @Test
    public void watchALesson() throws Exception {
        LessonDetailActivity detail = openLesson();
        TextView title = row(detail.mRecyclerView, 0).findViewById(R.id.title_tv);
        assertEquals("Holding the guitar", title.getText().toString());
        // Playing is only tried after the cover layout has gone, which the test takes as the
        // player being set up.
        waitFor("the video cover", () -> detail.loadImgRl.getVisibility() == View.GONE);
        // play registers a 60-second media entry for this URL with the shadowed MediaPlayer, taps
        // start and waits until the state leaves preparing, so the value returned is whatever
        // state the player settled on.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, play(detail.detailPlayer, server.getBaseUrl() + "media/1011.mp4"));
        leave();   // the video waits while the app is away
        // Leaving must move the player to pause, and coming back must return it to playing without
        // another tap on start.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, detail.detailPlayer.getCurrentState());
        comeBack();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, detail.detailPlayer.getCurrentState());
    }

    @Test
    public void viewTheSheetImagesFullScreen() throws Exception {
        LessonDetailActivity detail = openLesson();
        // Camera and storage are granted on the shadow application before the tap, as for a user
        // who has already allowed them.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Row 2, the last of the lesson's three rows, opens the sheet-music screen.
        click(row(detail.mRecyclerView, 2));
        MusicListActivity sheets = (MusicListActivity) follow(detail);
        assertEquals(2, sheets.mRecyclerView.getAdapter().getItemCount());
        // The image URLs travel in the imgList extra; index 1 is the second of the two sheets the
        // adapter shows.
        assertTrue(sheets.getIntent().getStringArrayListExtra("imgList").get(1).endsWith("img/sheet-1011b.png"));
    }

    @Test
    public void likeALesson() throws Exception {
        LessonDetailActivity detail = openLesson();
        // The lesson starts at 12 likes; one tap must select the like view and raise the count by
        // exactly one, to 13.
        assertEquals("12", detail.praiseNumTv.getText().toString());
        click(detail.praiseCv);
        waitFor("the like", () -> detail.praiseCv.isSelected());
        assertEquals("13", detail.praiseNumTv.getText().toString());
    }

    /** Taps submit, chooses the album and has the gallery (PictureSelector) hand back a video. */
    static SubmitActivity pickVideo(LessonDetailActivity detail) throws Exception {
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.submitTv);
        click(dialog(detail, PhotoChooseDialog.class).findViewById(R.id.album_tv));
        // The album choice starts the picker for a result; its intent is kept so the answer is
        // delivered against that same request.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        File video = new File(detail.getCacheDir(), "homework.mp4");
        // A few bytes are written so the path names a real, non-empty file in the app's cache
        // directory.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        // PictureSelector.putIntentResult packs the one-item list as the gallery would return it,
        // and receiveResult hands it to the lesson as RESULT_OK, after which SubmitActivity is
        // followed.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return (SubmitActivity) follow(detail);
    }

    @Test
    public void submitAHomeworkVideo() throws Exception {
        LessonDetailActivity detail = openLesson();
        // Before any homework the submit label reads the upload-homework string; after submitting
        // it must read the waiting string instead.
        assertEquals(detail.getString(R.string.string_update_homework), detail.submitTv.getText().toString());
        SubmitActivity submit = pickVideo(detail);
        submit.mEditText.setText("My first try");
        click(submit, R.id.submit_tv);
        // The wait is on the lesson screen, not the submit screen, so it shows the submission also
        // refreshed the page it came from.
        waitFor("the detail to refresh", () -> detail.submitTv.getText().toString()
                .equals(detail.getString(R.string.string_homework_waiting)));
        // toastMessage is a view of SubmitActivity whose text is checked for the server's
        // confirmation.
        assertEquals("homework submitted", submit.toastMessage.getText().toString());
    }

    @Test
    public void homeworkForMeOnlyStaysOutOfTheCommunity() throws Exception {
        SubmitActivity submit = pickVideo(openLesson());
        click(submit, R.id.self_check_tv);   // only me
        click(submit, R.id.submit_tv);
        waitFor("the homework", () -> "homework submitted".equals(submit.toastMessage.getText().toString()));
        // Another member's newest list still starts with the latest earlier work.
        MainActivity other = startApp("13800000005");
        click(other, R.id.community_tv);
        // Child fragment index 1 of the community fragment holds the newest list; requireView
        // fails the test if it has no view yet.
        RecyclerView newest = fragment(other, CommunityFragment.class).getChildFragmentManager().getFragments().get(1)
                .requireView().findViewById(R.id.mRecyclerView);
        // The first row is still earlier work, so the only-me homework must not head the list.
        assertEquals("Practice corner set-up", text(row(newest, 0), R.id.content_tv));
    }

    @Test
    public void recordAHomeworkVideoWithTheCamera() throws Exception {
        LessonDetailActivity detail = openLesson();
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a phone: only declared screens start, and a camera app records videos.
        shadowOf(detail.getApplication()).checkActivities(true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        // With checkActivities on, starting an intent nobody declares fails; this resolve info
        // makes ACTION_VIDEO_CAPTURE resolve to the camera app.
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        click(detail.submitTv);
        // take_photo_tv chooses the camera instead of the album in the same choose dialog.
        click(dialog(detail, PhotoChooseDialog.class).findViewById(R.id.take_photo_tv));
        Activity recorder = follow(detail);
        // The camera app records; the picker's camera screen hands the video back to the lesson.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        SubmitActivity submit = next(SubmitActivity.class);
        // The path handed to the submit screen is a media-store content URI, not a file path as in
        // pickVideo.
        assertTrue(submit.getIntent().getStringExtra("path").startsWith("content://media/"));
    }

    @Test
    public void openMyWorkAndTheHomeworkArea() throws Exception {
        // Setup happens through the server and API before the app starts, so the lesson's first
        // load already sees reviewed homework; openLesson then signs in and marks the course
        // bought once more.
        signIn(PHONE);
        server.markCourseBought(PHONE);
        // blockingFirst waits for the upload's reply and close releases its response body.
        api().submitAJob("1011", 0, "hw.mp4", null, "", null).blockingFirst().close();
        // The review marks lesson 1011's homework as passed, which turns the submit label into the
        // full-score string.
        server.reviewHomework(PHONE, "1011", true);
        LessonDetailActivity detail = openLesson();
        assertEquals(detail.getString(R.string.string_full_score), detail.submitTv.getText().toString());
        // With reviewed work the submit label opens the work page in the web screen instead of the
        // choose dialog.
        click(detail.submitTv);
        Activity work = follow(detail);
        assertTrue(work instanceof SelfClassWebActivity);
        // The url must carry a numeric work id and type 0 in its workDetail route.
        assertTrue(work.getIntent().getStringExtra("url").matches(".*#/workDetail\\?id=\\d+&type=0.*"));

        // homework_ct on lesson row 0 opens the homework area for class type 0 and lesson 1011.
        click(row(detail.mRecyclerView, 0).findViewById(R.id.homework_ct));
        Activity area = follow(detail);
        assertTrue(area.getIntent().getStringExtra("url").endsWith("#/homeworkArea?classType=0&CourseDetailId=1011"));
    }
}
