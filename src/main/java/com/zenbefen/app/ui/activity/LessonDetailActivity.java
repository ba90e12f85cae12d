/*
 * Runs one lesson's detail screen: initViews asks the presenter for the lesson, and
 * vGetDetailAndWorkNum stores the result, fills the shared adapter data and sets the praise and
 * submit button state. It then grabs a frame of the lesson video on a background thread, and the
 * EVENT_GET_COURSE_DETAIL_VIDEO_COVER event that thread posts makes onMessageEvent build the
 * player. The submit button either opens a web work page or a dialog to record or pick a video,
 * whose result starts SubmitActivity. lessonDetailBean is replaced on every load and read by the
 * click handlers, and isPause is set wherever this screen pauses the player and is consumed in
 * onResume.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.LessonDetailAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.LessonDetailBean;
import com.zenbefen.app6857ug38pd.entity.LessonDetailDataBean;
import com.zenbefen.app6857ug38pd.gsyvideoplayer.DetailVideoPlayer;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.LessonDetailContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.LessonDetailPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PhotoChooseDialog;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.GlideEngine;
import com.zenbefen.app6857ug38pd.util.PermissionContract;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.ToastUtil;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>Description</b>: 课程详情
 */
public class LessonDetailActivity extends BaseMVPActivity<LessonDetailPresenterImpl> implements LessonDetailContract.View, LessonDetailAdapter.OnClickListener {

    /**
     * Entry types come in through the "enterType" extra. They choose which submit branches apply,
     * the param passed to SubmitActivity and the event onDestroy posts; TYPE_SELF also hides the
     * praise card and submit area.
     */
    public static final int TYPE_IMP = 1;
    public static final int TYPE_ORD = 2;
    public static final int TYPE_SELF = 3; //自由
    public static final int TYPE_SPEED = 4;

