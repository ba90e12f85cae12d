/*
 * Hosts an X5 WebView that loads the url or rich text from the launch intent and serves as the
 * native side of a JavaScript bridge registered as "JSBridge". After each page finishes loading it
 * calls the page's getStatusbarHeight function. On the two allowed host prefixes it also calls
 * PushToken with the stored login token, at most once per load. Bridge messages arrive as JSON,
 * are moved to the UI thread, parsed into H5Bean and dispatched by method name to sharing, other
 * screens, presenter requests or closing. Presenter answers return through vCheckBuyImportant and
 * vGetByIdCollect, and full-screen video swaps the web content for the player view and forces
 * landscape until it is hidden.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.H5Bean;
import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.js.WebJsBridge;
import com.zenbefen.app6857ug38pd.js.WebJsCallback;
import com.zenbefen.app6857ug38pd.mvp.contract.WebContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.WebPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.ShareUtils;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.StrUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

/**
 * @desc:H5页面跳转
 */
@SuppressLint("NonConstantResourceId")
public class WebActivity extends BaseMVPActivity<WebPresenterImpl> implements WebContract.View, WebJsCallback {

    @BindView(R.id.mWebView)
    public WebView mWebView;

    /**
     * Spacer at the top of the layout, sized to the status bar height only when a title is shown.
     */
    @BindView(R.id.status_bar_v)
    public View statusBarV;
    //标题toolbar
    @BindView(R.id.titleTb)
    public Toolbar titleTb;
    //标题TextView
    @BindView(R.id.title_tv)
    public TextView titleTv;

    //标题
    private String title = "", url = "",richText = "";

    /**
     * True once the token has been sent for the current page; onPageStarted clears it so each new
     * load sends it again at most once.
     */
    private boolean hasPushedToken = false;

