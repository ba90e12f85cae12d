/*
 * Base screen for presenter-driven activities. The constructor builds the presenter, and initViews
 * hooks up the optional pull-to-refresh and status views. The presenter's view callbacks (prompts,
 * network errors, uploads, version checks, expired login) become toasts, status pages and ended
 * animations. Updates go from version check to permission, then to the dialog, then to installing
 * a stored APK or downloading one. One-tap phone login starts in startDefaultLogin, which sets up
 * the SDK once; getLoginToken opens the auth page, a token goes to presenter.pThirdSms, and
 * vThirdSms stores the user and opens the main screen.
 */
package com.zenbefen.app6857ug38pd.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.classic.common.MultipleStatusView;
import com.zenbefen.app6857ug38pd.MainActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.dialog.SimpleLoadingDialog;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.VersionDialog;
import com.zenbefen.app6857ug38pd.umengauth.AuthPageConfig;
import com.zenbefen.app6857ug38pd.umengauth.Constant;
import com.zenbefen.app6857ug38pd.umengauth.ExecutorManager;
import com.zenbefen.app6857ug38pd.umengauth.MockRequest;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.PermissionContract;
import com.zenbefen.app6857ug38pd.util.xupdate.UpdateUtils;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.entity.VersionBean;
import com.elnoto.lib_commom.mvp.BaseContract;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.FileUtils;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.PathUtil;
import com.elnoto.lib_commom.util.ToastUtil;
import com.elnoto.lib_commom.util.VersionHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.xuexiang.xupdate._XUpdate;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * Description:MVP基类
 */

