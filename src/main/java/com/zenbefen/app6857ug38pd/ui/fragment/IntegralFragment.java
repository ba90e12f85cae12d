/*
 * Shows the user's points balance and a two-column grid of goods loaded page by page through
 * IntegralPresenterImpl. Pull-to-refresh and load-more send the current page to the presenter.
 * Replies return through vIntegralGoodsGetPage, which merges them into mData and drives the
 * adapter and refresh layout; failures arrive in onNetError. page and total are the state shared
 * between the request methods and that callback.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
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
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.IntegralIntroductionBean;
import com.zenbefen.app6857ug38pd.entity.IntegralProductBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.IntegralPresenterImpl;
import com.zenbefen.app.ui.activity.IntegralDetailsActivity;
import com.zenbefen.app.ui.activity.IntegralProductActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.GridSpaceItemDecoration;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralFragment extends BaseMVPFragment<IntegralPresenterImpl> implements IntegralContract.View, IntegralAdapter.OnItemClickedListener {
    //---------------------------------------view---------------------------------------
    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    //---------------------------------------params---------------------------------------
    private IntegralAdapter mAdapter;
    /**
     * Backing list for the adapter; it is cleared when a page-1 reply arrives and appended to for
     * later pages.
     */
    private List<IntegralProductBean.RecordsDTO> mData = new ArrayList<>();
    /**
     * One-based page number of the last request; onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Item count reported by the server, compared with mData.size() to decide whether another page
     * exists.
     */
    private int total = 0;
    @BindView(R.id.integral_tv)
    public SingleLineZoomTextView integralTv;


    public static IntegralFragment newInstance() {
        return new IntegralFragment();
    }

    //---------------------------------------life cycle---------------------------------------

    @Override
    public void onEventReceived(MsgEvent msgEvent) {
        super.onEventReceived(msgEvent);
        // Both the balance text and the goods list are refreshed; the balance comes from the
        // locally held user object, not from a request.
        if (msgEvent.getEvent() == MsgEvent.EVENT_REFRESH_MINE_INTEGRAL_INTEGRAL) {
            integralTv.setText(String.valueOf(AppHelper.getUser().getIntegral()));
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        StatusBarUtil.setHeight(mActivity, statusBarV);
        integralTv.setText(String.valueOf(AppHelper.getUser().getIntegral()));

        mAdapter = new IntegralAdapter(mActivity, mData);
        // Two columns; the item decoration below is given the same span count of 2, along with
        // spacing values of 0dp and 8dp.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        int space = 8;
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DensityUtil.dp2px(0), DensityUtil.dp2px(space)));
        mRecyclerView.setPadding(DensityUtil.dp2px(16), 0, DensityUtil.dp2px(16), 0);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);

        // Starts the refresh layout's automatic refresh; initData is empty, so this is the
        // fragment's first load of goods.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public IntegralPresenterImpl createPresenter() {
        return new IntegralPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    //---------------------------------------click---------------------------------------
    @OnClick({R.id.title_right_tv, R.id.desc_tv})
    public void onViewClicked(View view) {
        // Returns without acting when AntiShake.check is true for this view id, on top of
        // ButterKnife's own debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.desc_tv:
                IntegralDetailsActivity.startThis(mActivity);
                break;
            case R.id.title_right_tv:
                // The reply arrives in vSettingGetIntegral.
                presenter.pSettingGetIntegral();
                break;
            default:
                break;
        }
    }

    //---------------------------------------listener---------------------------------------
    @Override
    public void onItemClicked(IntegralProductBean.RecordsDTO item, int position) {
        IntegralProductActivity.startThis(mActivity, item.getGoodsId());
    }
    //---------------------------------------request---------------------------------------

    /**
     * 开启下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 1 makes vIntegralGoodsGetPage clear the old list before adding the new
        // results.
        page = 1;
        presenter.pIntegralGoodsGetPage(page);
    }

    /**
     * 开启上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: with total 25 and 20 loaded, page 2 is requested. Once 25 are loaded, no
        // request is sent and loading is closed as finished with nothing more.
        if (mData.size() < total) {
            page++;
            presenter.pIntegralGoodsGetPage(page);
        } else {
            finishLoading(true, false);
            hideLoading();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vIntegralGoodsGetPage(IntegralProductBean bean) {
        // Clearing here rather than in onRefresh keeps the old items on screen until the new first
        // page arrives.
        if (page == 1) {
            mData.clear();
        }
        // Null records are treated as no data at all: total becomes 0, the empty view shows and
        // load-more is switched off.
        if (bean.getRecords() == null) {
            total = 0;
            mData.size();
            mAdapter.notifyData(false);
            showEmpty();
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
            finishLoading(true, false);
        } else if (bean.getRecords().size() == 0) {
            // An empty page keeps the server total. The empty view appears only if earlier pages
            // left nothing in mData, and load-more is turned off.
            total = bean.getTotal();
            mAdapter.notifyData(mData.size() < total);
            if (mData.isEmpty()) {
                showEmpty();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
            finishLoading(true, false);
        } else {
            // A non-empty page is appended, and paging continues while mData is below total.
            // Example: total 25, page 1 returns 20, so load-more stays enabled; page 2 returns 5,
            // 25 >= 25, so the layout reports no more data.
            showContent();
            total = bean.getTotal();
            mData.addAll(bean.getRecords());
            mAdapter.notifyData(mData.size() < total);
            if (mData.size() >= total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mData.size();
                refreshLayout.setEnableLoadMore(true);
            }
            finishLoading(true, mData.size() < total);
        }
    }

    @Override
    public void onNetError(String msg) {
        // Ends the pending refresh or load as failed and shows the message. Load-more stays
        // disabled until a later non-empty page enables it again.
        hideLoading();
        if (refreshLayout != null) {
            finishLoading(false, false);
        }
        showCenterToast(msg);
        mAdapter.notifyData(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void vSettingGetIntegral(IntegralIntroductionBean bean) {
        // A null reply is ignored. Otherwise the bean's content is handed to WebActivity, with two
        // empty strings as the other arguments.
        if (bean == null) {
            return;
        }
        WebActivity.startThis(mActivity, "", "", bean.getContent());
    }

}
