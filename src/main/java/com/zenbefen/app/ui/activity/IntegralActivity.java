/*
 * Shows the user's points balance and a two-column grid of redeemable goods, loaded page by page
 * through pull-to-refresh and load-more. initViews builds the grid and triggers an auto refresh.
 * onRefresh resets page to 1, and onLoadMore asks for the next page only while fewer items are
 * held than the server's total. Each response reaches vIntegralGoodsGetPage, which merges it into
 * mData and sets the load-more state; page, total and mData are shared across these callbacks. The
 * title's right text fetches the points introduction and opens it in a web page, and a refresh
 * event re-reads the balance and reloads the list.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.IntegralAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.IntegralIntroductionBean;
import com.zenbefen.app6857ug38pd.entity.IntegralProductBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.IntegralPresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.GridSpaceItemDecoration;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换界面
 */
public class IntegralActivity extends BaseMVPActivity<IntegralPresenterImpl> implements IntegralContract.View, IntegralAdapter.OnItemClickedListener {
    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.integral_tv)
    public SingleLineZoomTextView integralTv;
    /**
     * Holds the records of every page loaded so far; it is cleared only when a response arrives
     * while page is 1.
     */
    private List<IntegralProductBean.RecordsDTO> mData = new ArrayList<>();
    private IntegralAdapter mAdapter;
    /**
     * page is the page last requested, and total is the server's item count from the latest
     * response; onLoadMore compares mData's size with total to decide whether another page exists.
     */
    private int page = 1;
    private int total = 0;

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), IntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initStatusBar();
        StatusBarUtil.setHeight(this, statusBarV);
        integralTv.setText(String.valueOf(AppHelper.getUser().getIntegral()));
        mAdapter = new IntegralAdapter(this, mData);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(0), DensityUtil.dp2px(8)));
        mRecyclerView.setPadding(DensityUtil.dp2px(16), 0, DensityUtil.dp2px(16), 0);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
        // The auto refresh goes through onRefresh, which requests page 1, so the first load is
        // never requested directly here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vIntegralGoodsGetPage(IntegralProductBean data) {
        // Only a first-page response replaces the list; later pages append to it.
        if (page == 1) {
            mData.clear();
        }
        // A null record list counts as no data: total becomes 0, notifyData receives false, and
        // load-more is switched off.
        if (data.getRecords() == null) {
            total = 0;
            mAdapter.notifyData(mData.size() < total);
            showEmpty();
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
            finishRefreshLoad(true, false);
            return;
        }
        // An empty page keeps the server's total but ends paging. The empty view appears only if
        // earlier pages added nothing, so items already shown stay visible.
        if (data.getRecords().size() == 0) {
            total = data.getTotal();
            mAdapter.notifyData(mData.size() < total);
            if (mData.isEmpty()) {
                showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
            finishRefreshLoad(true, false);
            return;
        }
        showContent();
        total = data.getTotal();
        mData.addAll(data.getRecords());
        mAdapter.notifyData(mData.size() < total);
        // Example: with total 25 and 10 items per page, mData holds 10 and then 20 with load-more
        // on, and the third page brings 25, which ends paging.
        if (mData.size() >= total) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        finishRefreshLoad(true, mData.size() < total);
    }

    @Override
    public void vSettingGetIntegral(IntegralIntroductionBean data) {
        if (data == null) {
            return;
        }
        WebActivity.startThis(this, "", "", data.getContent());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is advanced before the request, so it holds the page being loaded by the time its
        // response reaches vIntegralGoodsGetPage.
        if (mData.size() < total) {
            presenter.pIntegralGoodsGetPage(++page);
        } else {
            // When everything is already loaded, the pending load-more is closed without making a
            // request.
            finishRefreshLoad(true, false);
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        presenter.pIntegralGoodsGetPage(page);
    }

    @Override
    public IntegralPresenterImpl createPresenter() {
        return new IntegralPresenterImpl(this);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onNetError(String msg) {
        hideLoading();
        if (refreshLayout != null) {
            finishRefreshLoad(false, false);
        }
        showCenterToast(msg);
        // After a failure, load-more stays off until a successful response with fewer items than
        // total turns it back on.
        mAdapter.notifyData(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @OnClick({R.id.title_right_tv, R.id.desc_tv})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;    //判断是否多次点击
        switch (view.getId()) {
            case R.id.title_right_tv:
                // The result arrives in vSettingGetIntegral, which opens its content in
                // WebActivity; a null result does nothing.
                presenter.pSettingGetIntegral();
                break;
            case R.id.desc_tv:
                IntegralDetailsActivity.startThis(this);
                break;
        }
    }

    @Override
    public void onItemClicked(IntegralProductBean.RecordsDTO data, int position) {
        IntegralProductActivity.startThis(this, data.getGoodsId());
    }

    @Override
    public void onMessageEvent(MsgEvent msgEvent) {
        super.onMessageEvent(msgEvent);
        switch (msgEvent.getEvent()) {
            // Points changed elsewhere, so the cached balance is re-read and the list reloads from
            // page 1 through the auto refresh.
            case MsgEvent.EVENT_REFRESH_MINE_INTEGRAL_INTEGRAL:
                integralTv.setText(String.valueOf(AppHelper.getUser().getIntegral()));
                refreshLayout.autoRefresh();
                break;
        }
    }
}
