/*
 * Shows the user's exchange codes as a paged, pull-to-refresh list and lets them copy or redeem a
 * code. Refresh and load-more ask the presenter for a page, and vGetCodeList merges each result
 * into mData, the list the adapter also reads, so the screen follows that one list. Redeeming
 * needs a non-empty username; otherwise a bind prompt appears. A redeem request returns through
 * vCodeBuy, which builds an order bean and opens the confirm screen that matches the course type.
 * A payment-success event reloads the list from the first page.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.ExchangeCodeListAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.ExchangeCodeDetailBean;
import com.zenbefen.app6857ug38pd.entity.ExchangeCodeListBean;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.ExchangeCodeListContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.ExchangeCodeListPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * className：ExchangeCodeListActivity
 * description：兑换码列表
 */
public class ExchangeCodeListActivity extends BaseMVPActivity<ExchangeCodeListPresenterImpl> implements ExchangeCodeListContract.View, ExchangeCodeListAdapter.OnItemClickedListener {

    /**
     * Filled by view binding, so it is only usable from initViews onward.
     */
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    private ExchangeCodeListAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so rows change by mutating it and calling
     * notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<ExchangeCodeListBean.RecordsDTO> mData = new ArrayList<>();

    /**
     * 1-based number of the page last requested; vGetCodeList clears mData only when it is 1.
     */
    private int page = 1;
    /**
     * Row count reported by the server; onLoadMore and the more-data flag compare mData.size()
     * against it.
     */
    private int total = 0;
    /**
     * Kept so that a new bind prompt can dismiss one that is still showing.
     */
    private HintDialog hintDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_code_list;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public ExchangeCodeListPresenterImpl createPresenter() {
        return new ExchangeCodeListPresenterImpl(this);
    }

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), ExchangeCodeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onMsgEvent(final MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        // autoRefresh leads to onRefresh, which reloads page 1 so redeemed codes show their new
        // state.
        if (msgEvent.getEvent() == MsgEvent.EVENT_PAYMENT_SUCCESS) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The refresh layout and adapter must both be ready before autoRefresh, because its result
        // lands in vGetCodeList, which uses mAdapter.
        initRefreshLayout();
        mAdapter = new ExchangeCodeListAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCopy(String code) {
        showCenterToast(getString(R.string.string_copy_success));
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The code is copied exactly as the adapter passed it; the toast is shown before the copy
        // is made.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", code));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with CacheActivity; ExchangeSuccessActivity calls
        // CacheActivity.finishActivity before it closes.
        CacheActivity.addActivity(this);
    }



    @Override
    public void onItemClicked(ExchangeCodeListBean.RecordsDTO item, int position) {

        // An empty username sends the user to the bind prompt, and no purchase request is made.
        if (AppHelper.getUser().getUsername().isEmpty()) {
            showBindHint();
            return;
        }
        // The presenter answers in vCodeBuy, which receives the exchange code again with the
        // course details.
        presenter.pCodeBuy(item.getCodeId(), item.getExchangeCode());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: total 25 with 20 rows loaded after page 2 requests page 3; at 25 rows loading
        // ends with no more data. page is incremented before the request is sent.
        if (mData.size() < total) {
            presenter.pGetCodeList(++page);
        } else {
            finishRefreshLoad(true, false);
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 1 makes vGetCodeList replace the rows instead of appending to them.
        page = 1;
        presenter.pGetCodeList(page);
    }

    @Override
    public void vCodeBuy(ExchangeCodeDetailBean bean, String code) {
        // The course price and the course id each fill two constructor slots, and the course type
        // goes in as its decimal string.
        OrderConfirmBean confirmBean = new OrderConfirmBean(
                bean.getCourseName(),
                bean.getCourseCover(),
                bean.getCourseExpire(),
                bean.getTeacherName(),
                bean.getCoursePrice(),
                bean.getCoursePrice(),
                bean.getCourseId(),
                String.valueOf(bean.getCourseType()),
                code,
                bean.getCourseId()
                );
        // Type 0 and type 1 use different startThis overloads, with -1 as the extra argument for
        // type 1; every other type goes through startThisOthers.
        if (bean.getCourseType() == 0) {
            OrderConfirmActivity.startThis(this, confirmBean);
        } else if (bean.getCourseType() == 1) {
            OrderConfirmActivity.startThis(this, confirmBean, -1);
        } else {
            OrderConfirmActivity.startThisOthers(this, confirmBean);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vGetCodeList(ExchangeCodeListBean codeListBean) {
        // A first-page result replaces everything, so stale rows from earlier pages are dropped
        // here.
        if (page == 1) {
            mData.clear();
        }

        // Null records reset total to 0 and show the empty state whatever page was requested,
        // ending loading with no more data.
        if (codeListBean.getRecords() == null) {
            //此时证明列表为空...
            total = 0;
            mAdapter.notifyDataSetChanged();
            showEmpty();
            finishRefreshLoad(true, false);
            return;
        }

        // An empty page keeps the rows already loaded and shows the empty state only when none are
        // left.
        if (codeListBean.getRecords().size() == 0) {
            //此时证明列表为空...
            total = codeListBean.getTotal();
            mAdapter.notifyDataSetChanged();
            if (mData.isEmpty()) {
                showEmpty();
            }
            finishRefreshLoad(true, false);
            return;
        }

        showContent();
        total = codeListBean.getTotal();
        mData.addAll(codeListBean.getRecords());
        mAdapter.notifyDataSetChanged();
        // More data is offered while the loaded count is below total; for example, 20 of 25 rows
        // gives true.
        finishRefreshLoad(true, mData.size() < total);

    }

    /**
     * Builds a new dialog each time, so its buttons always close the instance currently shown.
     */
    private void showBindHint() {
        if (hintDialog != null) {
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
                // The type TYPE_VERIFY_BIND_2 is passed to the bind screen.
                PhoneVerifyBindActivity.startThis(ExchangeCodeListActivity.this, VerificationCodeActivity.TYPE_VERIFY_BIND_2);
                hintDialog.dismiss();
            }
        });

        // Arguments are the tag, the message, the cancel and confirm labels, then two flags passed
        // through to HintDialog.
        hintDialog.showThis(getSupportFragmentManager(),
                HintDialog.class.getSimpleName(),
                getString(R.string.string_cell_bind_hint2),
                getString(R.string.string_cancel),
                getString(R.string.string_go_bind),
                true,
                true
        );

    }
}
