/*
 * Test screen that edits four base addresses kept by NetManager: the resource domain and three
 * numbered API domains. initViews fills each row with the built-in default on the left and the
 * current address in the box. The per-row default buttons only copy a default into its box. The
 * confirm button checks all four boxes first, then stores all four, has NetManager apply them, and
 * closes. A further button opens the picture upload test screen.
 */
package com.zenbefen.app6857ug38pd.ui.activity.testui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.net.NetManager;

import okhttp3.HttpUrl;

/**
 * 测试：设置各个接口域名。每个域名显示默认地址，输入框里是当前地址；保存后立即生效。
 */
public class ApiSetActivity extends BaseCenterActivity {

    /**
     * Each domain has a read-only default label and an editable box, in the same four-row order
     * used by initViews and the confirm step.
     */
    @BindView(R.id.default_res_url_tv)
    public TextView defaultResUrlTv;
    @BindView(R.id.res_global_url_edt)
    public EditText resGlobalUrlEdt;
    @BindView(R.id.default_url_zero_url_tv)
    public TextView defaultUrlZeroUrlTv;
    @BindView(R.id.url_zero_global_url_edt)
    public EditText urlZeroGlobalUrlEdt;
    @BindView(R.id.default_url_first_url_tv)
    public TextView defaultUrlFirstUrlTv;
    @BindView(R.id.url_first_global_url_edt)
    public EditText urlFirstGlobalUrlEdt;
    @BindView(R.id.default_url_second_url_tv)
    public TextView defaultUrlSecondUrlTv;
    @BindView(R.id.url_second_global_url_edt)
    public EditText urlSecondGlobalUrlEdt;

    /**
     * Any Context can start this screen; the Intent is built on the application context rather
     * than the caller.
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), ApiSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_api_set;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Labels show the fixed defaults, while the boxes below show the address now in use, which
        // may differ after an earlier save.
        defaultResUrlTv.setText(NetManager.getDefaultUrl(NetManager.KEY_RES));
        defaultUrlZeroUrlTv.setText(NetManager.getDefaultUrl(NetManager.KEY_URL0));
        defaultUrlFirstUrlTv.setText(NetManager.getDefaultUrl(NetManager.KEY_URL1));
        defaultUrlSecondUrlTv.setText(NetManager.getDefaultUrl(NetManager.KEY_URL2));
        resGlobalUrlEdt.setText(NetManager.getUrl(NetManager.KEY_RES));
        urlZeroGlobalUrlEdt.setText(NetManager.getUrl(NetManager.KEY_URL0));
        urlFirstGlobalUrlEdt.setText(NetManager.getUrl(NetManager.KEY_URL1));
        urlSecondGlobalUrlEdt.setText(NetManager.getUrl(NetManager.KEY_URL2));
    }

    @OnClick({R.id.default_res_btn_tv, R.id.default_url_zero_btn_tv, R.id.default_url_first_btn_tv,
            R.id.default_url_second_btn_tv, R.id.certain_tv, R.id.y_picker_tv})
    public void onClick(View view) {
        // A true result from AntiShake.check drops the click, so a quick second tap on the same
        // control does nothing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // The four default buttons only rewrite their own box; nothing is stored until the
            // confirm button is pressed.
            case R.id.default_res_btn_tv:
                resGlobalUrlEdt.setText(NetManager.getDefaultUrl(NetManager.KEY_RES));
                break;
            case R.id.default_url_zero_btn_tv:
                urlZeroGlobalUrlEdt.setText(NetManager.getDefaultUrl(NetManager.KEY_URL0));
                break;
            case R.id.default_url_first_btn_tv:
                urlFirstGlobalUrlEdt.setText(NetManager.getDefaultUrl(NetManager.KEY_URL1));
                break;
            case R.id.default_url_second_btn_tv:
                urlSecondGlobalUrlEdt.setText(NetManager.getDefaultUrl(NetManager.KEY_URL2));
                break;
            case R.id.certain_tv:
                // An empty box stores nothing, so that domain goes back to its default. An address
                // Retrofit refuses (no http/https scheme, no closing "/") stores nothing at all.
                for (EditText edt : new EditText[]{resGlobalUrlEdt, urlZeroGlobalUrlEdt, urlFirstGlobalUrlEdt, urlSecondGlobalUrlEdt}) {
                    String url = edt.getText().toString().trim();
                    if (!url.isEmpty() && (HttpUrl.parse(url) == null || !url.endsWith("/"))) {
                        // The screen stays open with the boxes as typed, so the user can correct
                        // the bad one and confirm again.
                        showCenterToast(getString(R.string.string_api_url_invalid));
                        return;
                    }
                }
                // The boxes are read again here because the check loop only validates; all four
                // are written only after every box passed.
                NetManager.putUrl(NetManager.KEY_RES, resGlobalUrlEdt.getText().toString().trim());
                NetManager.putUrl(NetManager.KEY_URL0, urlZeroGlobalUrlEdt.getText().toString().trim());
                NetManager.putUrl(NetManager.KEY_URL1, urlFirstGlobalUrlEdt.getText().toString().trim());
                NetManager.putUrl(NetManager.KEY_URL2, urlSecondGlobalUrlEdt.getText().toString().trim());
                // Called after all four puts so the new addresses are applied together rather than
                // one at a time.
                NetManager.getInstance().applyUrls();
                finish();
                break;
            case R.id.y_picker_tv:
                // Opens the picture upload test; the address boxes stay unsaved unless confirm was
                // pressed.
                YPictureActivity.startThis(this);
                break;
            default:
                break;
        }
    }
}
