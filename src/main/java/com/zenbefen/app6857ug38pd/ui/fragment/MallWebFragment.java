/*
 * Hosts a web page in a WebView. initView sizes the status-bar spacer, loads the fixed url through
 * the base class's initWebView and exposes a MallJsBridge, with this fragment as its callback, to
 * page scripts. Back presses walk the web history first.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.fragment.BaseBackMVPFragment;
import com.zenbefen.app6857ug38pd.js.MallJsBridge;
import com.zenbefen.app6857ug38pd.js.MallJsCallback;
import com.zenbefen.app6857ug38pd.mvp.contract.MallWebFContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.MallWebFPresenterImpl;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MallWebFragment extends BaseBackMVPFragment<MallWebFPresenterImpl> implements MallWebFContract.View, MallJsCallback {
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.status_bar_v)
    public View statusBarV;
    private String url = "https://mall.example/shop";

    public static MallWebFragment newInstance() {
        return new MallWebFragment();
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
    }

    /**
     * Setup runs here rather than in onViewReady; it relies on the bound views.
     */
    @Override
    public void initView() {
        StatusBarUtil.setHeight(context, statusBarV);
        initWebView(mWebView, url, "");
        MallJsBridge jsBridge = new MallJsBridge(this);
        // Page scripts reach the bridge's exposed methods through the global object named
        // "Android".
        mWebView.addJavascriptInterface(jsBridge, "Android");
        // The web view's client is replaced with one whose onPageFinished does nothing.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_web;
    }

    @Override
    public void vThirdSms(UserBean data) {

    }

    @Override
    public MallWebFPresenterImpl createPresenter() {
        return new MallWebFPresenterImpl(this);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when it consumed the press by going back a page. Returning false leaves the
        // press to the caller.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set up in onCreate, before the view and initView exist.
        initPresenter();
    }
}