public abstract class BaseMVPActivity<P extends BaseContract.BasePresenter> extends BaseCenterActivity implements
        BaseContract.BaseView, OnRefreshListener, OnLoadMoreListener {
    // 一键登录SDK
    public UMVerifyHelper mPhoneNumberAuthHelper;
    // 验证回调
    private UMTokenResultListener mCheckListener, mTokenResultListener;
    private Constant.UI_TYPE mUIType;
    // 授权页配置
    public AuthPageConfig mUIConfig;
    /**
     * Holds the last token from a successful auth-page callback, before it is passed to the
     * presenter.
     */
    private String token;
    // sdk是否可用
    private boolean sdkAvailable = true;
    /**
     * Built in the constructor by the subclass's createPresenter and detached in onDestroy;
     * mPresenter below refers to the same object.
     */
    public P presenter;
    // The same presenter under the name some screens use.
    public P mPresenter;
    public MultipleStatusView statusView;
    public SmartRefreshLayout refreshLayout;
    private boolean hasLoading = false;
    /**
     * When true, a failed one-tap login whose code is not 700000 also shows a toast; subclasses
     * set it.
     */
    public boolean needDefaultHintCheck = false;
    /**
     * Created on the first showVersionDialog call and reused afterwards.
     */
    private RxPermissions rxPermissions;
    private SimpleLoadingDialog simpleLoadingDialog;
    /**
     * Keeps the latest version dialog so that showing a new one can dismiss the previous one
     * first.
     */
    private VersionDialog versionDialog;

    /**
     * createPresenter runs here, before onCreate, so an implementation cannot rely on views or a
     * ready Context.
     */
    public BaseMVPActivity() {
        presenter = createPresenter();
        mPresenter = presenter;
    }

    /**
     *  更新方法
     */
    private void startUpdate(String apkUrl, double versionCode) {
        // Reuses a downloaded APK when the stored path names an existing file whose package
        // versionCode equals the offered one; that file is installed and no download happens.
        // Example: the stored APK is 12 and the server offers 13.0, so the APK folder is deleted
        // and a new download starts.
        if (AppHelper.getApk() != null && !AppHelper.getApk().isEmpty() && FileUtils.fileIsExists(AppHelper.getApk())) {
            if (VersionHelper.getPathInfo(this, AppHelper.getApk()).versionCode == versionCode) {
                _XUpdate.startInstallApk(this, new File(AppHelper.getApk()));
                return;
            } else
                FileUtils.deleteDirWithFile(new File(KeyWordsHelper.getApkSavedFolder(this)));
        }
        // Reached when no APK is stored, the file is gone, or its version differed.
        UpdateUtils.updateDownload(this, this, apkUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a createPresenter that returned null.
        if (presenter != null)
            presenter.detachView();
    }

    /**
     * Empty hooks for subclasses; the layout calls them because initViews registers this activity
     * as both listeners.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Both views are found by fixed ids and may be absent; every later use checks for null, so
        // layouts without them still work.
        this.refreshLayout = findViewById(R.id.mSmartRefreshLayout);
        this.statusView = findViewById(R.id.mMultipleStatusView);
        if (refreshLayout != null) {
            refreshLayout.setOnLoadMoreListener(this);
            refreshLayout.setOnRefreshListener(this);
        }
        if (statusView != null) {
            statusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry tap on the error page goes to onRetry, which subclasses override to
                    // reload.
                    BaseMVPActivity.this.onRetry();
                }
            });
        }
    }

    public void onRetry() {
    }

    public abstract P createPresenter();

    @Override
    public void doPrompt(String promptText) {
        // Locks on the class, so prompts from all instances are shown one at a time; afterwards
        // the loading dialog and refresh animations are ended so the screen does not keep
        // spinning.
        synchronized (BaseMVPActivity.class) {
            showCenterToast(promptText);
        }
        netErrStopLoading();
    }

    @Override
    public void vLogout() {

    }

    /**
     * Answer to pThirdSms in the one-tap flow. It saves the user and its access token, opens the
     * main screen, closes the auth page and detaches its listener, then finishes cached activities
     * and this one. It needs startDefaultLogin to have run, since it uses the SDK helper and the
     * page config.
     */
    @Override
    public void vThirdSms(UserBean userBean) {
        AppHelper.putUser(userBean);
        AppHelper.putToken(userBean.getAccess_token());
        MainActivity.startThis(this);
        mPhoneNumberAuthHelper.quitLoginPage();
        mUIConfig.release();
        CacheActivity.finishActivity();
        finish();
    }

    @Override
    public void upLoadFields(List<NetFielBean> fieldItems) {
        // Upload results only toast and hide the loading dialog.
        ToastUtil.getInstance().showNormal(BaseMVPActivity.this, "文件上传成功");
        hideLoading();
    }

    @Override
    public void upLoadFieldsFail(String errorCode) {
        ToastUtil.getInstance().showNormal(BaseMVPActivity.this, "文件上传失败");
        hideLoading();
    }

    @Override
    public void onVersionChecked(VersionBean versionBean) {
        // Only a version newer than the installed one asks for the storage permission and shows
        // the dialog.
        if (versionBean != null && VersionHelper.needVersionDialog(this, Double.parseDouble(versionBean.getCode())))
            showVersionDialog(versionBean, false);
    }

    @Override
    public void onNetError(String netError) {
        hideLoading();
        // Passing (false, false) ends a pull as failed and shows the load-more footer as having no
        // more data.
        if (refreshLayout != null)
            finishRefreshLoad(false, false);
        if (statusView != null) {
            statusView.showError();
        }
        showCenterToast(netError);
    }

    @Override
    public void showContent() {
        if (statusView != null) {
            statusView.showContent();
        }
    }

    @Override
    public void showEmpty() {
        if (statusView != null) {
            statusView.showEmpty();
        }
    }

    @Override
    public void onNoLogin(String text) {
        // The screen's and its fragments' requests may all get the 401: the first one leaves.
        if (isFinishing()) {
            return;
        }
        // Cached activities are finished before the login screen opens, and the posted event asks
        // the main screen to finish as well.
        showCenterToast(getString(R.string.string_login_toast));
        CacheActivity.finishActivity();
        VerificationLoginActivity.startThis(this);
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_FINISH_MAINACTIVITY));
        finish();
    }

    @SuppressLint("CheckResult")
    public void showVersionDialog(VersionBean bean, boolean forceUpdate) {
        // Permission is requested on each call; the version is checked again inside the callback
        // because the grant arrives later. A denial or an error only shows a toast.
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        // 权限检测
        rxPermissions
                .request(PermissionContract.PHOTO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (!VersionHelper.needVersionDialog(BaseMVPActivity.this, Double.parseDouble(bean.getCode())))
                                return;
                            if (versionDialog != null)
                                versionDialog.dismiss();
                            versionDialog = new VersionDialog();
                            versionDialog.setOnClickListener(new VersionDialog.OnClickListener() {
                                @Override
                                public void onUpdate() {
                                    // The update tap builds a full URL from the file path and
                                    // passes the offered code, so startUpdate can compare it with
                                    // a stored APK.
                                    startUpdate(PathUtil.urlPath(bean.getFile()), Double.parseDouble(bean.getCode()));
                                }
                            });
                            // forceUpdate is handed to the dialog unchanged; this class does not
                            // read it.
                            versionDialog.showThis(getSupportFragmentManager(), VersionDialog.class.getSimpleName(), bean, forceUpdate);
                        } else {
                            ToastUtil.getInstance().showNormal(BaseMVPActivity.this, getString(R.string.string_accept_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.getInstance().showNormal(BaseMVPActivity.this, getString(R.string.string_accept_failed));
                    }
                });
    }

    /**
     * 网络错误保证加载完后切出加载动画
     */
    public void netErrStopLoading() {
        // Unlike finishRefreshLoad, this leaves the no-more-data flag unchanged. A pull is ended
        // as failed only while one is running, and load-more is always ended.
        hideLoading();
        if (refreshLayout != null) {
            if (refreshLayout.getState() == RefreshState.Refreshing)
                refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 停止刷新or加载更多
     *
     * @param isSuccess   刷新or加载 是否成功
     * @param isHaveMore  是否有更多数据
     */
    public void finishRefreshLoad(boolean isSuccess, boolean isHaveMore) {
        if (refreshLayout != null) {
            // 只在下拉刷新状态时结束刷新
            if (refreshLayout.getState() == RefreshState.Refreshing)
                refreshLayout.finishRefresh(isSuccess);
            // With more data, the no-more-data flag is cleared so paging can continue; otherwise
            // load-more shows its end state.
            if (isHaveMore) {
                refreshLayout.finishLoadMore().setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void startDefaultLogin() {
        // One-tap login: the SDK is set up once, with a page config built from
        // configLoginTokenPort; getLoginToken then opens the page, and its listener passes the
        // token to pThirdSms.
        if (mPhoneNumberAuthHelper == null) {
            // sdkInit must come first, since the page config's methods and getLoginToken use
            // mPhoneNumberAuthHelper.
            sdkInit();
            mUIConfig = new AuthPageConfig() {
                @Override
                public void configAuthPage() {
                    configLoginTokenPort();
                }

                @Override
                public void onResume() {
                }

                // Removing the listener stops later SDK results from reaching this screen once the
                // page is closed.
                @Override
                public void release() {
                    mPhoneNumberAuthHelper.setAuthListener(null);
                }
            };
        }
        // Runs on every call, so each start rebuilds the page config and the token listener.
        getLoginToken(5000);
    }

    public boolean isValidAccount() {
        // A null or empty stored token counts as not logged in.
        return !TextUtils.isEmpty(AppHelper.getToken());
    }

    private void configLoginTokenPort() {
        // Adds the custom label to the auth page; tapping it closes the page and detaches the
        // listener, which leaves the user on this screen.
        mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new UMAuthRegisterViewConfig.Builder()
                .setView(initDynamicView())
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                    }
                })
                .build());

        // Android 8.0 (O) gets SCREEN_ORIENTATION_BEHIND; every other version gets sensor
        // portrait.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mPhoneNumberAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                .setAppPrivacyColor(Color.GRAY,  Color.parseColor("#002E00"))
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(orientation)
                .create());
    }

    /**
     * Builds a horizontally centered grey label, 50 dp tall, 450 dp below the top, with 13 sp
     * text, used as the auth page's custom view.
     */
    private View initDynamicView() {
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(50));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.setMargins(0, DensityUtil.dp2px(450), 0, 0);
        textView.setText("-----  自定义view  -----");
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * 预取号
     */
    public void accelerateLoginPage(int timeOut) {
        // The prefetch only logs its result; sdkInit calls it when the environment check returns
        // 600024.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                L.e("UmengAuth", ">>> 预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                L.e("UmengAuth", ">>> 预取号失败：" + ", " + ret);
            }
        });
    }

    /**
     * 拉起授权页
     */
    public void getLoginToken(int timeOut) {   // 一 键登录功能操作
        // The page config is applied before the listener is set and the page is requested. The
        // loading dialog shown after the request stays until one of the callbacks hides it.
        mUIConfig.configAuthPage();
        // 设置授权结果回调
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoading();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Code 600001 is only logged. Code 600000 carries the token, which goes to
                    // presenter.pThirdSms prefixed with "OT@"; the answer arrives in vThirdSms.
                    if ("600001".equals(tokenRet.getCode())) {
                        L.e("UmengAuth", ">>> 唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {//获取token成功
                        L.e("UmengAuth", ">>> 获取token成功：" + s);
                        token = tokenRet.getToken();
                        presenter.pThirdSms("OT@" + token, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the callback cannot be parsed, the page is closed and the listener
                    // detached so the user is not left on it.
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mUIConfig.release();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                L.e("UmengAuth", ">>> 获取token失败：" + s);
                hideLoading();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Any code other than 700000 adds a toast when needDefaultHintCheck is set.
                    // Whatever the code, and even on a parse error, the page is then closed and
                    // the listener removed.
                    if (!"700000".equals(tokenRet.getCode())) {
                        if (needDefaultHintCheck)
                            showCenterToast(getString(R.string.string_default_login_failed2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.quitLoginPage();
                mUIConfig.release();
            }
        };
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoading(true, 0, false, false, getString(R.string.string_starting_auth_page));
    }

    /**
     * 用token在后台线程取号，完成后进入主页
     */
    public void getResultWithToken(String loginToken) {
        // The phone-number request runs on a background thread; the toast, navigation and page
        // cleanup then go back to the UI thread. Unlike vThirdSms, this activity is not finished
        // here.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                MockRequest.getPhoneNumber(loginToken);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCenterToast(getString(R.string.string_login_success));
                        MainActivity.startThis(BaseMVPActivity.this);
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mUIConfig.release();
                        CacheActivity.finishActivity();
                    }
                });
            }
        });
    }

    public void sdkInit() {
        // Success with code 600024 starts the prefetch, and other success codes are only logged;
        // failure clears sdkAvailable.
        mCheckListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    L.e("UmengAuth", ">>> checkEnvAvailable：" + s);
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);

                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000); // 调用预取号
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                sdkAvailable = false;
                L.e("UmengAuth", ">>> checkEnvAvailable：" + s);
            }
        };
        // The check listener is given to getInstance, and checkEnvAvailable below then starts the
        // check whose result it handles.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(this, mCheckListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }
}
