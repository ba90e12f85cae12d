/*
 * Lists the user's points history in a vertical list that loads page by page through
 * pull-to-refresh and load-more. initViews triggers an auto refresh, and onRefresh then resets
 * page to 1 and asks the presenter for it. onLoadMore requests the next page only while fewer rows
 * are held than the server's total. Each response arrives in vIntegralDetailGetPage, which clears
 * the list on page 1, appends the records and reports whether more remain.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.IntegralDetailsAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.IntegralDetailsBean;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralDetailsContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.IntegralDetailsPresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class IntegralDetailsActivity extends BaseMVPActivity<IntegralDetailsPresenterImpl> implements IntegralDetailsContract.View {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Rows gathered across pages; the list is cleared only when a response arrives while page is
     * 1.
     */
    private List<IntegralDetailsBean.RecordsDTO> mData = new ArrayList<>();
    private IntegralDetailsAdapter mAdapter;
    /**
     * page is the page last requested, and total is the row count reported by the latest response.
     */
    private int page = 1;
    private int total = 0;

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), IntegralDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_details;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mAdapter = new IntegralDetailsAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vIntegralDetailGetPage(IntegralDetailsBean data) {
        if (page == 1) {
            mData.clear();
        }
        // A null record list shows the empty state and ends loading; total becomes 0, so a later
        // load-more makes no request.
        if (data.getRecords() == null) {
            total = 0;
            mAdapter.notifyDataSetChanged();
            showEmpty();
            finishRefreshLoad(true, false);
            return;
        }
        // An empty page keeps the rows already loaded and shows the empty view only when nothing
        // has loaded at all.
        if (data.getRecords().size() == 0) {
            total = data.getTotal();
            mAdapter.notifyDataSetChanged();
            if (mData.isEmpty()) {
                showEmpty();
            }
            finishRefreshLoad(true, false);
            return;
        }
        showContent();
        total = data.getTotal();
        mData.addAll(data.getRecords());
        mAdapter.notifyDataSetChanged();
        // Example: with total 12, a first page of 10 rows passes true, and a second page of 2 rows
        // makes 12, which passes false.
        finishRefreshLoad(true, mData.size() < total);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (mData.size() < total) {
            // Incrementing before the request makes the response handler see its own page, so only
            // a real first-page response clears the list.
            presenter.pIntegralDetailGetPage(++page);
        } else {
            finishRefreshLoad(true, false);
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 1 before the request makes its response replace the list instead of
        // appending to it.
        page = 1;
        presenter.pIntegralDetailGetPage(page);
    }

    @Override
    public IntegralDetailsPresenterImpl createPresenter() {
        return new IntegralDetailsPresenterImpl(this);
    }

    @Override
    public void onRetry() {
    }
}
