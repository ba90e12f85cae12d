/*
 * Hosts an X5 WebView that shows an H5 page from the title, url and richText extras set by
 * startThis, and turns the page's JSON messages into native actions: screen jumps, share sheets,
 * bind-phone prompts, purchase checks and video capture. The messages arrive through the object
 * registered as JSBridge. After each page load finishes, the login token (at most once per load,
 * and only to https pages on app.example) and the status-bar height are sent back into the page as
 * JavaScript calls. Each message is parsed into the shared bean field, which onActivityResult
 * still reads after a video is picked. Presenter calls answer through the v-prefixed view methods,
 * which start the next screen, and full-screen video from the page is swapped in over the web
 * container in landscape.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.H5Bean;
import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.js.SelfClassJsBridge;
import com.zenbefen.app6857ug38pd.js.SelfClassJsCallback;
import com.zenbefen.app6857ug38pd.mvp.contract.SelfClassWebContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.SelfClassWebPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PhotoChooseDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.GlideEngine;
import com.zenbefen.app6857ug38pd.util.PermissionContract;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.StrUtil;
import com.elnoto.lib_commom.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the MVP view for SelfClassWebPresenterImpl and as the callback that
 * SelfClassJsBridge forwards page messages to.
 */
public class SelfClassWebActivity extends BaseMVPActivity<SelfClassWebPresenterImpl> implements SelfClassWebContract.View, SelfClassJsCallback {

    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.title_tv)
    public TextView titleTv;

    /**
     * Created by whichever of choosePhoto or chooseAlbum runs first, then reused for every later
     * permission request.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the last message parsed from the page and starts as an empty H5Bean; a message that
     * throws during parsing leaves the earlier value here. onActivityResult reads its params after
     * the picker returns.
     */
    private H5Bean bean = new H5Bean();
    /**
     * Overwritten from the isDefaultMode extra in initViews and passed on to LessonDetailActivity
     * and SubmitActivity.
     */
    private boolean isDefaultMode = true;

    private String title = "";
    private String url = "";
    private String richText = "";

    private PhotoChooseDialog photoChooseDialog;
    /**
     * Non-null while the page's full-screen video view is up; onHideCustomView and the back key
     * use it to tell the X5 engine that the view is gone.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * The full-screen view added beside the web container; onHideCustomView removes it and shows
     * the container again.
     */
    private View mCustomView;

    private HintDialog hintDialog;
    /**
     * Guards pushToken so the token goes into the page at most once per load; onPageStarted resets
     * it to false.
     */
    private boolean hasPushedToken = false;

    /**
     * Receives results for the share started in startShare. Each outcome except start shows a
     * centred toast, and onActivityResult forwards results to the share SDK so these callbacks can
     * fire.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            L.e("onStart", ">>>");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showCenterToast(getString(R.string.string_share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showCenterToast(getString(R.string.string_share_failed));

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showCenterToast(getString(R.string.string_share_cancel));

        }
    };

    /**
     * Routes a dynamicBanner message by skipType. 1 opens a product, 2 opens the notes page in
     * WebActivity, 3 asks the presenter for a collection that comes back through vGetByIdCollect,
     * 0 goes through jumpCourseCheck, and 4 opens dataId itself as the URL. Any other skipType
     * does nothing.
     */
    private void checkJumpBanner(H5Bean.ParamsBean bean) {
        switch (bean.getSkipType()) {
            case 1://商品详情
                IntegralProductActivity.startThis(this,bean.getDataId());
                break;
            case 2://笔记详情

                WebActivity.startThis(this, null, "https://app.example/#/notesDetail?id=" + bean.getDataId()+"&classType="+bean.getCourseType()+"&isApp=true", "");

                break;
            case 3://运营推荐专辑
                mPresenter.pGetByIdCollect(this, bean.getDataId());
                break;
            case 0://具体商品
                jumpCourseCheck(bean);
                break;
            case 4://数据录入数据

                WebActivity.startThis(this, "", bean.getDataId(), "");
                break;
        }

    }

    /**
     * Asks for the PHOTO permission set, then opens the camera in video mode. The recording comes
     * back to onActivityResult under PHOTO_REQUEST_CODE, and a denied permission ends silently.
     */
    @SuppressLint("CheckResult")
    private void choosePhoto() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(PermissionContract.PHOTO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Recording length and accepted video length are both capped at 600 seconds.
                    PictureSelector.create(SelfClassWebActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .compress(true)
                            .minimumCompressSize(500)
                            .recordVideoSecond(600)
                            .videoMaxSecond(600)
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
     * Picks the next screen from a banner's course type. 0 asks the presenter whether the
     * important course is bought, with the answer in vCheckBuyImportant. 1 opens the purchased
     * ordinary classes, and 2 and 3 open a new instance of this activity on the self-study or
     * speed-study list for courseId. Other types do nothing.
     */
    private void jumpCourseCheck(H5Bean.ParamsBean bean) {

        Integer strType = bean.getCourseType();

        // When StrUtil reports the type as empty, no jump is made.
        if (StrUtil.isEmpty(strType, false)) {
            return;
        }

        // Integer.equals compares by value against the boxed literal, so a type of 0 matches here
        // whatever Integer instance the bean returns.
        if (strType.equals(0)) {//重点课程
            mPresenter.pCheckBuyImportant(this, 0);
        } else if (strType.equals(1)) {//中级班
            PurClassActivity.startThis(this, 1, PurchasedClassFragment.TYPE_ORDINARY);
        } else if (strType.equals(2)) {//自学详情
            KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");
            // The new instance starts with isDefaultMode false, and it passes that on to lesson
            // details and submissions.
            startThis(this, null, "https://app.example/#/SelfStudyList?id=" + bean.getCourseId(), null, false);
        } else if (strType.equals(3)) {//速学
            KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");

            startThis(this, null, "https://app.example/#/SpeedStudyList?id=" + bean.getCourseId(), null, false);
        }
    }

    /**
     * Runs the page's RefreshSpeedCourse function in the current document instead of reloading it;
     * EVENT_REFRESH_SPEED_STUDY_CLASS triggers this.
     */
    private void onSpeedStudyRefresh() {
        mWebView.loadUrl("javascript:RefreshSpeedCourse()");
    }

    /**
     * Replaces any open chooser with a fresh one. Both choices start the permission request and
     * then dismiss the dialog, so the dialog is already closed while the request is pending.
     */
    private void onSubmitClick() {
        if (photoChooseDialog != null) photoChooseDialog.dismiss();
        this.photoChooseDialog = new PhotoChooseDialog();
        this.photoChooseDialog.setOnChoosePhotoListener(new PhotoChooseDialog.OnChoosePhotoListener() {
            @Override
            public void onAlbum() {
                chooseAlbum();
                photoChooseDialog.dismiss();
            }

            @Override
            public void onPhoto() {
                choosePhoto();
                photoChooseDialog.dismiss();
            }
        });
        this.photoChooseDialog.showThis(getSupportFragmentManager(), PhotoChooseDialog.class.getSimpleName());
    }

    /**
     * Calls PushToken with no argument, so the page's function receives an undefined token.
     */
    private void pushEmptyToken() {
        mWebView.loadUrl("javascript:PushToken()");
    }

    /**
     * Sends the height that DensityUtil.px2dip returns for the status bar's pixel height, wrapped
     * in double quotes, so the page gets a string such as getStatusbarHeight("24").
     */
    private void pushStatusBarHeight() {
        int statusBarHeight = DensityUtil.px2dip(this, StatusBarUtil.getStatusBarHeight(this));
        mWebView.loadUrl("javascript:getStatusbarHeight(\"" + statusBarHeight + "\")");
    }

    /**
     * Sends the token only into pages that isAppPage accepts. The flag is set before the call, so
     * a later onPageFinished for the same load returns at the first check.
     */
    private void pushToken() {

        if (hasPushedToken) {
            return;
        }

        if (!isAppPage(mWebView.getUrl())) {
            return;
        }

        hasPushedToken = true;
        String token = AppHelper.getToken();
        mWebView.loadUrl("javascript:PushToken(\"" + token + "\")");
    }

    private static boolean isAppPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        return "https".equalsIgnoreCase(uri.getScheme()) && "app.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Shows a cancel/confirm prompt with the bind-phone text, dismissing any earlier prompt first.
     * Confirming opens PhoneVerifyBindActivity in TYPE_VERIFY_BIND_2 mode.
     */
    private void showBindHint() {
        if (hintDialog != null) hintDialog.dismiss();
        this.hintDialog = new HintDialog();
        this.hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                hintDialog.dismiss();
                PhoneVerifyBindActivity.startThis(SelfClassWebActivity.this, VerificationCodeActivity.TYPE_VERIFY_BIND_2);
            }
        });
        this.hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_cell_bind_hint), getString(R.string.string_cancel),
                getString(R.string.string_go_bind), true, true);
    }

    private void startShare(H5Bean webBean, SHARE_MEDIA shareChannel) {

        String path = "https://app.example/#" + webBean.getParams().getPath();

        String img = webBean.getParams().getImg();
        String title = webBean.getParams().getTitle();
        String content = webBean.getParams().getContent();
        UMWeb web = new UMWeb(path);
        web.setTitle(title);
        web.setThumb(new UMImage(this, img));
        web.setDescription(content);

        new ShareAction(SelfClassWebActivity.this).withMedia(web)
                .setPlatform(shareChannel)
                .setCallback(shareListener).share();
    }

    @Override
    public SelfClassWebPresenterImpl createPresenter() {
        return new SelfClassWebPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_class_web;
    }

    @Override
    public boolean isTranslucent() {

        return true;
    }

    /**
     * Handles app-wide events after the base class has seen them. Payment and self-web refresh
     * events reload the page. A notification reloads only when this screen was opened for the
     * system notice, work notice or comment page and still shows that exact URL. The speed-study
     * event calls into the page without a reload.
     */
    @Override
    public void onMessageEvent(MsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        switch (msgEvent.getEvent()) {
            case MsgEvent.EVENT_REFRESH_H5_PAYED:
            case MsgEvent.EVENT_REFRESH_SELF_WEB:
                mWebView.reload();
                break;
            case MsgEvent.EVENT_NOTIFICATION:

                if ((url.contains("https://app.example/#/sysNoticePage") || url.contains("https://app.example/#/workNotice") || url.contains("https://app.example/#/commentPage")) && url.equals(mWebView.getUrl())) {
                    mWebView.reload();
                }
                break;
            case MsgEvent.EVENT_REFRESH_SPEED_STUDY_CLASS:   //用于界面更新

                onSpeedStudyRefresh();

                break;
            default:
        }
    }

    /**
     * Uses the same permission flow as choosePhoto, but opens the gallery for exactly one video of
     * at most 600 seconds, with no in-picker camera and no cropping. The choice returns under
     * ALBUM_REQUEST_CODE.
     */
    @SuppressLint("CheckResult")
    public void chooseAlbum() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(PermissionContract.PHOTO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    PictureSelector.create(SelfClassWebActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .maxVideoSelectNum(1)
                            .minVideoSelectNum(1)
                            .selectionMode(2)
                            .imageSpanCount(3)//每行显示的个数
                            .videoMaxSecond(600)//视频最多选择秒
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

    /**
     * Reads the four extras written by startThis, registers the bridge, loads the page through
     * initWebView, and installs the clients that push the token and status-bar height after each
     * load and that handle full-screen video.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initBaseView();

        // Defaults to false when the extra is missing, unlike the field's initial true.
        isDefaultMode = getIntent().getBooleanExtra("isDefaultMode", false);
        title = getIntent().getStringExtra("title");
        // startThis replaces null strings with empty ones, so url is non-null when the activity is
        // started that way; the contains and equals calls here and in onDestroy depend on that.
        url = getIntent().getStringExtra("url");
        richText = getIntent().getStringExtra("richText");

        if ((url.contains("https://app.example/#/sysNoticePage") || url.contains("https://app.example/#/workNotice") || url.contains("https://app.example/#/commentPage")) && url.equals(mWebView.getUrl())) {
            KeyWordsHelper.jumpMessage();
        }

        titleTv.setText(title);

        // The bridge is registered before initWebView loads the page, so the page's scripts can
        // reach JSBridge from the first load.
        SelfClassJsBridge bridge = new SelfClassJsBridge(this);
        mWebView.addJavascriptInterface(bridge, "JSBridge");

        initWebView(mWebView, url, richText);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                pushToken();
                pushStatusBarHeight();

            }
        });

        // Applied only when getX5WebViewExtension returns an extension object; the bundle keys go
        // to setVideoParams as they stand.
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        // Resets hasPushedToken at the start of every load, so each new page gets the token again
        // once it finishes.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String s, Bitmap favicon) {
                super.onPageStarted(view, s, favicon);
                hasPushedToken = false;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                pushToken();

                pushStatusBarHeight();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCustomView != null) {
                    if (mCustomViewCallback != null) {
                        mCustomViewCallback.onCustomViewHidden();
                        mCustomViewCallback = null;
                    }
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (mCustomView != null && mCustomView.getParent() != null) {
                        ViewGroup parent = (ViewGroup) mCustomView.getParent();
                        parent.removeView(mCustomView);
                        if (mWebView.getParent().getParent() != null) {
                            ViewGroup webContainer = (ViewGroup) mWebView.getParent().getParent();
                            webContainer.setVisibility(View.VISIBLE);
                        }

                    }
                    mCustomView = null;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // If a previous callback is still held, that view is closed and this request is
                // dropped, so a second show ends the full-screen state instead of stacking views.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                    return;
                }
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The web container is the WebView's grandparent; hiding it leaves room for the
                // video view added to its parent.
                ViewGroup webContainer = (ViewGroup) mWebView.getParent().getParent();
                webContainer.setVisibility(View.GONE);
                // the full-screen video view goes next to the hidden web container
                ((ViewGroup) webContainer.getParent()).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Kept so onHideCustomView and the back key can undo this later.
                mCustomView = view;
                mCustomViewCallback = callback;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    @Override
    public void guitarAppListener(String msg) {
        // The page calls in on the WebView's JavaScript thread; the jumps and dialogs need the UI thread.
        runOnUiThread(() -> onGuitarAppMessage(msg));
    }

    /**
     * Parses the message into bean and dispatches on its method name. An empty message, or one
     * whose parsing throws, dispatches the bean stored earlier. Method names not listed do
     * nothing.
     */
    private void onGuitarAppMessage(String msg) {
        Gson gson = new Gson();
        if (!msg.isEmpty()) {
            try {
                bean = gson.fromJson(msg, new TypeToken<H5Bean>() {
                }.getType());
            } catch (Exception ex) {
                L.e("guitarAppListener", ">>> " + ex.getMessage());
            }
        }
        switch (bean.getMethod()) {
            case "backToNative":
                finish();
                break;
            case "toSubmit":
                onSubmitClick();
                break;
            case "toCourseDetail":
                // Decided by the page, whichever H5 host its callers open it on.
                if (url.contains("/#/SelfStudyList?id="))
                    LessonDetailActivity.startThis(this, bean.getParams().getId(), LessonDetailActivity.TYPE_SELF, isDefaultMode);
                else if (url.contains("/#/SpeedStudyList?id=")||url.contains("/#/SpeedStudyIntro?id="))
                    LessonDetailActivity.startThis(this, bean.getParams().getId(), LessonDetailActivity.TYPE_SPEED, isDefaultMode);
                break;
            case "skipBanner":
                mPresenter.pCheckBuyImportant(this, 0);
                break;
            case "toBuyCourse":
                // A user with an empty username is asked to bind a phone before buying. Otherwise
                // the presenter fetches the price for dataId and type, parsed as long and int, and
                // answers in vGetCoursePrice; a non-numeric value throws NumberFormatException
                // here.
                if (AppHelper.getUser().getUsername().isEmpty()) {
                    showBindHint();
                    return;
                }
                mPresenter.pGetCoursePrice(this, Long.parseLong(bean.getParams().getDataId()), Integer.parseInt(bean.getParams().getType()));
                break;
            case "dynamicBanner":
                checkJumpBanner(bean.getParams());
                break;
            case "toBindPhone":
                showBindHint();
                break;
            case "toWechat":
                startShare(bean, SHARE_MEDIA.WEIXIN);
                break;
            case "toFriendCircle":
                startShare(bean, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case "toQQGroup":
                joinQQGroup(bean.getParams().getKey());
                break;
            case "toQQ":
                startShare(bean, SHARE_MEDIA.QQ);
                break;
            case "toUser": //跳转用户中心
                CommunityHomePageActivity.startThis(this, bean.getParams().getMemberId());
                break;
            case "toLoginPage":
                // Posts EVENT_FINISH_MAINACTIVITY on RxBus, then opens the verification login
                // screen and finishes this activity.
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_FINISH_MAINACTIVITY));
                VerificationLoginActivity.startThis(this);
                finish();
                break;
        }
    }

    /****
     * 加入QQ群
     * @param key QQ群的key
     * @return 是否成功打开QQ
     */
    public boolean joinQQGroup(String key) {
        // The key is appended to a URL-encoded qm.qq.com link inside the mqqopensdkapi deep link.
        // startActivity throws when no app handles that scheme, and the catch turns that into
        // false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the share SDK first, before the picker results are checked.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes fall through without action.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case KeyWordsHelper.ALBUM_REQUEST_CODE:
                case KeyWordsHelper.PHOTO_REQUEST_CODE:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // An empty pick shows a toast and stops before SubmitActivity opens.
                    if (list.size() == 0) {
                        ToastUtil.getInstance().showNormal(this, getString(R.string.string_get_video_failed));
                        return;
                    }

                    // The Android Q path is preferred and getPath is the fallback when it is null
                    // or empty. The course detail id and type come from the last page message
                    // stored in bean.
                    String videoPath = list.get(0).getAndroidQToPath() == null ? "" : list.get(0).getAndroidQToPath();
                    SubmitActivity.startThis(this, videoPath.isEmpty() ? list.get(0).getPath() : videoPath, "",
                            bean.getParams().getCourseDetailId(), Integer.parseInt(bean.getParams().getType()), isDefaultMode, true);
                    break;
                default:
            }
        }
    }

    /**
     * Adds this instance to CacheActivity right after the base creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        CacheActivity.addActivity(this);

    }

    @Override
    public void onDestroy() {
        // Matches only when the screen showed exactly one of the three notice pages, using equals
        // rather than the contains used in onMessageEvent; jumpMessage then runs before teardown.
        if (url.equals("https://app.example/#/sysNoticePage") || url.equals("https://app.example/#/workNotice") || url.equals("https://app.example/#/commentPage")) {
            KeyWordsHelper.jumpMessage();
        }
        super.onDestroy();
    }

    /**
     * Back first closes full-screen video if it is up, then steps back in page history, and falls
     * through to the default handling only when neither applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
                return true;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadingStrongBack() {
        super.onLoadingStrongBack();
        // Behaves like the back key without the full-screen step: it leaves the activity when the
        // page has no history and otherwise goes back one page.
        if (!mWebView.canGoBack()) {
            finish();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void vCheckBuyImportant(Integer result) {
        // 1 means the important course is owned and opens its purchased list; any other value
        // opens the not-purchased screen.
        if (result == 1) {
            PurClassActivity.startThis(this, 0, PurchasedClassFragment.TYPE_IMP);
        } else {
            PurClassActivity.startNotPur(this);
        }
    }

    @Override
    public void vGetByIdCollect(MusicDetailBean data, String title) {
        // Opens the music list from the collection fetched for a skipType 3 banner, passing the
        // detail list cast to a raw ArrayList.
        MusicListActivity.startThis(this, (ArrayList) data.getSpectrumDetail(), data.getIsCollect(), title);
    }

    @Override
    public void vGetCoursePrice(NotPurBean data) {
        // Builds an order confirmation from the fetched course and passes the same formatted price
        // string into both price slots.
        OrderConfirmActivity.startThisOthers(this, new OrderConfirmBean(data.getName(), data.getCover(), data.getExpireStr(), data.getTeacherName(),
                StrUtil.doubleToString(data.getPrice()), StrUtil.doubleToString(data.getPrice()), data.getId(), data.getClassesTypeId(), null, null));
    }

    /**
     * Turns null strings into empty ones so initViews can call string methods on the extras. The
     * application context is used to start the activity, and starting from a non-activity context
     * requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startThis(Context context, @Nullable String title, @Nullable String url, @Nullable String richText, boolean isDefaultMode) {
        if (title == null) {
            title = "";
        }
        if (url == null) {
            url = "";
        }
        if (richText == null) {
            richText = "";
        }
        Intent intent = new Intent(context.getApplicationContext(), SelfClassWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("richText", richText);
        intent.putExtra("isDefaultMode", isDefaultMode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