    @Override
    public WebPresenterImpl createPresenter() {
        // The presenter is given this view and reports its results back through the
        // vCheckBuyImportant and vGetByIdCollect callbacks.
        return new WebPresenterImpl(this);
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initImmersionBar();

        // The extras come from startThis, which turns a null url or richText into an empty string
        // but passes title as given, so a null title is the only way to hide the toolbar.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        richText = getIntent().getStringExtra("richText");

        // Any non-null title, even an empty one, keeps the toolbar and pads the spacer; for
        // example, jumps with skipType 4 pass an empty title and get an empty toolbar.
        if (title != null){
            titleTv.setText(title);
            StatusBarUtil.setHeight(this,statusBarV);
        }else {
            titleTb.setVisibility(View.GONE);
        }

        // The bridge forwards page calls to guitarAppListener; it is added before initWebView
        // loads the url so that the first page already sees JSBridge.
        WebJsBridge bridge = new WebJsBridge(this);
        //给网页设置JS交互接口
        mWebView.addJavascriptInterface(bridge, "JSBridge");
        initWebView(mWebView,url,richText);
        //腾讯X5提供了自定义的设置
        if(mWebView.getX5WebViewExtension()!=null){
            // These video options only apply when the X5 core is loaded; if getX5WebViewExtension
            // returns null the block is skipped and the defaults remain.
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false); //true表示标准全屏，false表示X5全屏；不设置默认false
            data.putBoolean("supportLiteWnd", false); //false：关闭小窗；true：开启小窗；不设置默认true
            data.putInt("DefaultVideoScreen", 1); //1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        //可以选择在WebViewClient中添加在页面加载完成后执行添加脚本的方法
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap favicon) {
                super.onPageStarted(webView, s, favicon);
                // A new navigation must be able to receive the token again once it finishes.
                hasPushedToken = false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Both calls run as javascript: URLs against the finished page, so PushToken and
                // getStatusbarHeight must be global functions on that page.
                pushToken();
                pushStatusBarHeight();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                // Undoes onShowCustomView: it releases the player, drops full-screen mode, removes
                // the player view, shows the web content again and returns to portrait.
                super.onHideCustomView();
                //视频播放退出全屏会被调用的
                if (mCustomView != null) {
                    // Hide the custom view.
                    if (null != mCustomViewCallback) {
                        //全屏时除了对mCustomViewCallback赋值，还需要调用此方法对库内部播放器进行销毁工作
                        mCustomViewCallback.onCustomViewHidden();
                        // Clearing the callback tells onKeyDown and onShowCustomView that no
                        // full-screen video is active any more.
                        mCustomViewCallback = null;
                    }

                    //设置界面退出全屏
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // The player view was added to the parent of the web view's grandparent, so
                    // removing it and showing that grandparent restores the normal page.
                    if (mCustomView != null && mCustomView.getParent() != null) {

                        ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                        if (mWebView.getParent().getParent() != null) {
                            ViewGroup pp = ((ViewGroup) mWebView.getParent().getParent());
                            pp.setVisibility(View.VISIBLE);
                        }
                    }
                    // Dropping the reference lets the next full-screen request start fresh.
                    mCustomView = null;
                }
                //强制竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onShowCustomView(View customView, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(customView, customViewCallback);
                //视频播放全屏时该方法会被调用
                if (mCustomViewCallback != null) {
                    //必须调用此方法对库内部播放器进行销毁工作，也就是customView会释放
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                    // If a callback is still held, this request only releases the old player and
                    // returns, so the new customView is never attached and the screen stays as it
                    // was.
                    return;
                }
                //设置画面的全屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // This relies on the layout nesting the web view two levels below a ViewGroup that
                // itself sits in a ViewGroup; that outer group receives the player at full size.
                ViewGroup pp = ((ViewGroup) mWebView.getParent().getParent());
                pp.setVisibility(View.GONE);
                ViewGroup rootViewGroup = ((ViewGroup) pp.getParent());
                rootViewGroup.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                // Kept so onHideCustomView can find the player view and remove it.
                mCustomView = customView;
                //该对象中实现了释放视频播放相关的方法
                mCustomViewCallback = customViewCallback;

                //强制横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }
        });
    }

    /**
     * Non-null while a full-screen video is active; Back and onShowCustomView both check it.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;

    private void pushStatusBarHeight() {
        // The status bar height in pixels goes through DensityUtil.px2dip, and the result is
        // passed to the page as a quoted string argument.
        mWebView.loadUrl("javascript:getStatusbarHeight(\"" + DensityUtil.px2dip(this, StatusBarUtil.getStatusBarHeight(this)) + "\")");
    }

    private void pushToken(){
        String pageUrl = mWebView.getUrl();
        // The token goes out only if it has not been sent for this load, a token is stored and the
        // current url starts with one of the two allowed prefixes; no other path in this class
        // sends it.
        if (!hasPushedToken && !AppHelper.getToken().isEmpty()
                && pageUrl != null && (pageUrl.startsWith("https://controls.example/")
                || pageUrl.startsWith("https://controls.community.example/"))) {
            // The flag is set before loadUrl so a repeated onPageFinished for the same load cannot
            // send the token twice.
            hasPushedToken = true;
            mWebView.loadUrl("javascript:PushToken(\"" + AppHelper.getToken() + "\")");
        }
    }

    @Override
    public void onRetry() {

    }


    /**
     * @param guitarAppMap 对应网页动作的内容
     */
    @Override
    public void guitarAppListener(String guitarAppMap) {
        // The page calls in on the WebView's JavaScript thread; the loading box, toasts and jumps need the UI thread.
        runOnUiThread(() -> onGuitarAppMessage(guitarAppMap));
    }

    /**
     * Parses one bridge message and runs the action named by its method field.
     */
    private void onGuitarAppMessage(String guitarAppMap) {
        L.e("H5",">>> "+guitarAppMap);
        Gson gson = new Gson();
        // Starts from a fresh bean so that an empty message or a failed parse still leaves a
        // non-null object for the method check.
        H5Bean data = new H5Bean();
        if (!guitarAppMap.isEmpty()) {
            try {
                Type type = new TypeToken<H5Bean>() {
                }.getType();
                data = gson.fromJson(guitarAppMap, type);
            }catch (Exception e){
                // Parse errors are only logged; the default bean continues to the check below.
                L.e("jsonError",">>> "+e.getMessage());
            }
        }
        //没有可执行的动作时直接忽略
        if (data.getMethod() == null) {
            return;
        }
        // Unknown method names reach the default branch and do nothing.
        switch (data.getMethod()){
            case "skipBanner":
                // The presenter checks whether the important course has been bought, and
                // vCheckBuyImportant acts on the answer.
                mPresenter.pCheckBuyImportant(this,0);
                break;
            //分享
            case "toWechat":
                startShare(data, SHARE_MEDIA.WEIXIN);
                break;
            //分享朋友圈
            case "toFriendCircle":
                startShare(data, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            //分享QQ
            case "toQQ":
                startShare(data, SHARE_MEDIA.QQ);
                break;
            case "report":
                // Opens community feedback using the text and id supplied by the page in params.
                FeedbackActivity.startCommunity(this,data.getParams().getText(),data.getParams().getId());
                break;
                //返回首页
            case "backToNative":
                finish();
                break;
            //跳转人员主页
            case "toUser":
                CommunityHomePageActivity.startThis(this,data.getParams().getMemberId());
                break;
            case "dynamicBanner":
                //断点进行H5跳转
                checkJumpBanner(data.getParams());
                break;
            case "toLoginPage":
                // Posts an event asking the main activity to finish, opens login and then closes
                // this page.
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_FINISH_MAINACTIVITY));
                VerificationLoginActivity.startThis(this);
                finish();
                break;
            default:break;
        }
    }

    /**
     * 断点进行H5跳转
     * @param bean
     */
    private void checkJumpBanner(H5Bean.ParamsBean bean) {
        // skipType selects the target; values other than 0 to 4 match no case and nothing happens.
        switch (bean.getSkipType()){
            case 0://跳转课程
                jumpCourseCheck(bean);
                break;
            case 1://跳转积分商城
                IntegralProductActivity.startThis(this,bean.getDataId());
                break;
            case 2://跳转笔记内容页
                // The note page opens with a null title, so that WebActivity hides its toolbar.
                WebActivity.startThis(this,null,"https://controls.example/#/notesDetail?id="+bean.getDataId()+"&classType="+bean.getCourseType()+"&isApp=true","");
                break;
            case 3://跳转专辑内容页
                // The album is loaded asynchronously, and the list screen opens from
                // vGetByIdCollect.
                mPresenter.pGetByIdCollect(this,bean.getDataId());
                break;
            case 4://跳转网页
                WebActivity.startThis(this,"",bean.getDataId(),"");
                break;
        }
    }

    /**
     * 跳转课程的方式
     * @param bean
     */
    private void jumpCourseCheck(H5Bean.ParamsBean bean){
        //判断课程的类别
        Integer value = bean.getCourseType();
        // Returns without jumping when StrUtil.isEmpty reports the course type as empty; types
        // other than 0 to 3 also fall through every branch.
        if (StrUtil.isEmpty(value,false))return;

        //重要课程
        if (value.equals(0)){
            // Same purchase check as the skipBanner action, answered in vCheckBuyImportant.
            mPresenter.pCheckBuyImportant(this,0);
        //直播课程
        }else if (value.equals(1)){
            PurClassActivity.startThis(this,1,PurchasedClassFragment.TYPE_ORDINARY);
        //自习课
        }else if (value.equals(2)){
            KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");
            SelfClassWebActivity.startThis(this,null,"https://controls.example/#/SelfStudyList?id="+bean.getCourseId(),null,false);
        //系列课
        }else if (value.equals(3)){
            KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");
            SelfClassWebActivity.startThis(this,null,"https://controls.example/#/SpeedStudyList?id="+bean.getCourseId(),null,false);
        }
    }

    /**
     * 分享函数
     * @param data
     * @param platform 分享平台
     */
    private void startShare(H5Bean data,SHARE_MEDIA platform){
        //分享内容
        String content = data.getParams().getContent();
        // title is a local here and shadows the activity field of the same name.
        String title = data.getParams().getTitle();
        String imageUrl = data.getParams().getImg();
        // The image field is split on commas with StrUtil.stringToList, and only the first entry
        // is used as the thumbnail.
        if (StrUtil.stringToList(imageUrl,",").size() > 0){
            imageUrl = StrUtil.stringToList(imageUrl,",").get(0);
        }
        String imagePath;
        // The shared link is the fixed base address followed by the path the page supplied.
        String shareUrl =  "https://controls.example/#"+data.getParams().getPath();
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title); //标题
        if (!StrUtil.isEmpty(imageUrl)){
            UMImage image = new UMImage(this, imageUrl);//网络图片
            web.setThumb(image);  //缩略图
        }else {
            // Without an image, the launcher icon is saved through ShareUtils and that saved path
            // becomes the thumbnail.
            Bitmap bitmap = ShareUtils.convertToBitmap(this,R.mipmap.ic_launcher);
            imagePath = ShareUtils.saveImageToGallery(bitmap);
            UMImage image = new UMImage(this, imagePath);
            web.setThumb(image);  //缩略图
        }
        web.setDescription(content);//描述
        // Success, failure or cancellation is reported to shareListener, which shows a toast for
        // each.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener).share();
    }

    /**
     * onResult, onError and onCancel each show a centered toast; onStart only logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            L.e("onStart",">>>");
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

    public static void startThis(Context mContext, String title,String url,String richText) {
        Intent intent = new Intent(mContext.getApplicationContext(),WebActivity.class);
        intent.putExtra("title",title);
        // Objects.toString turns a null url or richText into an empty string, so initViews never
        // reads null for these two extras.
        intent.putExtra("url",Objects.toString(url,""));
        intent.putExtra("richText",Objects.toString(richText,""));
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //全屏播放退出全屏，将横屏设置为竖屏
        if (keyCode == KeyEvent.KEYCODE_BACK && mCustomViewCallback != null) {
            // While full-screen video is active, Back only releases the player through its
            // callback and is consumed, before any web history is considered.
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
            return true;
        }

        // Next, Back steps through web history; only at the first page does it reach the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadingStrongBack() {
        super.onLoadingStrongBack();
        // Same rule as the Back key: go back in web history when possible, otherwise close the
        // activity.
        if (!mWebView.canGoBack()){
            finish();
        }else {
            mWebView.goBack();
        }
    }

    //课程重点跳转类型
    //是否购买了这门课程，需要分情况处理
    @Override
    public void vCheckBuyImportant(Integer isBuy) {
        // Only a value of 1 counts as bought and opens the important-course tab; any other value
        // opens the not-purchased screen.
        if (isBuy == 1){
            PurClassActivity.startThis(this,0,PurchasedClassFragment.TYPE_IMP);
        }else {
            PurClassActivity.startNotPur(this);
        }
    }

    @Override
    public void vGetByIdCollect(MusicDetailBean bean,String id) {
        // The spectrum detail list is passed as a raw ArrayList, together with the collect flag
        // and the album id that was requested.
        MusicListActivity.startThis(WebActivity.this, (ArrayList) bean.getSpectrumDetail(),bean.getIsCollect(),id);
    }
}
