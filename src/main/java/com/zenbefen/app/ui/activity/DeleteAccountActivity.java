/*
 * Shows the account-deletion notice with a title and either a web page or a fixed content layout,
 * then leads on to phone confirmation. When a url or rich text is passed in, the WebView is shown
 * and loaded, and a progress callback drives the loading overlay. After each page load, a script
 * pads the bottom of the page so content is not hidden under the continue button. The back key
 * steps back through web history before leaving, and the continue button opens
 * PhoneConfirmActivity for the delete flow.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.mvp.contract.DeleteAccountContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.DeleteAccountPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.util.DensityUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class DeleteAccountActivity extends BaseMVPActivity<DeleteAccountPresenterImpl>
        implements DeleteAccountContract.View {
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.continue_tv)
    public TextView continueTv;
    @BindView(R.id.content_ll)
    public LinearLayout contentLl;

    private String title = "";
    private String url = "";
    private String richText = "";

    // 百分比判断 =======================================================================================================start
    private boolean isShownPro = false;
    // 百分比判断 =======================================================================================================end

    public static void startThis(Context context, String title, String url, String richText) {
        // These extra keys must match the ones read in initViews. Arguments passed as null are
        // read back as null, and the static layout appears only when both url and richText are
        // null.
        Intent intent = new Intent(context.getApplicationContext(), DeleteAccountActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("richText", richText);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        richText = getIntent().getStringExtra("richText");
        titleTv.setText(title);
        // Only when neither url nor richText is present does the static layout show. Either one
        // alone is enough to show the WebView.
        if (url == null && richText == null) {
            mWebView.setVisibility(View.GONE);
            contentLl.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
            initWebView(mWebView, url, richText);

            // 监听加载的百分比
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                    // The first callback below 85 shows the overlay and later ones below 85 keep
                    // it shown. Any value of 85 or more hides it and
                    // resets the flag.
                    if (i < 85) {
                        if (!isShownPro) {
                            showLoading(true, 0.0F, false, false, "");
                            isShownPro = true;
                        }
                    } else {
                        hideLoading();
                        isShownPro = false;
                    }
                }
            });

            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView webView, String s) {
                    // Sets the body's bottom padding to px2dip of the button height plus
                    // dp2px(16). If that comes to 64, the script runs
                    // document.body.style.paddingBottom="64px". The trailing void 0 makes the
                    // javascript: URL evaluate to undefined, so the page is not replaced by the
                    // string that the assignment returns.
                    mWebView.loadUrl("javascript:document.body.style.paddingBottom=" + "\""+ DensityUtil.px2dip(DeleteAccountActivity.this,
                            continueTv.getHeight() + DensityUtil.dp2px(16.0F))+"px"+"\"; void 0");
                }
            });
        }

    }

    @OnClick({R.id.continue_tv})
    public void onClick(View v) {
        // Taps repeated within AntiShake's window are dropped before the switch.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {

            case R.id.continue_tv:
                // Opens phone confirmation with the delete type defined in
                // VerificationCodeActivity, and this screen stays open.
                PhoneConfirmActivity.startThis(DeleteAccountActivity.this, VerificationCodeActivity.TYPE_DELETE);
                break;
        }


    }

    //  webview 控键回退事件返回键监听  ===============================================================================  start

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops one WebView history entry while any exists and consumes the key. Once history
        // is empty, or for any other key, the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //  webview 控键回退事件返回键监听  ===============================================================================  end


    @Override
    public void onLoadingStrongBack() {
        super.onLoadingStrongBack();
        // Closes the screen once the base class has handled this callback.
        finish();
    }




    @Override
    public DeleteAccountPresenterImpl createPresenter() {
        return new DeleteAccountPresenterImpl(this);
    }

    @Override
    public void initData() {
    }


}