    @BindView(R.id.praise_cv)
    public CardView praiseCv;
    @BindView(R.id.praise_iv)
    public ImageView praiseIv;
    @BindView(R.id.praise_num_tv)
    public SingleLineZoomTextView praiseNumTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.detail_player)
    public DetailVideoPlayer detailPlayer;
    @BindView(R.id.submit_bg_rl)
    public RelativeLayout submitBgRl;
    @BindView(R.id.submit_tv)
    public TextView submitTv;
    @BindView(R.id.load_img_rl)
    public RelativeLayout loadImgRl;

    private int enterType = TYPE_IMP;
    /**
     * Passed unchanged to every screen this one opens. initViews replaces it with the extra, which
     * gives false when the extra is absent.
     */
    private boolean isDefaultMode = true;
    private String lessonId = "";
    private String classTypeId = "";
    /**
     * Only the five-argument startThis sets this. When it is false for TYPE_IMP,
     * vGetDetailAndWorkNum maps the status to 5, and onClick checks whether submitTv is enabled
     * before opening the chooser.
     */
    private boolean isGradePass = false;
    /**
     * Set from the lesson's video in vGetDetailAndWorkNum before the thumbnail thread starts, and
     * read when the player is built on the cover event.
     */
    private String url = "";
    /**
     * Becomes true in onPrepared, and onDestroy releases the player only when it is set.
     */
    private boolean isPlay;
    /**
     * Marks that this screen paused the player itself; onResume resumes playback only when it is
     * set, then clears it.
     */
    private boolean isPause;
    private LessonDetailAdapter mAdapter;
    /**
     * The same instance is handed to the adapter, so storing a new bean in it plus
     * notifyDataSetChanged refreshes the list.
     */
    private LessonDetailDataBean mDataBean = new LessonDetailDataBean();
    private OrientationUtils orientationUtils;
    private RxPermissions rxPermissions;
    private PhotoChooseDialog photoChooseDialog;
    /**
     * Written by the thumbnail thread and read by the cover-event handler; it stays null when no
     * frame could be taken, leaving the thumb view empty.
     */
    private Bitmap bitmap;
    private HintDialog hintDialog;
    private Thread imgThread;
    /**
     * Starts as an empty bean until the first load; the click handlers parse its status, score and
     * thumb count strings.
     */
    private LessonDetailBean lessonDetailBean = new LessonDetailBean();
    private boolean closeDestroyRequest = true;

    /**
     * Toggles the praise look and moves the stored thumb count string by one, for example "12"
     * becomes "13" for praise true or "11" for false. onClick only sends the like request while
     * unselected, so this path normally increments.
     */
    private void changePraise(boolean praise) {
        praiseCv.setSelected(praise);
        praiseIv.setImageResource(praise ? R.mipmap.ic_praised : R.mipmap.ic_praise);
        int num = Integer.parseInt(lessonDetailBean.getThumbCount());
        lessonDetailBean.setThumbCount(String.valueOf(praise ? ++num : --num));
        praiseNumTv.setText(lessonDetailBean.getThumbCount());
    }

    /**
     * Asks for the PHOTO permission set first; a denial does nothing, and a grant opens camera
     * recording of a single video.
     */
    @SuppressLint("CheckResult")
    private void choosePhoto() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        rxPermissions.request(PermissionContract.PHOTO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            // Camera recording uses request code PHOTO_REQUEST_CODE, which
                            // onActivityResult handles.
                            PictureSelector.create(LessonDetailActivity.this)
                                    .openCamera(PictureMimeType.ofVideo())
                                    .compress(true)
                                    .minimumCompressSize(500)
                                    .recordVideoSecond(600)
                                    .videoMaxSecond(300)
                                    .previewVideo(false)
                                    .withAspectRatio(1, 1)
                                    .videoQuality(1)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(KeyWordsHelper.PHOTO_REQUEST_CODE);
                        }
                    }
                });
    }

    /**
     * 获取视频第3秒附近的关键帧图片
     * 需要在子线程中处理
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) throws IOException {
        // Blocks while the retriever reads the remote source, which is why vGetDetailAndWorkNum
        // calls it from imgThread. It returns null when setDataSource rejects the argument or no
        // frame is found. The time argument is in microseconds, so 3000000 is 3 s.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());

            //获得第3秒附近的关键帧
            bitmap = retriever.getFrameAtTime(3000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, the retriever is freed on every exit, including
            // exceptions not caught here that then go on to the caller.
            retriever.release();
        }
        return bitmap;
    }

    /**
     * Status 2 or 3 goes straight to the web work page for this work id and type; any other status
     * shows the chooser. Either choice pauses a playing video and sets isPause, so onResume
     * restarts it after the picker returns.
     */
    private void onSubmitClick() {
        if (Integer.parseInt(lessonDetailBean.getStatus()) == 2 || Integer.parseInt(lessonDetailBean.getStatus()) == 3) {
            SelfClassWebActivity.startThis(this, null, "https://controls.example/#/workDetail?id=" + lessonDetailBean.getThroughMemberWorkId() + "&type=" + lessonDetailBean.getType() + "&isApp=true&isSelf=true", null, isDefaultMode);
        } else {
            // Dismissing the old dialog first means the field holds at most one chooser.
            if (photoChooseDialog != null)
                photoChooseDialog.dismiss();
            photoChooseDialog = new PhotoChooseDialog();
            photoChooseDialog.setOnChoosePhotoListener(new PhotoChooseDialog.OnChoosePhotoListener() {
                @Override
                public void onAlbum() {
                    if (detailPlayer.isInPlayingState()) {
                        detailPlayer.onVideoPause();
                        isPause = true;
                    }
                    chooseAlbum();
                    photoChooseDialog.dismiss();
                }

                @Override
                public void onPhoto() {
                    if (detailPlayer.isInPlayingState()) {
                        detailPlayer.onVideoPause();
                        isPause = true;
                    }
                    choosePhoto();
                    photoChooseDialog.dismiss();
                }
            });
            photoChooseDialog.showThis(getSupportFragmentManager(), PhotoChooseDialog.class.getSimpleName());
        }
    }

    /**
     * A null lessonId is stored as "", so initViews reads a non-null id. isGradePass is left out
     * and later reads as false.
     */
    public static void startThis(Context context, String lessonId, int enterType, boolean isDefaultMode) {
        Intent intent = new Intent(context.getApplicationContext(), LessonDetailActivity.class);
        intent.putExtra("lessonId", lessonId == null ? "" : lessonId);
        intent.putExtra("enterType", enterType);
        intent.putExtra("isDefaultMode", isDefaultMode);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument form but also carries isGradePass, which lets TYPE_IMP keep its
     * real status.
     */
    public static void startThis(Context context, String lessonId, boolean isGradePass, int enterType, boolean isDefaultMode) {
        Intent intent = new Intent(context.getApplicationContext(), LessonDetailActivity.class);
        intent.putExtra("lessonId", lessonId == null ? "" : lessonId);
        intent.putExtra("isGradePass", isGradePass);
        intent.putExtra("enterType", enterType);
        intent.putExtra("isDefaultMode", isDefaultMode);
        context.startActivity(intent);
    }

    /**
     * Shows a one-button hint whose confirm only closes it; the cancel callback is empty. Any
     * earlier hint is dismissed first.
     */
    private void showHint(String content) {
        if (hintDialog != null)
            hintDialog.dismiss();
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
            }
        });
        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(), content, null, getString(R.string.string_known), false, false);
    }

    @Override
    public void onMessageEvent(MsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        switch (msgEvent.getEvent()) {
            // Reloads the lesson and work count through the presenter; the result arrives again in
            // vGetDetailAndWorkNum.
            case MsgEvent.EVENT_DETAIL_COURSE_REFRESH:
                presenter.pGetDetailAndWorkNum(lessonId);
                break;
            case MsgEvent.EVENT_MESSAGE_COME:
                // A missing "messageType" ends handling; only the value "2" reloads. onDestroy of
                // another detail screen posts exactly this event and value.
                String status = (String) msgEvent.get("messageType");
                if (status == null)
                    return;
                if (status.equals("2"))
                    presenter.pGetDetailAndWorkNum(lessonId);
                break;
            // Clearing closeDestroyRequest stops onDestroy from posting event EVENT_MESSAGE_COME,
            // so closing through this event does not trigger a reload elsewhere.
            case MsgEvent.EVENT_LESSON_DETAIL_NOT_REFRESH_CLOSE:
                closeDestroyRequest = false;
                finish();
                break;
            // Stops any thumbnail thread, hides the loading overlay and builds a centre-cropped
            // thumb view from bitmap before the player is configured with url. Each cover event
            // builds a new OrientationUtils and option set.
            case MsgEvent.EVENT_GET_COURSE_DETAIL_VIDEO_COVER: //子线程加载URL里的图片
                releaseThumb();
                loadImgRl.setVisibility(View.GONE);
                ImageView imageView = new ImageView(LessonDetailActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);

                detailPlayer.getTitleTextView().setVisibility(View.GONE);
                detailPlayer.getBackButton().setVisibility(View.GONE);
                //设置旋转
                detailPlayer.setOnlyRotateLand(true);
                //初始化旋转工具类
                orientationUtils = new OrientationUtils(this, detailPlayer);
                // Rotation starts disabled, onPrepared disables it again, and the lock listener
                // enables it only while the player is unlocked (setEnable(!lock)).
                orientationUtils.setEnable(false);
                //设置播放器
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                gsyVideoOption.setThumbImageView(imageView)
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setAutoFullWithSize(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setUrl(url)
                        .setCacheWithPlay(false)
                        .setVideoTitle(lessonDetailBean.getTitle())
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                orientationUtils.setEnable(false);
                                isPlay = true;
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (orientationUtils != null) {
                                    // Leaving fullscreen returns the screen to portrait through
                                    // the same helper that onBackPressed uses.
                                    orientationUtils.backToProtVideo();
                                }
                            }

                            @Override
                            public void onStartPrepared(String url, Object... objects) {
                                super.onStartPrepared(url, objects);
                            }
                        })
                        .setLockClickListener(new LockClickListener() {
                            @Override
                            public void onClick(View view, boolean lock) {
                                if (orientationUtils != null) {
                                    orientationUtils.setEnable(!lock);
                                }
                            }
                        }).build(detailPlayer);
                // Replaces the player's own fullscreen handling, so rotation goes through
                // resolveByClick before the window fullscreen starts.
                detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                        detailPlayer.startWindowFullscreen(LessonDetailActivity.this, true, true);
                    }
                });
                break;
        }
    }

    /**
     * Same permission gate as choosePhoto: a denial leaves nothing visible, and a grant opens the
     * gallery limited to videos.
     */
    @SuppressLint("CheckResult")
    public void chooseAlbum() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        rxPermissions.request(PermissionContract.PHOTO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            // Gallery picking uses request code ALBUM_REQUEST_CODE and allows
                            // exactly one video of up to 600 seconds.
                            PictureSelector.create(LessonDetailActivity.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .maxVideoSelectNum(1)
                                    .minVideoSelectNum(1)
                                    .selectionMode(2)
                                    .imageSpanCount(3)
                                    .videoMaxSecond(600)
                                    .previewVideo(true)
                                    .isCamera(false)
                                    .enableCrop(false)
                                    .compress(true)
                                    .videoQuality(1)
                                    .withAspectRatio(1, 1)
                                    .freeStyleCropEnabled(false)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .rotateEnabled(false)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(KeyWordsHelper.ALBUM_REQUEST_CODE);
                        }
                    }
                });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Refresh and load-more are both turned off, so the list changes only through the
        // presenter result and the reload events.
        super.initViews(savedInstanceState);
        setupRefreshLayout();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // This is null if the activity was started without startThis; the same value is sent to
        // the presenter and to later screens.
        lessonId = getIntent().getStringExtra("lessonId");
        isGradePass = getIntent().getBooleanExtra("isGradePass", false);
        enterType = getIntent().getIntExtra("enterType", TYPE_IMP);
        isDefaultMode = getIntent().getBooleanExtra("isDefaultMode", false);

        if (enterType == TYPE_SELF) { //自由模式
            praiseCv.setVisibility(View.GONE);
            submitBgRl.setVisibility(View.GONE);
        }

        // The adapter gets the shared mDataBean and enterType, and this activity as listener for
        // onBigClick and onHomeworkClick.
        mAdapter = new LessonDetailAdapter(this, mDataBean, enterType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);

        // The loading view goes up before the first request, whose result comes back in
        // vGetDetailAndWorkNum.
        showLoading(true, 0.5f, false, false, "");
        presenter.pGetDetailAndWorkNum(lessonId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes ALBUM_REQUEST_CODE (gallery) and PHOTO_REQUEST_CODE (camera) must match the
        // forResult values in chooseAlbum and choosePhoto.
        if (resultCode == RESULT_OK && (requestCode == KeyWordsHelper.ALBUM_REQUEST_CODE || requestCode == KeyWordsHelper.PHOTO_REQUEST_CODE)) { // onResult Callback
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty pick shows a failure toast and does not open SubmitActivity.
            if (selectList.size() == 0) {
                ToastUtil.getInstance().showNormal(this, getString(R.string.string_get_video_failed));
                return;
            }
            // The Android Q copy path wins when it is non-empty; null becomes "" and falls back to
            // getPath.
            String s = selectList.get(0).getAndroidQToPath() == null ? "" : selectList.get(0).getAndroidQToPath();
            String path = s.isEmpty() ? selectList.get(0).getPath() : s;
            // Maps the entry type to the submit param: TYPE_ORD gives 1, TYPE_SPEED gives 3, and
            // TYPE_IMP or TYPE_SELF keep 0.
            int param = 0;
            switch (enterType) {
                case TYPE_ORD:
                    param = 1;
                    break;
                case TYPE_SPEED:
                    param = 3;
                    break;
            }
            SubmitActivity.startThis(this, path, lessonDetailBean.getGradeId(), lessonId, param, isDefaultMode, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If the player was in window fullscreen, backFromWindowFull
        // leaves it and the screen stays open; otherwise the normal back finishes it.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBigClick(ArrayList<String> imgList) {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        rxPermissions.request(PermissionContract.PHOTO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            detailPlayer.onVideoPause();
                            isPause = true;
                            MusicListActivity.startThis(LessonDetailActivity.this, imgList);
                        } else {
                            ToastUtil.getInstance().showNormal(LessonDetailActivity.this, getString(R.string.string_accept_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.getInstance().showNormal(LessonDetailActivity.this, getString(R.string.string_accept_failed));
                    }
                });
    }

    @OnClick({R.id.return_rl, R.id.praise_cv, R.id.submit_rl, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_rl:
                // A click that AntiShake.check reports for this id is dropped.
                if (AntiShake.check(view.getId()))
                    return;
                finish();
                break;
            case R.id.praise_cv: //点赞
                // An already selected praise card sends no second request; the count changes only
                // in vDetailGiveALike.
                if (praiseCv.isSelected())
                    return;
                presenter.pDetailGiveALike(Long.parseLong(lessonId), 1);
                break;
            case R.id.submit_rl:
            case R.id.submit_tv:
                if (AntiShake.check(view.getId()))
                    return;
                // The checks run in order and the first match wins. Example: score "2.5", status
                // "2", TYPE_IMP skips the first two, matches the third, and onSubmitClick then
                // opens the web page because the status is 2. A score of 3 or more with TYPE_IMP
                // opens the web page at once.
                if (Double.parseDouble(lessonDetailBean.getScore()) >= 3 && enterType == TYPE_IMP) {
                    SelfClassWebActivity.startThis(this, null, "https://controls.example/#/workDetail?id=" + lessonDetailBean.getThroughMemberWorkId() + "&type=" + lessonDetailBean.getType() + "&isApp=true&isSelf=true", null, isDefaultMode);
                    return;
                }
                if (Integer.parseInt(lessonDetailBean.getStatus()) == 2) {
                    if (enterType == TYPE_ORD || enterType == TYPE_SELF || enterType == TYPE_SPEED) {
                        SelfClassWebActivity.startThis(this, null, "https://controls.example/#/workDetail?id=" + lessonDetailBean.getThroughMemberWorkId() + "&type=" + lessonDetailBean.getType() + "&isApp=true&isSelf=true", null, isDefaultMode);
                        return;
                    }
                }
                if (Double.parseDouble(lessonDetailBean.getScore()) < 3 && Integer.parseInt(lessonDetailBean.getStatus()) == 2 && enterType == TYPE_IMP) {
                    onSubmitClick();
                    return;
                }
                // Status 1 or 4 does nothing at all.
                if (Integer.parseInt(lessonDetailBean.getStatus()) == 1)
                    return;
                if (Integer.parseInt(lessonDetailBean.getStatus()) == 4)
                    return;
                // Without the grade pass, a disabled button (from KeyWordsHelper for the mapped
                // status) shows the wait hint instead of the chooser.
                if (!isGradePass) {
                    if (submitTv.isEnabled()) {
                        onSubmitClick();
                    } else {
                        showHint(getString(R.string.string_wait_learn_hint));
                    }
                } else {
                    onSubmitClick();
                }
                break;
        }
    }

    @Override
    public void onHomeworkClick(LessonDetailBean bean) {
        // Pauses and sets isPause before opening the homework web page; classTypeId stays "" until
        // the first load fills it from the bean type.
        detailPlayer.onVideoPause();
        isPause = true;
        SelfClassWebActivity.startThis(this, null, "https://controls.example/#/homeworkArea?classType=" + classTypeId + "&CourseDetailId=" + lessonId, null, isDefaultMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    public void onLoadingStrongBack() {
        // Closing the strong loading state ends the screen.
        finish();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @Override
    public void onDestroy() {
        // The thumbnail thread is interrupted and dropped first, and the player is released only
        // if it ever got prepared.
        releaseThumb(); //释放图片加载线程
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // Free and speed entries post EVENT_REFRESH_SPEED_STUDY_CLASS. Important and ordinary
        // entries post EVENT_MESSAGE_COME with messageType "2", which makes listening detail
        // screens reload, unless event EVENT_LESSON_DETAIL_NOT_REFRESH_CLOSE closed this screen.
        if (enterType == TYPE_SELF || enterType == TYPE_SPEED) {
            RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_SPEED_STUDY_CLASS));
        } else if (enterType == TYPE_ORD || enterType == TYPE_IMP) {
            if (closeDestroyRequest) {
                MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_MESSAGE_COME);
                msgEvent.put("messageType", "2");
                RxBus.getInstance().post(msgEvent);
            }
        }

        // The base class is torn down last, after the refresh events are posted.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A playing video pauses while the screen is covered or the app is left, and goes on
        // when it comes back.
        if (detailPlayer.getCurrentState() == DetailVideoPlayer.CURRENT_STATE_PLAYING) {
            detailPlayer.onVideoPause();
            isPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is also set by the chooser, onBigClick and onHomeworkClick paths, so coming back
        // from those screens resumes playback here.
        if (isPause) {
            detailPlayer.onVideoResume();
            isPause = false;
        }
    }

    /**
     * Called by the cover-event handler, by the thread's own failure path and by onDestroy.
     * Clearing the field after interrupting lets later calls do nothing.
     */
    public void releaseThumb() {
        if (imgThread != null) {
            imgThread.interrupt();
            imgThread = null;
        }
    }

    @Override
    public void vDetailGiveALike() {
        // The presenter calls this after a like; the card's current selection is flipped and the
        // count moved by one.
        changePraise(!praiseCv.isSelected());
    }

    @Override
    public void vGetDetailAndWorkNum(LessonDetailBean bean) {
        // Replaces the bean the click handlers read; classTypeId is taken from the bean type for
        // the homework page.
        lessonDetailBean = bean;
        classTypeId = bean.getType();
        praiseCv.setSelected(bean.isCourseDetailPraise());
        praiseIv.setImageResource(bean.isCourseDetailPraise() ? R.mipmap.ic_praised : R.mipmap.ic_praise);
        praiseNumTv.setText(bean.getThumbCount());
        // This parse is only used for the submit button's look and state; onClick reads the stored
        // bean's own status again.
        int status = Integer.parseInt(bean.getStatus());
        if (enterType == TYPE_IMP && !isGradePass) {
            status = 5; //模拟状态传进去
        }
        // A score of 3 or more overrides the helper's background, and -1 from the helper leaves
        // the current background unchanged.
        int backgroundResId = KeyWordsHelper.getLessonDetailSubBackground(status);
        if (Double.parseDouble(bean.getScore()) >= 3) {
            backgroundResId = R.drawable.rectangle_6_dark;
        }
        if (backgroundResId != -1)
            submitTv.setBackgroundResource(backgroundResId);
        String submitHint = KeyWordsHelper.getLessonDetailSubmitTx(this, status);
        // The text follows the score first, then status 2, then the helper; enabled always comes
        // from the helper for the possibly mapped status. Example: score "3.0" with status 1 shows
        // the full-score text, enabled as the helper gives for 1.
        if (Double.parseDouble(bean.getScore()) >= 3) {
            submitHint = getString(R.string.string_full_score);
            submitTv.setText(submitHint);
            submitTv.setEnabled(KeyWordsHelper.getLessonDetailSubEnabled(status));
        } else if (status == 2) {
            submitHint = getString(R.string.string_full_score);
            submitTv.setText(submitHint);
            submitTv.setEnabled(KeyWordsHelper.getLessonDetailSubEnabled(status));
        } else {
            submitTv.setText(submitHint);
            submitTv.setEnabled(KeyWordsHelper.getLessonDetailSubEnabled(status));
        }
        // The adapter reads from the shared mDataBean, so it sees the new bean after this notify.
        mDataBean.setLessonDetailBean(bean);
        mAdapter.notifyDataSetChanged();
        // Set before the thread starts, so the cover-event handler that reads it sees this
        // lesson's video.
        url = bean.getVideo();
        // The thumbnail thread writes bitmap and then posts event
        // EVENT_GET_COURSE_DETAIL_VIDEO_COVER. The handler in onMessageEvent reads bitmap and
        // builds the player. On failure it only clears the thread reference, so no event is posted
        // and the player is not set up.
        imgThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = getNetVideoBitmap(bean.getVideo());
                    MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_GET_COURSE_DETAIL_VIDEO_COVER);
                    RxBus.getInstance().post(msgEvent);
                } catch (Exception e) {
                    L.e("Video img", ">>> " + e.getMessage());
                    releaseThumb();
                }
            }
        });
        imgThread.start();
    }

    @Override
    public LessonDetailPresenterImpl createPresenter() {
        // The presenter gets this view, and its results come back through vGetDetailAndWorkNum and
        // vDetailGiveALike.
        return new LessonDetailPresenterImpl(this);
    }
}
