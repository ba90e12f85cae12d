/*
 * Shows the user's collected spectrum records in a paged list. Pull-to-refresh resets to page 1,
 * and load-more asks the presenter for the next page while fewer items are held than the server
 * total. vGetCollect receives each page: it clears the list on page 1 and appends on later pages.
 * A collection-changed event triggers an automatic refresh, and tapping an item opens
 * MusicListActivity with that record's details.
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
import com.zenbefen.app6857ug38pd.adapter.SpectrumCollectionsAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.mvp.contract.CollectionsContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CollectionsPresenterImpl;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionsActivity extends BaseMVPActivity<CollectionsPresenterImpl> implements CollectionsContract.View, SpectrumCollectionsAdapter.OnItemClickedListener {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private SpectrumCollectionsAdapter mAdapter;
    private List<SpectrumResultBean.RecordsDTO> mData = new ArrayList<>();


    /**
     * The last page requested; it is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int page = 1;
    /**
     * The server total from the latest reply, compared with mData.size() to decide whether more
     * pages remain.
     */
    private int total = 0;

    @Override
    public CollectionsPresenterImpl createPresenter() {
        return new CollectionsPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collections;
    }

    @Override
    public void onRetry() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onMessageEvent(MsgEvent event) {
        super.onMessageEvent(event);
        // collection list refresh event
        if (event.getEvent() == MsgEvent.EVENT_GUITAR_COLLECT_CHANGED) {
            // refreshLayout comes from the base class; autoRefresh reloads the list from page 1
            // through onRefresh.
            refreshLayout.autoRefresh();
        }
    }

    public static void startThis(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), CollectionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initCommonView();

        // The adapter is built on mData itself, so later changes to the list only need a notify
        // call.
        mAdapter = new SpectrumCollectionsAdapter(this, mData, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);

        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClicked(SpectrumResultBean.RecordsDTO data, int position) {
        MusicListActivity.startThis(this, (ArrayList) data.getSpectrumDetail(), data.getIsCollect(), data.getId());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        // For example, a total of 25 with 20 held requests page 2; once 25 are held, the loader is
        // closed with no more data.
        if (mData.size() < total) {
            presenter.pGetCollect(++page);
        } else {
            finishRefreshLoad(true, false);
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        presenter.pGetCollect(page);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vGetCollect(SpectrumResultBean bean) {
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            mData.clear();
        }
        // A null record list sets total to 0 and shows the empty state.
        List<?> records = bean.getRecords();
        if (records == null) {
            total = 0;
            mAdapter.notifyDataSetChanged();
            showEmpty();
            finishRefreshLoad(true,false);
            return;
        }

        // An empty page keeps the server's total and shows the empty state only when nothing is
        // held.
        if (bean.getRecords().size() == 0) {
            total = bean.getTotal();
            mAdapter.notifyDataSetChanged();
            if (mData.isEmpty()) {
                showEmpty();
            }
            finishRefreshLoad(true,false);
            return;
        }

        showContent();

        total = bean.getTotal();
        mData.addAll(bean.getRecords());
        mAdapter.notifyDataSetChanged();
        // The second argument is true while more items remain: 10 held of 12 keeps load-more open,
        // and 12 of 12 closes it.
        finishRefreshLoad(true, mData.size() < total);

    }
}
