/*
 * Lists the user's points orders of one type, given at creation, in a vertical list loaded page by
 * page through IntegralOrderListFPresenterImpl. Refresh and load-more send the page number and
 * type to the presenter, and vIntegralOrderOrderList merges each reply into mData and updates the
 * adapter and refresh layout. page and total carry paging state between requests and replies. An
 * order-list refresh event on the event bus reloads from page 1.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.IntegralOrdersAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.IntegralOrdersBean;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderListFContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.IntegralOrderListFPresenterImpl;
import com.zenbefen.app.ui.activity.IntegralOrderDetailActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderListFragment extends BaseMVPFragment<IntegralOrderListFPresenterImpl> implements IntegralOrderListFContract.View, IntegralOrdersAdapter.OnClickListener {

    //---------------------------------------view---------------------------------------
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    //---------------------------------------params---------------------------------------

    private IntegralOrdersAdapter mAdapter;
    private List<IntegralOrdersBean.RecordsDTO> mData = new ArrayList<>();
    private int page = 1;
    private int total = 0;
    /**
     * Order type sent with every request; it stays -1 when the fragment was created without
     * arguments.
     */
    private int type = -1;
    private HintDialog hintDialog;

    /**
     * The adapter wraps mData itself, so later changes to the list only need a notify call to
     * appear.
     */
    private void initAdapter() {
        mAdapter = new IntegralOrdersAdapter(mActivity, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);
    }

    /**
     * Creates the fragment with the type stored in its arguments bundle under "type", where
     * initView reads it back.
     */
    public static IntegralOrderListFragment newInstance(int type) {
        IntegralOrderListFragment fragment = new IntegralOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    //---------------------------------------life cycle---------------------------------------

    @Override
    public void onEventReceived(MsgEvent msgEvent) {
        super.onEventReceived(msgEvent);
        if (msgEvent.getEvent() == MsgEvent.EVENT_REFRESH_ORDER_LISTS) {
            // Calls onRefresh directly rather than autoRefresh, so the page-1 request is sent
            // without going through the refresh layout.
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (mAdapter == null) initAdapter();
    }

    @Override
    public void initData() {
        // Builds a new adapter over the same mData and sets it on the list, then starts the
        // refresh layout's automatic refresh for the first page.
        initAdapter();
        refreshLayout.autoRefresh();
    }

    @Override
    public IntegralOrderListFPresenterImpl createPresenter() {
        return new IntegralOrderListFPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_orders;
    }

    //---------------------------------------listener---------------------------------------

    @Override
    public void onItemClicked(IntegralOrdersBean.RecordsDTO item, int position) {
        IntegralOrderDetailActivity.startThis(mActivity, item.getOrderId());
    }


    //---------------------------------------request---------------------------------------

    /**
     * 开启下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        presenter.pIntegralOrderOrderList(page, type);
    }

    /**
     * 开启上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: with total 12 and 10 loaded, page 2 is requested. At 12 loaded nothing is
        // requested and loading is closed with no more data.
        if (mData.size() < total) {
            page++;
            presenter.pIntegralOrderOrderList(page, type);
        } else {
            finishLoading(true, false);
            hideLoading();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vIntegralOrderOrderList(IntegralOrdersBean response) {
        // A page-1 reply replaces the list; later pages append to it.
        if (page == 1) {
            mData.clear();
        }
        // Null records show the empty view and set total to 0, so onLoadMore stops requesting.
        if (response.getRecords() == null) {
            total = 0;
            mAdapter.notifyDataSetChanged();
            showEmpty();
            finishLoading(true, false);
        } else if (response.getRecords().size() == 0) {
            // An empty page keeps the server total and shows the empty view only when nothing is
            // loaded.
            total = response.getTotal();
            mAdapter.notifyDataSetChanged();
            if (mData.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
            finishLoading(true, false);
        } else {
            // Items are appended, and the second finishLoading argument tells whether more remain.
            // Unlike the goods grid, load-more is never switched off here; onLoadMore's total
            // check ends paging instead.
            showContent();
            total = response.getTotal();
            mData.addAll(response.getRecords());
            mAdapter.notifyDataSetChanged();
            finishLoading(true, mData.size() < total);
        }
    }
}
