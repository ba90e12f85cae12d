/*
 * Shows a contact number and an image that startThis passes as extras. The copy button strips a
 * default prefix from the label, puts the rest on the clipboard and shows a HintDialog. The
 * dialog's confirm button launches an external app through an explicit component, and a toast
 * reports when that app is not installed.
 */
package com.zenbefen.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.mvp.contract.ContactUsContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.ContactUsPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.elnoto.lib_commom.util.ToastUtil;

public class ContactUsActivity extends BaseMVPActivity<ContactUsPresenterImpl> implements ContactUsContract.View {
    @BindView(R.id.wx_num_tv)
    public TextView wxNumTv;
    @BindView(R.id.mImageView)
    public ImageView mImageView;
    /**
     * Holds "" until initViews reads the extras. startThis replaces null arguments with "", so
     * launches through it always deliver both extras.
     */
    private String number = "";
    private HintDialog hintDialog;
    private String img = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        number = getIntent().getStringExtra("number");
        img = getIntent().getStringExtra("img");
        // The label is string_wx_num formatted with the number. onClick later recovers the number
        // by deleting string_wx_num_default from this text, so the two resources have to share
        // that wording.
        wxNumTv.setText(getString(R.string.string_wx_num, number));
        LoadImageUtils.loadImage(img,mImageView);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public ContactUsPresenterImpl createPresenter() {
        return new ContactUsPresenterImpl(this);
    }


    /**
     * Starts the screen with the number and image URL as extras, replacing null with "".
     */
    public static void startThis(Context context, String number, String img) {
        Intent intent = new Intent(context.getApplicationContext(), ContactUsActivity.class);
        if (number == null) number = "";
        intent.putExtra("number", number);
        if (img == null) img = "";
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    @OnClick({R.id.copy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_tv:
                // replace removes every occurrence of the default text. What remains is copied as
                // is, including any surrounding characters that were in the formatted label.
                String wxNumText = wxNumTv.getText().toString().replace(getString(R.string.string_wx_num_default), "");
                setClipboard(wxNumText);
                break;
        }
    }

    /**
     * Copies first, then toasts, then shows the dialog. Any earlier dialog is dismissed and the
     * field is reassigned, so the cancel callback dismisses the dialog currently showing.
     */
    private void setClipboard(String number) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", number);
        cm.setPrimaryClip(mClipData);
        ToastUtil.getInstance().showNormal(this, getString(R.string.string_set_clipboard));
        if (null != hintDialog) {
            hintDialog.dismiss();
        }
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                getWechatApi();
            }
        });
        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(), getString(R.string.string_copy_wx_success), getString(R.string.string_cancel), getString(R.string.string_open_wx), true, true);
    }

    /**
     * Opens the app's launcher activity by explicit package and class. NEW_TASK starts it in its
     * own task. Only ActivityNotFoundException is caught, which turns a missing app into a toast.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().showNormal(this, getString(R.string.string_no_wx_check));
        }
    }
}
