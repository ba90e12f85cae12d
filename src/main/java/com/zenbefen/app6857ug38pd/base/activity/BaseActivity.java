package com.zenbefen.app6857ug38pd.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.dialog.SimpleLoadingDialog;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.util.GlideEngine;
import com.zenbefen.app6857ug38pd.util.PermissionContract;
import com.zenbefen.app6857ug38pd.util.ToastUtils;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of every screen. onCreate runs, in this order: the bar style, setContentView(getLayoutId())
 * with ButterKnife binding, the RxBus subscription, then the hooks initPresenter(),
 * initViews(Bundle), initView(Bundle), initialize(Bundle) and initData(). Screens override the hook
 * names they use; all of them are concrete.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Time of the first Back press while double-press exit is on; a second one within 2 s exits.
     */
    private long exitTime = 0;

    private boolean doubleFinishCheck = false;

    private Disposable rxBusDisposable;

    private SimpleLoadingDialog loadingDialog;

    private Toast centerToast;

    private RxPermissions rxPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBarStyle();
        // A layout id of 0 means the screen has no layout of its own.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        ButterKnife.bind(this);
        registerRxBus();
        initPresenter();
        initViews(savedInstanceState);
        initView(savedInstanceState);
        initialize(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (doubleFinishCheck) {
            exit();
            return;
        }
        super.onBackPressed();
    }

    // Hooks ---------------------------------------------------------------------------------------

    /**
     * The content layout; defaults to getLayoutResId(), the other name screens use.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * True: transparent status bar with the content drawn under it (the layout pads itself with
     * StatusBarUtil.setHeight). False: opaque bars in getStatusBarColor/getNavigationBarColor.
     */
    public boolean isTranslucent() {
        return false;
    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public int getNavigationBarColor() {
        return Color.BLACK;
    }

    public void initPresenter() {
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The no-argument form that a screen may call from its own initViews(Bundle).
     */
    public void initViews() {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initialize(@Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /**
     * Receives every MsgEvent posted on RxBus while this screen exists, on the main thread, and
     * passes it on to onMsgEvent and onMessageEvent; a screen overrides one of the three.
     */
    public void handleEvent(MsgEvent event) {
        onMsgEvent(event);
        onMessageEvent(event);
    }

    public void onMsgEvent(MsgEvent event) {
    }

    public void onMessageEvent(MsgEvent event) {
    }

    /**
     * Back was pressed while a "strong back" loading box (showLoading's first argument) was up;
     * the box is already closed. Screens override it to leave the page.
     */
    public void onLoadingStrongBack() {
        hideLoading();
    }

    /**
     * Back with double-press exit on (setDoubleFinishCheck): the first press shows a hint, a
     * second one within 2 s finishes the screen.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showCenterToast(getString(R.string.string_exit_notice));
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    public void setDoubleFinishCheck(boolean doubleFinishCheck) {
        this.doubleFinishCheck = doubleFinishCheck;
    }

    // RxBus ---------------------------------------------------------------------------------------

    /**
     * Subscribes this screen to RxBus (done in onCreate; later calls keep the one subscription).
     * The subscription ends in onDestroy.
     */
    public void registerRxBus() {
        if (rxBusDisposable != null && !rxBusDisposable.isDisposed()) {
            return;
        }
        rxBusDisposable = RxBus.getInstance().toObservable(MsgEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgEvent>() {
                    @Override
                    public void accept(MsgEvent msgEvent) throws Exception {
                        handleEvent(msgEvent);
                    }
                });
    }

    // Bars and page setup -------------------------------------------------------------------------

    private void initBarStyle() {
        if (isTranslucent()) {
            setTranslucentStatusBar();
        } else {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getStatusBarColor());
            window.setNavigationBarColor(getNavigationBarColor());
        }
    }

    private void setTranslucentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(getNavigationBarColor());
    }

    /**
     * Transparent status bar over the content, for screens that draw their own header under it.
     */
    public void initStatusBar() {
        setTranslucentStatusBar();
    }

    public void initImmersionBar() {
        setTranslucentStatusBar();
    }

    public void initWindow() {
        setTranslucentStatusBar();
    }

    /**
     * Dark status bar icons and text (on a light header).
     */
    public void setTextDark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * White status bar icons and text (on a dark header or picture).
     */
    public void setTextWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Common page setup: the bar style of the screen, and a back arrow. A view with id return_iv
     * or return_rl that has no click handler of its own goes back.
     */
    public void initBaseView() {
        initBarStyle();
        bindReturnView(findViewById(R.id.return_iv));
        bindReturnView(findViewById(R.id.return_rl));
    }

    public void initCommonView() {
        initBaseView();
    }

    public void initCommon() {
        initBaseView();
    }

    public void initPage() {
        initBaseView();
    }

    public void initPageStyle() {
        initBaseView();
    }

    public void prepareViews() {
        initBaseView();
    }

    private void bindReturnView(View returnView) {
        if (returnView != null && !returnView.hasOnClickListeners()) {
            returnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Connects the page's SmartRefreshLayout (id mSmartRefreshLayout, if the layout has one) to
     * this screen's onRefresh/onLoadMore when the screen implements them.
     */
    public void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.mSmartRefreshLayout);
        if (refreshLayout == null) {
            return;
        }
        if (this instanceof OnRefreshListener) {
            refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        }
        if (this instanceof OnLoadMoreListener) {
            refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        }
    }

    public void setupRefreshLayout() {
        initRefreshLayout();
    }

    // Loading and toasts --------------------------------------------------------------------------

    /**
     * Shows the loading box (or updates the one showing).
     *
     * @param isStrongBack      Back closes the box and calls onLoadingStrongBack
     * @param dimAmount         dimming behind the box, 0 to 1
     * @param cancelable        Back closes the box (when not strong back)
     * @param outsideCancelable a touch outside closes the box
     * @param message           text under the spinner; empty for none
     */
    public void showLoading(boolean isStrongBack, float dimAmount, boolean cancelable, boolean outsideCancelable, String message) {
        if (isFinishing()) {
            return;
        }
        loadingDialog = SimpleLoadingDialog.show(loadingDialog, this, new SimpleLoadingDialog.OnStrongBackListener() {
            @Override
            public void onStrongBack() {
                onLoadingStrongBack();
            }
        }, isStrongBack, dimAmount, cancelable, outsideCancelable, message);
    }

    public void hideLoading() {
        SimpleLoadingDialog.hide(loadingDialog);
    }

    /**
     * A short text toast in the middle of the screen; it replaces the previous one.
     */
    public void showCenterToast(String message) {
        centerToast = ToastUtil.showCenter(this, message, centerToast);
    }

    /**
     * A toast in the middle of the screen with an icon above the text.
     */
    public void showImageCenterToast(String message, int imageRes) {
        new ToastUtils(this, R.layout.toast_center_img_sign_up, R.id.toast_message, R.id.toast_img,
                0, message, null, imageRes).showApp();
    }

    /**
     * Shows the page's own success box (its icon and message views) and closes the page 1.5 s
     * later.
     */
    public void showSuccessAndFinish(View box, ImageView icon, TextView messageTv, CharSequence message) {
        box.setVisibility(View.VISIBLE);
        icon.setImageResource(R.mipmap.ic_success_white);
        messageTv.setText(message);
        box.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    // Album ---------------------------------------------------------------------------------------

    /**
     * Asks for the photo permission, then opens PictureSelector's album for up to maxSelectNum
     * pictures (selectionMode 1 one, 2 several; compressed, no crop, with the camera tile). The
     * choice comes back in onActivityResult under KeyWordsHelper.ALBUM_REQUEST_CODE.
     */
    @SuppressLint("CheckResult")
    public void openAlbum(final int maxSelectNum, final int selectionMode) {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        rxPermissions.request(PermissionContract.PHOTO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    PictureSelector.create(BaseActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxSelectNum)
                            .isGif(false)
                            .selectionMode(selectionMode)
                            .imageSpanCount(3)
                            .previewImage(true)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(KeyWordsHelper.ALBUM_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * The path of a chosen file: the compressed copy if there is one, then the Android Q copy, then
     * the original.
     */
    public static String mediaPath(LocalMedia media) {
        if (media.getCompressPath() != null && !media.getCompressPath().isEmpty())
            return media.getCompressPath();
        if (media.getAndroidQToPath() != null && !media.getAndroidQToPath().isEmpty())
            return media.getAndroidQToPath();
        return media.getPath();
    }

    // Keyboard ------------------------------------------------------------------------------------

    /**
     * Hides the soft keyboard from whatever view has the focus.
     */
    public void closeKeyBord() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public void closeKeyBord(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    // Web -----------------------------------------------------------------------------------------

    /**
     * Sets up an X5 WebView (JavaScript, DOM storage, page fitted to the width, links opened in
     * place) and loads url, or, when url is empty, the HTML fragment richText.
     */
    public void initWebView(WebView webView, String url, String richText) {
        setUpWebView(webView, url, richText);
    }

    /**
     * initWebView's work, also for BaseMVPFragment.
     */
    public static void setUpWebView(WebView webView, String url, String richText) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (richText != null) {
            webView.loadDataWithBaseURL(null, wrapRichText(richText), "text/html", "utf-8", null);
        }
    }

    /**
     * Puts an HTML fragment in a page that fits the screen width, pictures included.
     */
    private static String wrapRichText(String richText) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style>"
                + "</head><body>" + richText + "</body></html>";
    }
}
