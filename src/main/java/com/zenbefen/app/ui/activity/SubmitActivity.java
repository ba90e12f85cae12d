/*
 * Shows the chosen homework video, lets the user add a note and mark the work private, then
 * submits it in two steps. Submit first uploads the local file through pUpLoadField. upLoadFields
 * then calls pSubmitAJob with the returned source path, the lesson and grade ids, the class type,
 * the trimmed note and the private flag. When vSubmitAJob reports success, refresh events are
 * posted and the success box closes the screen.
 */
package com.zenbefen.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.mvp.contract.SubmitContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.SubmitPresenterImpl;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.LoacalFielBean;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.net.RxBus;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 功能：提交作业。先上传选好的视频，再带着视频地址提交。
 */
public class SubmitActivity extends BaseMVPActivity<SubmitPresenterImpl> implements SubmitContract.View {

    @BindView(R.id.mImageView)
    public ShapedImageView mImageView;
    @BindView(R.id.center_toast_ll)
    public LinearLayout centerToastLl;
    @BindView(R.id.toast_img)
    public ImageView toastImg;
    @BindView(R.id.toast_message)
    public TextView toastMessage;
    @BindView(R.id.mEditText)
    public EditText mEditText;
    @BindView(R.id.self_check_tv)
    public TextView selfCheckTv;

    /**
     * Local path of the homework video.
     */
    private String path = "";
    private String gradeId = "";
    private String lessonId = "";
    /**
     * Class type of the lesson: 0 important/free, 1 ordinary, 3 speed (see LessonDetailActivity).
     */
    private int type = 0;
    /**
     * Started from an H5 page (SelfClassWebActivity); that page is reloaded after the submit.
     */
    private boolean fromWeb = false;

    /**
     * Null strings are stored as empty strings, so the extras read in initViews are never null
     * when the screen is started here.
     */
    public static void startThis(Context context, String path, String gradeId, String lessonId, int type, boolean isDefaultMode, boolean fromWeb) {
        Intent intent = new Intent(context.getApplicationContext(), SubmitActivity.class);
        intent.putExtra("path", path == null ? "" : path);
        intent.putExtra("gradeId", gradeId == null ? "" : gradeId);
        intent.putExtra("lessonId", lessonId == null ? "" : lessonId);
        intent.putExtra("type", type);
        intent.putExtra("isDefaultMode", isDefaultMode);
        intent.putExtra("fromWeb", fromWeb);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTextDark();
        path = getIntent().getStringExtra("path");
        gradeId = getIntent().getStringExtra("gradeId");
        lessonId = getIntent().getStringExtra("lessonId");
        type = getIntent().getIntExtra("type", 0);
        fromWeb = getIntent().getBooleanExtra("fromWeb", false);
        // The success box stays hidden until showSuccessAndFinish is given it after a submit.
        centerToastLl.setVisibility(View.GONE);
        // Glide takes the first frame of a local video as the cover.
        LoadImageUtils.loadImage(path, mImageView);
    }

    @OnClick({R.id.mImageView, R.id.self_check_tv, R.id.submit_tv})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.mImageView:
                playVideo();
                break;
            case R.id.self_check_tv:
                // Selected means the work is visible only to its author.
                selfCheckTv.setSelected(!selfCheckTv.isSelected());
                break;
            case R.id.submit_tv:
                // Without a video path nothing is uploaded; the same failure message as for
                // playback is shown.
                if (path == null || path.isEmpty()) {
                    showCenterToast(getString(R.string.string_get_video_failed));
                    return;
                }
                // The keyboard is closed before the upload starts; the note stays in mEditText and
                // is read only once the upload answers.
                closeKeyBord();
                // The answer comes back in upLoadFields or upLoadFieldsFail.
                presenter.pUpLoadField(Collections.<MultipleFileIm>singletonList(new LoacalFielBean(path, true)));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the chosen video in a player app, through the app's file provider.
     */
    private void playVideo() {
        try {
            // The authority is the package name plus ".fileprovider". A path outside the
            // provider's configured folders makes getUriForFile throw IllegalArgumentException,
            // which is caught below.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
            // Lets the player app read the content URI without any storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            showCenterToast(getString(R.string.string_get_video_failed));
        }
    }

    @Override
    public void upLoadFields(List<NetFielBean> fieldItems) {
        super.upLoadFields(fieldItems);
        // A null or empty upload result is handled as a failed upload with an empty message, so no
        // job is ever submitted without a video address.
        if (fieldItems == null || fieldItems.isEmpty()) {
            upLoadFieldsFail("");
            return;
        }
        // Only the first uploaded file is used. The private flag is sent as 1 when the box is
        // selected and 0 otherwise; for example, an unselected box sends 0.
        presenter.pSubmitAJob(this, lessonId, type, fieldItems.get(0).getSourcePath(), gradeId,
                mEditText.getText().toString().trim(), selfCheckTv.isSelected() ? 1 : 0);
    }

    @Override
    public void vSubmitAJob(String message) {
        // The lesson detail reloads its homework state; a web list that started this reloads too.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_DETAIL_COURSE_REFRESH));
        // Only a screen that was opened from the web page needs that page reloaded.
        if (fromWeb) {
            RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_SELF_WEB));
        }
        showSuccessAndFinish(centerToastLl, toastImg, toastMessage, message);
    }

    @Override
    public SubmitPresenterImpl createPresenter() {
        return new SubmitPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }
}
