/*
 * Lists spectrum search results for a search string that is set from outside through refresh.
 * Pages are fetched from the presenter and appended to mData, which the adapter shares. After each
 * search result, and after a network error, refreshResultEvent is posted on RxBus with the current
 * total under EVENT_DATA_RESULT_COUNT. Load-more compares the number of loaded rows with the
 * server total to decide whether to ask for another page. Collect changes that arrive as bus
 * events toggle the matching row in place.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.SpectrumResultAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.mvp.contract.SpectrumResultContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.SpectrumResultPresenterImpl;
import com.zenbefen.app.ui.activity.FeedbackActivity;
import com.zenbefen.app.ui.activity.MusicListActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SpectrumResultFragment extends BaseMVPFragment<SpectrumResultPresenterImpl>
        implements SpectrumResultContract.View, SpectrumResultAdapter.OnItemClickedListener {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.empty_view_layout)
    public RelativeLayout emptyViewLayout;
    @BindView(R.id.empty_view_rep_tv)
    public TextView emptyViewRepTv;

    private List<SpectrumResultBean.RecordsDTO> mData = new ArrayList<>();
    private SpectrumResultAdapter mAdapter;

    /**
     * Stays empty until refresh sets it. initData does nothing, so no request is made until
     * refresh is called or the user pulls to refresh.
     */
    private String searchContent = "";
    private int page = 1;
    public static final String EVENT_DATA_RESULT_COUNT = "EVENT_DATA_RESULT_COUNT";
    /**
     * The total reported by the server, which is 0 before the first result. onLoadMore compares
     * the loaded row count against it.
     */
    private int total = 0;
    /**
     * One event object is reused for every post, and each post overwrites the count key just
     * before sending.
     */
    private MsgEvent refreshResultEvent = new MsgEvent(MsgEvent.EVENT_COMMUNITY_SEARCH_SPECTRUM_COMPLETED);

    public static SpectrumResultFragment newInstance() {
        return new SpectrumResultFragment();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onMsgEvent(MsgEvent event) {
        super.onMsgEvent(event);
        if (event.getEvent() == MsgEvent.EVENT_GUITAR_COLLECT_CHANGED) {
            //修改收藏列表
            String id = (String) event.get("DATA_ID");
            // A null id becomes "" so that equals can be called on it. It then matches only a row
            // whose id is "".
            if (id == null) {
                id = "";
            }
            for (int i = 0; i < mData.size(); i++) {
                if (id.equals(mData.get(i).getId())) {
                    SpectrumResultBean.RecordsDTO bean = mData.get(i);
                    // The count is worked out from the new collect state, so the order of these
                    // two lines matters. For example, isCollect 0 with count 5 becomes 1 with 6,
                    // and 1 with 6 becomes 0 with 5.
                    bean.setIsCollect(bean.getIsCollect() == 0 ? 1 : 0);
                    bean.setCollectNum(bean.getIsCollect() == 0 ? bean.getCollectNum() - 1 : bean.getCollectNum() + 1);
                    mData.set(i, bean);
                    // Only the first row with a matching id is updated. The adapter is notified
                    // whether or not any row matched.
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // setFlags replaces all of the paint's flags with only the underline flag.
        emptyViewRepTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mAdapter = new SpectrumResultAdapter(mContext, mData, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spectrum_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public SpectrumResultPresenterImpl createPresenter() {
        return new SpectrumResultPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvent();
    }

    /**
     * The row's spectrum detail is cast to a raw ArrayList, so it must really be an ArrayList or
     * the cast fails.
     */
    @Override
    public void onItemClicked(SpectrumResultBean.RecordsDTO bean, int position) {
        //跳转结果，也就是音符列表
        MusicListActivity.startThis(mContext,
                (ArrayList) bean.getSpectrumDetail(),
                bean.getIsCollect(),
                bean.getId());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // For example, with total 45 and 20 rows loaded, page 2 is requested. With 45 rows loaded,
        // no request is made and loading ends here.
        if (mData.size() < total) {
            //判断是否大于总数
            page++;
            mPresenter.pCommunitySearch(page, searchContent);
        } else {
            finishLoad(true, false);
            //隐藏
            hideLoading();
        }
    }

    @Override
    public void onNetError(String error) {
        super.onNetError(error);
        // On a network error the last known total is still posted, so listeners get a count even
        // when the search fails.
        refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
        RxBus.getInstance().post(refreshResultEvent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // mData is not cleared here. vCommunitySearch clears it when the page-1 result arrives, so
        // the old rows stay visible until then.
        page = 1;
        mPresenter.pCommunitySearch(page, searchContent);
    }

    /**
     * A click that AntiShake.check reports as a repeat is dropped. The only id acted on is
     * empty_view_rep_tv, which opens the feedback screen.
     */
    @OnClick(2131362158)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        //仅点击了无信息
        if (view.getId() == R.id.empty_view_rep_tv) {
            //跳转反馈
            FeedbackActivity.startThis(mContext);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(String search) {
        // Resets the search text, the total and the rows, then starts a pull-to-refresh, which
        // leads to the page-1 request. It uses mAdapter, so it must not be called before initView.
        searchContent = search;
        total = 0;
        mData.clear();
        mAdapter.notifyData(total);
        //同时开始刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showContent() {
        super.showContent();
        // Keeps this fragment's own empty layout in step with the base class's content and empty
        // states.
        emptyViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        emptyViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void vCommunitySearch(SpectrumResultBean result) {
        // A page-1 result replaces the rows, and any later page appends to them.
        if (page == 1) {
            mData.clear();
        }
        // Null records count as zero results, and that count is posted.
        if (null == result.getRecords()) {
            total = 0;
            mAdapter.notifyData(total);
            showEmpty();
            refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
            RxBus.getInstance().post(refreshResultEvent);
            finishLoad(true, false);
            return;
        }
        // Empty records still take the server total. The empty state is shown only when no rows
        // are loaded at all, so a later empty page keeps the existing rows.
        if (result.getRecords().size() == 0) {
            total = result.getTotal();
            mAdapter.notifyData(total);
            if (mData.isEmpty()) {
                showEmpty();
            }
            refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
            RxBus.getInstance().post(refreshResultEvent);
            finishLoad(true, false);
            return;
        }
        showContent();
        total = result.getTotal();
        mData.addAll(result.getRecords());

        mAdapter.notifyData(total);
        refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
        RxBus.getInstance().post(refreshResultEvent);

        // More pages are offered while fewer rows are loaded than the total. For example, 40 of 45
        // keeps load-more on, and 45 of 45 turns it off.
        finishLoad(true, mData.size() < total);
        //隐藏
        hideLoading();
    }
}
