/*
 * Lists customer-service contacts and lets the user act on each one. A refresh clears mData, asks
 * the presenter for contacts and gets them back in vGetServiceMsg, which fills the list and
 * switches between the content and empty states. The adapter reports taps through onCell and
 * onCopy. onCell asks for the call permission, then confirms in a HintDialog before opening the
 * dialer. onCopy puts a value on the clipboard and offers to open an external app. Both flows
 * share the hintDialog field, and each one dismisses the previous dialog before replacing it.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.ContactServiceAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.mvp.contract.CustomerServiceContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CustomerServicePresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.PermissionContract;
import com.elnoto.lib_commom.entity.ContactServiceBean;
import com.elnoto.lib_commom.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseMVPActivity<CustomerServicePresenterImpl>
        implements CustomerServiceContract.View, ContactServiceAdapter.OnClickListener {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Rows handed to the adapter. onRefresh empties this list and vGetServiceMsg appends the
     * presenter's result before notifying the adapter. Without the clear, each refresh would
     * repeat the earlier rows.
     */
    private List<ContactServiceBean> mData = new ArrayList<>();

    private ContactServiceAdapter mAdapter;

    /**
     * The dialog last shown by onCell or setClipboard. It is kept so the next flow can dismiss it
     * and so its own cancel button can close it.
     */
    private HintDialog hintDialog;

    private RxPermissions rxPermissions;


    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 禁用加载更多
        refreshLayout.setEnableLoadMore(false);

        // The adapter must be created and attached before the refresh starts, because
        // vGetServiceMsg calls mAdapter when rows arrive.
        mAdapter = new ContactServiceAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);
        // Starts a refresh on the inherited refreshLayout. The override of onRefresh below issues
        // the contact request, which is why initData stays empty.
        refreshLayout.autoRefresh();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
    }


    /**
     * Runs each time a row's call action is tapped. A granted permission shows a confirmation
     * dialog titled with the contact name. A denial or an error from the request shows the same
     * failure toast. The Disposable returned by subscribe is not kept, which the CheckResult
     * suppression allows.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onCell(String name, final String phone) {

        rxPermissions = new RxPermissions(CustomerServiceActivity.this);
        rxPermissions.request(PermissionContract.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            // Closes a dialog left open by an earlier tap before the field is
                            // overwritten. Otherwise that dialog would stay on screen with nothing
                            // referencing it.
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
                                    // 跳转拨打电话界面
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    // ACTION_DIAL only opens the dialer with the number filled in.
                                    // For example, phone "10086" becomes tel:10086, and the user
                                    // still places the call.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                            hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                                    getString(R.string.string_call_service_name, name),
                                    getString(R.string.string_cancel),
                                    getString(R.string.string_call),
                                    true, true);
                        } else {
                            ToastUtil.getInstance().showNormal(CustomerServiceActivity.this, getString(R.string.string_accept_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.getInstance().showNormal(CustomerServiceActivity.this, getString(R.string.string_accept_failed));
                    }
                });


    }


    @Override
    public void onCopy(String wxId) {
        setClipboard(wxId);
    }

    /**
     * 设置系统剪切板
     *
     * @param value 要复制的String
     */
    private void setClipboard(String value) {
        ClipboardManager cmbManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain-text clip under a fixed label. setPrimaryClip replaces whatever the clipboard held
        // before.
        ClipData mClipData = ClipData.newPlainText("Label", value);
        cmbManager.setPrimaryClip(mClipData);
        ToastUtil.getInstance().showNormal(this, getString(R.string.string_set_clipboard));

        // Same single-dialog rule as in onCell: the old dialog is dismissed before the field is
        // replaced.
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

        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_copy_wx_success),
                getString(R.string.string_cancel),
                getString(R.string.string_open_wx),
                true, true);

    }

    /**
     * Starts one fixed external package's launcher activity through an explicit component.
     * startActivity throws ActivityNotFoundException when that component cannot be found, for
     * example when the package is not installed. The catch turns that into a toast instead of a
     * crash.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().showNormal(this, getString(R.string.string_no_wx_check));
        }
    }

    /**
     * Runs the base handling first, then clears the old rows before the request. This way the
     * reply in vGetServiceMsg is added to an empty list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mData.clear();
        presenter.pGetServiceMsg();
    }

    @Override
    public CustomerServicePresenterImpl createPresenter() {
        return new CustomerServicePresenterImpl(this);
    }

    /**
     * Presenter callback with the contact list. Null and an empty list both lead to the empty
     * state and add no rows. Otherwise the rows are appended, the adapter is notified and the
     * refresh is finished.
     */
    @Override
    public void vGetServiceMsg(List<ContactServiceBean> contactServiceBeans) {
        if (contactServiceBeans == null) {
            showEmpty();
        } else if (contactServiceBeans.size() == 0) {
            showEmpty();
        } else {
            showContent();
            mData.addAll(contactServiceBeans);
            mAdapter.notifyDataSetChanged();
            finishRefreshLoad(true, false);
        }
    }

}
