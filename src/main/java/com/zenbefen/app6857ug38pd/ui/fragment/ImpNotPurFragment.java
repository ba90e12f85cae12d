/*
 * Shows a purchase page for a course the user has not bought: a cover image or preview video, an
 * HTML description in a scrolling web view, and a join button that leads to payment. In default
 * mode the page waits for an EVENT_JUMP_MAIN_TARGET_FRAG event naming its TAG before init() wires
 * the two toolbars and asks the presenter for the course price; in activity mode initView calls
 * init() directly. The presenter answers through the view callbacks: vGetCoursePrice fills the
 * page and starts a thread that grabs a video frame, and the event that thread posts makes onEvent
 * build the player. vGetApplyList opens the payment dialog, and the chosen plan comes back in
 * vMemberUserInfo, which either asks the user to bind a phone or opens order confirmation. The
 * fields isPlay, isPause, orientationUtils and imgThread are shared between the lifecycle methods,
 * the event handler and destroyPlayer.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.gsyvideoplayer.DetailVideoPlayer;
import com.zenbefen.app6857ug38pd.mvp.contract.ImpNotPurContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.ImpNotPurPresenterImpl;
import com.zenbefen.app.ui.activity.CustomerServiceActivity;
import com.zenbefen.app.ui.activity.OrderConfirmActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.util.AnimationUtils;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.ScrollableX5WebView;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.StrUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * The view side of ImpNotPurContract; mPresenter, used throughout, is the ImpNotPurPresenterImpl
 * built in createPresenter, and each presenter request here is answered by one of the v-prefixed
 * callbacks below.
 */
public class ImpNotPurFragment extends BaseMVPFragment<ImpNotPurPresenterImpl> implements ImpNotPurContract.View {

    /**
     * Compared with the "fragment" value of an EVENT_JUMP_MAIN_TARGET_FRAG event to decide whether
     * that event is meant for this page.
     */
    public static final String TAG = "ImpNotPurFragment";
    /**
     * Key of the course type in an EVENT_JUMP_MAIN_TARGET_FRAG event; its value becomes typeId and
     * is sent to pGetCoursePrice.
     */
    public static final String TYPE_ID = "type_id";
    public static final String DATA_ID = "data_id";

    /**
     * Sets no arguments, so isDefaultMode stays true and the page stays empty until the jump event
     * arrives.
     */
    public static ImpNotPurFragment newInstance() {
        return new ImpNotPurFragment();
    }

    /**
     * With isDefaultMode false, initView calls init() at once with typeId 0 instead of waiting for
     * event EVENT_JUMP_MAIN_TARGET_FRAG.
     */
    public static ImpNotPurFragment newActivityInstance() {
        ImpNotPurFragment fragment = new ImpNotPurFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDefaultMode", false);
        fragment.setArguments(args);
        return fragment;
    }

