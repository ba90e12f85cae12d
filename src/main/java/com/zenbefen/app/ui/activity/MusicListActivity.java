/*
 * Shows a list of image URLs, passed in through the intent, as a single-column list that can
 * scroll itself, with play/pause, five speed presets, a portrait/landscape toggle, a collect
 * toggle and a button that saves every image to storage. startThis puts the URL list and,
 * optionally, a collect flag and an id into the intent, and initViews reads them back to build the
 * adapter and set up the controls. The isPlaying flag is shared by the click handler, the touch
 * and end-of-list listeners and selectSpeed, and a speed change while playing restarts the scroll.
 * Collecting goes through the presenter, which calls back vAddCollect to flip the local state and
 * broadcast the change on RxBus.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.MusicListAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.MusicListContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.MusicListPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app.util.xUtils.DownloadManager;
import com.zenbefen.app.widget.AutoPollRecyclerView;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.FileUtils;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.StrUtil;
import com.elnoto.lib_commom.util.ViewUtils;
import com.elnoto.lib_commom.util.screen.FullScreenNoBarUtils;
import com.ruffian.library.widget.RView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MusicListActivity extends BaseMVPActivity<MusicListPresenterImpl> implements MusicListContract.View, CancelAdapt {

    /**
     * Key under which vAddCollect puts the item id into the MsgEvent it posts.
     */
    public static final String DATA_ID = "DATA_ID";
    /**
     * Intent extra keys written by the four-argument startThis and read in initViews.
     */
    public static final String MUSIC_LIST_DATA_IS_COLLECT = "MUSIC_LIST_DATA_IS_COLLECT";
    public static final String MUSIC_LIST_DATA_ID = "MUSIC_LIST_DATA_ID";
    /**
     * Replaced in initViews by the "imgList" extra, which both startThis overloads put; the
     * adapter and the download loop both index into it.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * 0 or 1, read from the intent with 0 as the default and flipped by vAddCollect after each
     * successful collect request.
     */
    private Integer isCollect;
    /**
     * Stays null when the two-argument startThis was used, and then the collect button is hidden.
     */
    private String id;
    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.mRecyclerView)
    public AutoPollRecyclerView mRecyclerView;
    @BindView(R.id.play_or_pause_iv)
    public ImageView playOrPauseIv;
    @BindView(R.id.play_or_pause_rl)
    public RelativeLayout playOrPauseRl;
    @BindView(R.id.speed_025_tv)
    public TextView speed025Tv;
    @BindView(R.id.speed_05_tv)
    public TextView speed05Tv;
    @BindView(R.id.speed_15_tv)
    public TextView speed15Tv;
    @BindView(R.id.speed_1_tv)
    public TextView speed1Tv;
    @BindView(R.id.speed_2_tv)
    public TextView speed2Tv;
    @BindView(R.id.collection_v)
    public RView collectionV;
    private MusicListAdapter mAdapter;
    /**
     * Gets one entry per image saved in the current batch; only its size matters, and it is
     * compared with imgList's size to detect that the whole batch is done.
     */
    private List<String> finishedList = new ArrayList<>();
    /**
     * Blocks a second batch while one is running; cleared on completion, on any error and on
     * cancel.
     */
    private boolean isDownloading = false;
    /**
     * Shared with the touch listener, the end-of-list listener and selectSpeed, which all act only
     * while it is true.
     */
    private boolean isPlaying = false;
    /**
     * Holds the five speed buttons so selectSpeed can clear the selection on every button except
     * the chosen one.
     */
    private View[] speedViews;
    /**
     * Base scroll step, set to 1 in initViews and multiplied by each preset's factor in
     * selectSpeed.
     */
    private int pullSpeed;
    private DownloadManager downloadManager;

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initWindow();
        StatusBarUtil.setHeight(this, statusBarV);
        setTextDark();
        imgList = getIntent().getStringArrayListExtra("imgList");
        isCollect = getIntent().getIntExtra(MUSIC_LIST_DATA_IS_COLLECT, 0);
        id = getIntent().getStringExtra(MUSIC_LIST_DATA_ID);
        // Without an id there is nothing to collect, so the button is hidden rather than disabled.
        collectionV.setVisibility(StrUtil.isEmpty(id) ? View.GONE : View.VISIBLE);
        // Integer.equals is used, so only a boxed value of exactly 1 marks the item as collected.
        collectionV.setSelected(isCollect.equals(1));
        // Must be filled before the selectSpeed call below, because selectSpeed does nothing while
        // speedViews is null.
        speedViews = new View[]{speed025Tv, speed05Tv, speed1Tv, speed15Tv, speed2Tv};
        pullSpeed = 1;
        // Starts on the 1x preset: interval 25 and step ceil(1 * 1) = 1; isPlaying is still false,
        // so nothing starts scrolling.
        selectSpeed(speed1Tv);
        mAdapter = new MusicListAdapter(this, imgList);
        // A span count of 1 makes the grid a plain one-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a touch stops the auto scroll, so resume it once the finger is lifted
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isPlaying)
                        playOrPause(true);
                }
                // Returning false leaves the event to the RecyclerView, so manual dragging keeps
                // working.
                return false;
            }
        });
        mRecyclerView.setOnRunningListener(new AutoPollRecyclerView.OnRunningListener() {
            @Override
            public void onRunning() {
                // stop playing once the list reached its end
                if (!mRecyclerView.canScrollVertically(1))
                    playOrPause(false);
            }
        });
        downloadManager = DownloadManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            playOrPauseRl.setPadding(DensityUtil.dp2px(16), 0, DensityUtil.dp2px(16), 0);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playOrPauseRl.setPadding(DensityUtil.dp2px(16), 0, DensityUtil.dp2px(332), 0);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the resources instead of newConfig: 52 in portrait, 0
        // otherwise. The status bar is made transparent again after every configuration change.
        ViewUtils.setMargin(speed025Tv, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 52 : 0, 0, 0, 0);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switched to full screen right after the base class has created the activity.
        FullScreenNoBarUtils.setFull(this, this);
    }

    @OnClick({R.id.return_rl, R.id.play_or_pause_rl, R.id.download_rl, R.id.landscape_rl, R.id.speed_025_tv, R.id.speed_05_tv, R.id.speed_1_tv, R.id.speed_15_tv, R.id.speed_2_tv, R.id.collection_v})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_rl:
                // When AntiShake.check returns true the click is dropped; only the return,
                // download and landscape buttons go through this check.
                if (AntiShake.check(v.getId())) return;
                finish();
                break;
            case R.id.play_or_pause_rl:
                // Toggles the state, so repeated taps alternate between start and stop.
                playOrPause(!isPlaying);
                break;
            case R.id.download_rl:
                if (AntiShake.check(v.getId())) return;
                startSingleDownload();
                break;
            case R.id.landscape_rl:
                if (AntiShake.check(v.getId())) return;
                // Any orientation other than portrait, including an undefined one, switches back
                // to portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.collection_v:
                // Only sends the request; the button and isCollect change when the presenter calls
                // vAddCollect.
                mPresenter.pAddCollect(id);
                break;
            case R.id.speed_025_tv:
                selectSpeed(speed025Tv);
                break;
            case R.id.speed_05_tv:
                selectSpeed(speed05Tv);
                break;
            case R.id.speed_15_tv:
                selectSpeed(speed15Tv);
                break;
            case R.id.speed_1_tv:
                selectSpeed(speed1Tv);
                break;
            case R.id.speed_2_tv:
                selectSpeed(speed2Tv);
                break;
        }
    }

    /**
     * The parameter hides the field, so the field is written first and the listeners see the new
     * state.
     */
    private void playOrPause(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (isPlaying) {
            playOrPauseIv.setImageResource(R.mipmap.ic_detail_pause);
            mRecyclerView.start();
        } else {
            playOrPauseIv.setImageResource(R.mipmap.ic_play);
            mRecyclerView.stop();
        }
    }

    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        super.onBackPressed();
    }

    @Override
    public MusicListPresenterImpl createPresenter() {
        return new MusicListPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }

    /**
     * Selects v and clears the others by reference comparison, then sets the scroll interval and
     * the per-tick step for the preset. With pullSpeed 1: 0.25x gives 150 and 1, 0.5x gives 50 and
     * 1, 1x gives 25 and 1, 1.5x gives 35 and ceil(1.5) = 2, and 2x gives 25 and 2.
     */
    private void selectSpeed(View v) {
        if (speedViews == null) return;
        v.setSelected(true);
        for (int i = 0; i < speedViews.length; i++) {
            if (speedViews[i] != v) {
                speedViews[i].setSelected(false);
            }
        }
        switch (v.getId()) {
            case R.id.speed_025_tv:
                mRecyclerView.TIME_AUTO_POLL = 150;
                mRecyclerView.speed = (int) Math.ceil(pullSpeed);
                break;
            case R.id.speed_05_tv:
                mRecyclerView.TIME_AUTO_POLL = 50;
                mRecyclerView.speed = (int) Math.ceil(1 * pullSpeed);
                break;
            case R.id.speed_1_tv:
                mRecyclerView.TIME_AUTO_POLL = 25;
                mRecyclerView.speed = (int) Math.ceil(1 * pullSpeed);
                break;
            case R.id.speed_15_tv:
                mRecyclerView.TIME_AUTO_POLL = 35;
                mRecyclerView.speed = (int) Math.ceil(1.5 * pullSpeed);
                break;
            case R.id.speed_2_tv:
                mRecyclerView.TIME_AUTO_POLL = 25;
                mRecyclerView.speed = (int) Math.ceil(2 * pullSpeed);
                break;
            default:
                break;
        }
        // While playing, the scroll is stopped and started again so it runs with the new interval
        // and step; while paused, the values just wait for the next start.
        if (isPlaying) {
            mRecyclerView.stop();
            playOrPause(true);
            L.e("speed", ">>> " + mRecyclerView.speed);
        }
    }

    /**
     * Passes the URL to DownloadManager with a save path in the images folder plus name plus
     * ".jpg"; a DbException produces a failure toast that names the URL.
     */
    private void startMultipleDownload(String url, String name) {
        try {
            DownloadManager.getInstance().startDownload(
                    url,
                    name,
                    KeyWordsHelper.getImagesSavePath(this) + name + ".jpg",
                    true,
                    false,
                    null);
        } catch (DbException e) {
            showCenterToast(getString(R.string.string_download_failed, url));
            e.printStackTrace();
        }
    }

    /**
     * Starts one xUtils GET for each URL at once, each saving to its own .jpg in the images
     * folder. With an empty list the flag stays false and the loop runs zero times.
     */
    private void startSingleDownload() {
        if (isDownloading) {
            showCenterToast(getString(R.string.string_downloading));
            return;
        } else isDownloading = !imgList.isEmpty();
        for (int i = 0; i < imgList.size(); i++) {
            RequestParams params = new RequestParams(imgList.get(i));
            // The loop index plus a nanosecond timestamp keeps names distinct inside a batch and
            // across batches, for example "0Gitar_" followed by the timestamp for the first URL.
            String fileName = i + "Gitar_" + System.nanoTime();
            String savePath = KeyWordsHelper.getImagesSavePath(this) + fileName + ".jpg";
            params.setSaveFilePath(savePath);
            // Captured so the callbacks can name the URL that failed or was cancelled.
            final int index = i;
            x.http().get(params, new Callback.CommonCallback<File>() {

                @Override
                public void onSuccess(File result) {
                    L.e("onSuccess", ">>> " + savePath);
                    // Hands the saved file's absolute path to FileUtils.ablumUpdate.
                    FileUtils.ablumUpdate(MusicListActivity.this, result.getAbsolutePath());
                    finishedList.add("onStarted");
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    L.e("onError", ">>> " + imgList.get(index));
                    // A single failure resets the batch: the flag is freed and the success count
                    // cleared.
                    isDownloading = false;
                    finishedList.clear();
                    showCenterToast(getString(R.string.string_download_failed, imgList.get(index)));
                }

                @Override
                public void onFinished() {
                    L.e("onFinished", ">>>");
                    // Runs as each request ends; the batch counts as finished only when the number
                    // of successes equals the number of URLs, for example on the third success of
                    // three.
                    if (finishedList.size() == imgList.size()) {
                        showCenterToast(getString(R.string.string_img_saved));
                        isDownloading = false;
                        finishedList.clear();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    L.e("onCancelled", ">>> " + imgList.get(index));
                    isDownloading = false;
                    finishedList.clear();
                    showCenterToast(getString(R.string.string_download_cancel));
                }
            });
        }
    }

    /**
     * Leaves out the collect extras, so the screen opens with isCollect 0, a null id and the
     * collect button hidden.
     */
    public static void startThis(Context context, ArrayList<String> imgList) {
        Intent intent = new Intent(context.getApplicationContext(), MusicListActivity.class);
        intent.putExtra("imgList", imgList);
        context.startActivity(intent);
    }

    public static void startThis(Context context, ArrayList<String> imgList, Integer isCollect, String id) {
        Intent intent = new Intent(context.getApplicationContext(), MusicListActivity.class);
        intent.putExtra("imgList", imgList);
        intent.putExtra(MUSIC_LIST_DATA_IS_COLLECT, isCollect);
        intent.putExtra(MUSIC_LIST_DATA_ID, id);
        context.startActivity(intent);
    }

    /**
     * Reads the playing state of the given instance from outside the class.
     */
    public static boolean isActivityPlaying(MusicListActivity activity) {
        return activity.isPlaying;
    }

    @Override
    public void vAddCollect() {
        // Flips 0 to 1 and any other value to 0, keeping it in step with the button's selected
        // state, which is flipped on the next line.
        isCollect = isCollect == 0 ? 1 : 0;
        collectionV.setSelected(!collectionV.isSelected());
        // The toast is chosen from the new selected state, so it reports the result of the toggle.
        showCenterToast(getString(collectionV.isSelected() ? R.string.string_collect_success : R.string.string_collect_cancel_success));
        MsgEvent msgEvent = new MsgEvent(MsgEvent.EVENT_GUITAR_COLLECT_CHANGED);
        msgEvent.put(DATA_ID, id);
        // Lets other screens that listen for EVENT_GUITAR_COLLECT_CHANGED update the item with
        // this id.
        RxBus.getInstance().post(msgEvent);
    }
}