    //ToolBar
    @BindView(R.id.titleTb)
    public Toolbar titleTb;
    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.titleTb2)
    public Toolbar titleTb2;
    @BindView(R.id.status_bar_show_v)
    public View statusBarShowV;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.detail_player)
    public DetailVideoPlayer detailPlayer;
    @BindView(R.id.join_tv)
    public TextView joinTv;
    @BindView(R.id.mainCt)
    public ConstraintLayout mainCt;
    @BindView(R.id.bg_iv)
    public ImageView bgIv;
    @BindView(R.id.mWebView)
    public ScrollableX5WebView mWebView;
    @BindView(R.id.mScrollView)
    public ConsecutiveScrollerLayout mScrollView;
    @BindView(R.id.load_img_rl)
    public RelativeLayout loadImgRl;
    @BindView(R.id.title_ll)
    public LinearLayout titleLl;
    @BindView(R.id.default_top_ll)
    public LinearLayout defaultTopLl;


    /**
     * Created only in onEvent when the cover event arrives, so it is null before that; every use
     * outside that handler checks for null.
     */
    private OrientationUtils orientationUtils;
    /**
     * Course type sent with the price request; 0 in activity mode, otherwise taken from the jump
     * event.
     */
    private int typeId = 0;
    private MsgEvent jumpEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);
    /***是否起播放*/
    private boolean isPlay;
    /***是否暂停*/
    private boolean isPause;
    /***toolbar是否显示*/
    private boolean hasShownToolbar = false;

    //视频缩略图
    private Bitmap bitmap;
    //课程交易信息
    private NotPurBean notPurBean = new NotPurBean();
    //是否是默认的起播
    private boolean isDefaultMode = true;
    /**
     * Worker that fetches the video frame; it is non-null only while a fetch may be running, and
     * releaseThumb interrupts it and clears it.
     */
    private Thread imgThread;
    //支付框
    private PaymentDialog paymentDialog;
    //视频地址
    private String url = "";

    /**
     * Kept so that a hint still on screen is dismissed before a new one is shown.
     */
    private HintDialog hintDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRxBus();
        // Sent once for each fragment creation, right after this fragment registers for RxBus
        // events.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_SPECIAL_FRAGMENT_RXBUS));
    }

    @Override
    public ImpNotPurPresenterImpl createPresenter() {
        return new ImpNotPurPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_imp_not_pur;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * 不管是事件广播来的，还是initView()直接进来的，最终都会调用
     */
    private void init() {
        L.e("init", ">>> ImpNotPurFragment");

        StatusBarUtil.setHeight(context, statusBarV);
        //默认头部
        titleTb.setNavigationIcon(R.mipmap.ic_return_white);
        // Back in the navigation bar first stops the player and the frame thread. In default mode
        // a synthetic KEYCODE_BACK down event goes to the host activity's onKeyDown, so the host
        // decides what back means; in activity mode the whole activity is closed.
        titleTb.setNavigationOnClickListener(v -> {
            destroyPlayer();
            if (isDefaultMode) {
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.KEYCODE_BACK, 0));
            } else {
                getActivity().finish();
            }
        });

        //滑动显示头部
        StatusBarUtil.setHeight(context, statusBarShowV);
        tvTitle.setText(R.string.string_imp_buy);
        titleTb2.setNavigationIcon(R.mipmap.ic_return);
        // Same back behaviour as the default toolbar, because either bar can be the one on screen
        // depending on scroll position.
        titleTb2.setNavigationOnClickListener(v -> {
            destroyPlayer();
            if (isDefaultMode) {
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.KEYCODE_BACK, 0));
            } else {
                getActivity().finish();
            }
        });

        //WebView
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Page height grows as the web content loads, so the scroller re-measures its
                // children on each progress step.
                mScrollView.checkLayoutChange();
            }
        });
        //滑动距离监听
        mScrollView.setOnVerticalScrollChangeListener((scrollView, scrollY, oldScrollY, oldScrollX) -> {
            // Worked example: at scrollY 250 with hasShownToolbar false, the default top fades out
            // over 600 ms, the title bar fades in over 300 ms and dark status-bar text is
            // requested; scrolling back to 100 reverses this. At exactly 190 neither branch runs,
            // so the current state is kept.
            if (scrollY < 190 && hasShownToolbar) {
                //由于onVerticalChange在显示状态下多次回调，所以 hasShownToolbar只会被赋值一次
                hasShownToolbar = false;
                //影藏
                AnimationUtils.showAndHiddenAnimation(defaultTopLl, AnimationUtils.AnimationState.STATE_SHOW, 600);
                AnimationUtils.showAndHiddenAnimation(titleLl, AnimationUtils.AnimationState.STATE_HIDDEN, 600);
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE));
            } else if (scrollY > 190 && !hasShownToolbar) {
                hasShownToolbar = true;
                AnimationUtils.showAndHiddenAnimation(defaultTopLl, AnimationUtils.AnimationState.STATE_HIDDEN, 600);
                AnimationUtils.showAndHiddenAnimation(titleLl, AnimationUtils.AnimationState.STATE_SHOW, 300);
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_DARK));
            }
        });

        // Re-enables the join button each time the page is initialised, before the price request
        // goes out.
        joinTv.setEnabled(true);
        // Result arrives in vGetCoursePrice, which fills the page.
        mPresenter.pGetCoursePrice(typeId);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // newInstance sets no arguments, so arg is null and the default true is kept.
        Bundle arg = getArguments();
        if (arg != null) {
            isDefaultMode = arg.getBoolean("isDefaultMode", true);
        }
        // In default mode init() runs only when event EVENT_JUMP_MAIN_TARGET_FRAG names this
        // fragment's TAG with initEvent true.
        if (!isDefaultMode) {
            typeId = 0;
            init();
        }
    }

    @OnClick({R.id.service_cv, R.id.join_tv})
    public void onClick(View v) {
        // When AntiShake.check reports this view id, the click is dropped, so repeated taps do not
        // open several screens or requests.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.service_cv://客服
                // Pausing and setting isPause lets onResume continue the video when the user
                // returns from customer service.
                detailPlayer.onVideoPause();
                isPause = true;
                CustomerServiceActivity.startThis(context);
                break;
            case R.id.join_tv://支付
                detailPlayer.onVideoPause();
                isPause = true;
                // The plan list comes back in vGetApplyList.
                mPresenter.pGetApplyList();
                break;
            default:
                break;
        }
    }

    /**
     * 停止获取视频缩略图的线程
     */
    public void releaseThumb() {
        // Called from the cover event, from destroyPlayer and from the worker's own failure path;
        // the null check makes repeated calls harmless.
        if (imgThread != null) {
            imgThread.interrupt();
            imgThread = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
        // Only a video this fragment paused is resumed, so a video the user never started does not
        // begin playing on return.
        if (isPause) {
            detailPlayer.onVideoResume();
            isPause = false;
        }
        //判断头部toolbar显示隐藏
        if (titleLl != null) {
            // Keeps the status-bar text colour in step with whichever title bar is visible,
            // posting the same events as the scroll listener.
            if (titleLl.getVisibility() == View.VISIBLE) {
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_DARK));
            } else {
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE));
            }
        }

        // The fragment's root view takes focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //返回键：先退出视频全屏，否则释放播放器
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }
                    // backFromWindowFull returns true when it left window full screen, and the key
                    // is then consumed. Otherwise the player is released and false lets normal
                    // back handling go on.
                    if (GSYVideoManager.backFromWindowFull(getActivity())) {
                        return true;
                    }
                    destroyPlayer();
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadingStrongBack() {
        super.onLoadingStrongBack();
        // Forwards to the activity's normal back handling.
        getActivity().onBackPressed();
    }

    /**
     * 显示支付列表
     */
    @Override
    public void vGetApplyList(List<PaymentListBean> list) {
        // An empty or missing list returns at once, and no dialog is shown.
        if (StrUtil.isEmpty(list)) {
            return;
        }
        // Only one payment dialog exists at a time; an older one is dismissed before a new one
        // replaces it.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        paymentDialog = new PaymentDialog();
        paymentDialog.setOnItemClickedListener(bean -> {
            // The chosen plan's price, expiry text and mode id are passed to the presenter, which
            // returns them unchanged with the user info in vMemberUserInfo.
            mPresenter.pMemberUserInfo(context, bean.getPrice(), bean.getExpireStr(), bean.getImportantApplyModeId());
            paymentDialog.dismiss();
        });

        //默认选中第一项
        PaymentListBean bean = list.get(0);
        // The first plan is preselected; list.set stores the same object back at index 0.
        bean.setSelect(true);
        list.set(0, bean);
        paymentDialog.showThis(getChildFragmentManager(), PaymentDialog.class.getSimpleName(), list, false);
    }

    /**
     * 获取交易信息
     */
    @Override
    public void vGetCoursePrice(NotPurBean bean) {
        LoadImageUtils.loadImage(bean.getCover(), bgIv);
        // The course's info text is loaded into the web view, whose growth the chrome client set
        // up in init() reports to the scroller.
        initWebView(mWebView, "", bean.getInfo());
        // Kept because vMemberUserInfo later builds the order from its name, cover, teacher, id
        // and class type.
        notPurBean = bean;

        //设置控件隐藏显示
        bgIv.setVisibility((bean.getVideo().isEmpty() ? View.VISIBLE : View.GONE));
        detailPlayer.setVisibility((bean.getVideo().isEmpty() ? View.GONE : View.VISIBLE));
        loadImgRl.setVisibility((bean.getVideo().isEmpty() ? View.GONE : View.VISIBLE));

        //处理视频
        if (!bean.getVideo().isEmpty()) {
            // The builder in onEvent reads this field when it configures the player.
            url = bean.getVideo();
            // Frame retrieval from a network URL blocks, so it runs off the UI thread; views are
            // touched only in onEvent once event EVENT_GET_COURSE_DETAIL_VIDEO_COVER arrives.
            imgThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The bitmap field is written on this worker thread and read on the event
                        // handler's side in onEvent.
                        bitmap = getNetVideoBitmap(bean.getVideo());
                        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_GET_COURSE_DETAIL_VIDEO_COVER));
                    } catch (Exception e) {
                        L.e("Video img", ">>> " + e.getMessage());
                        // On failure the EVENT_GET_COURSE_DETAIL_VIDEO_COVER event is still posted
                        // with a null bitmap, so onEvent configures the player without a thumbnail.
                        bitmap = null;
                        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_GET_COURSE_DETAIL_VIDEO_COVER));
                        releaseThumb();
                    }
                }
            });
            imgThread.start();
        }
    }

    /**
     * 判是否绑定了手机号，如果绑定了手机号则进入支付确认订单页面
     */
    @Override
    public void vMemberUserInfo(UserBean bean, String payPrice, String expireStr, String importantApplyModeId) {
        // An empty username stops the purchase here; the user is offered phone binding instead of
        // order confirmation.
        if (bean.getUsername().isEmpty()) {
            showBindHint();
            return;
        }
        // Course details come from notPurBean stored by vGetCoursePrice and plan details from the
        // dialog choice; payPrice fills both price arguments.
        OrderConfirmBean orderConfirmBean = new OrderConfirmBean(notPurBean.getName(), notPurBean.getCover(), expireStr, notPurBean.getTeacherName(), payPrice, payPrice, notPurBean.getId(), notPurBean.getClassesTypeId(), null, importantApplyModeId);
        OrderConfirmActivity.startThis(context, orderConfirmBean);
    }

    private void showBindHint() {
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        // A fresh dialog is created on each call, and its listeners dismiss this instance.
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                hintDialog.dismiss();
                // Confirming opens phone binding with the TYPE_VERIFY_BIND_2 type from
                // VerificationCodeActivity.
                PhoneVerifyBindActivity.startThis(context, VerificationCodeActivity.TYPE_VERIFY_BIND_2);
            }
        });
        hintDialog.showThis(getChildFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_cell_bind_hint), getString(R.string.string_cancel), getString(R.string.string_go_bind), true, true);
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        switch (event.getEvent()) {
            case MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG:
                String fragment = (String) event.get("fragment");
                // A missing initEvent value counts as false, so such an event never initialises
                // the page.
                boolean initEvent = event.get("initEvent") != null ? (boolean) event.get("initEvent") : false;
                if (fragment.equals(ImpNotPurFragment.TAG) && initEvent) {
                    // Example: fragment equal to TAG, initEvent true and type_id 5 set typeId to
                    // 5, and init() then requests the price for type 5.
                    typeId = (int) event.get(TYPE_ID);
                    init();
                }
                break;
            case MsgEvent.EVENT_GET_COURSE_DETAIL_VIDEO_COVER://图片加载好之后的回调
                // The frame thread has finished, so its reference is cleared.
                releaseThumb();
                loadImgRl.setVisibility(View.GONE);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // With a null bitmap the thumbnail view stays empty, but the player is still
                // configured with the URL.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }

                // The player's own title, back and full-screen buttons are hidden, because the
                // page supplies its own toolbars.
                detailPlayer.getTitleTextView().setVisibility(View.GONE);
                detailPlayer.getBackButton().setVisibility(View.GONE);
                detailPlayer.getFullscreenButton().setVisibility(View.GONE);
                detailPlayer.setOnlyRotateLand(true);

                //设置旋转
                orientationUtils = new OrientationUtils((getActivity()), detailPlayer);
                //设置横屏禁用
                orientationUtils.setEnable(false);

                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                // The URL is the one stored by vGetCoursePrice; setCacheWithPlay(false) plays the
                // stream without caching it.
                gsyVideoOption.setThumbImageView(imageView)
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setAutoFullWithSize(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(false)
                        .setUrl(url)
                        .setCacheWithPlay(false)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // Rotation is disabled again once the video is prepared, and
                                // isPlay marks the player as one destroyPlayer must release.
                                orientationUtils.setEnable(false);
                                isPlay = true;
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (orientationUtils != null) {
                                    // Leaving full screen returns the screen to portrait.
                                    orientationUtils.backToProtVideo();
                                }
                            }

                            @Override
                            public void onStartPrepared(String url, Object... objects) {
                                super.onStartPrepared(url, objects);
                                isPlay = true;
                            }
                        }).setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // Locking the player turns rotation off and unlocking turns it back
                            // on.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }).build(detailPlayer);

                //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
                detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rotates the screen through the helper and then opens the player in
                        // window full screen.
                        orientationUtils.resolveByClick();
                        detailPlayer.startWindowFullscreen(context, true, true);
                    }
                });
                break;
            case MsgEvent.EVENT_PAYMENT_SUCCESS:
                // A finished payment stops the preview video and its frame thread.
                destroyPlayer();
                break;
            default:
                break;
        }
    }

    private void destroyPlayer() {
        // The frame thread is stopped first, then the player and the rotation listener are
        // released; toolbars, the back key, payment success and onDestroy all go through here.
        releaseThumb();
        // isPlay is set once preparation starts, so a player that never started is not released.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the base class tears the fragment down.
        destroyPlayer();
        super.onDestroy();
    }

    /**
     * 获取网络视频帧图片
     */
    public static Bitmap getNetVideoBitmap(String videoPath) throws IOException {
        Bitmap bitmap = null;
        // Takes a frame from a network URL with no extra request headers, which is why
        // vGetCoursePrice runs it on a worker thread.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoPath, new HashMap());
            //获取3秒处最近的关键帧
            bitmap = retriever.getFrameAtTime(3000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is handled here, and the method then returns null;
            // other exceptions reach the catch block in vGetCoursePrice.
            e.printStackTrace();
        } finally {
            // The retriever is released in finally, whether or not a frame was read.
            retriever.release();
        }
        return bitmap;
    }
}
