/*
 * Shows paged user search results in a RecyclerView. A presenter fetches pages for the current
 * search text and hands each response back through vCommunitySearch. refresh(text) wipes the held
 * results and starts the refresh layout, onRefresh asks for page 1, and onLoadMore asks for the
 * next page while fewer items are held than the server's total. After every response and every
 * network error the current total is posted on RxBus. Tapping a result opens a community home
 * page, and the empty view's link opens feedback.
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
import com.zenbefen.app6857ug38pd.adapter.UserResultAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.UserResultBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.UserResultContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.UserResultPresenterImpl;
import com.zenbefen.app.ui.activity.CommunityHomePageActivity;
import com.zenbefen.app.ui.activity.FeedbackActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserResultFragment extends BaseMVPFragment<UserResultPresenterImpl> implements UserResultContract.View, UserResultAdapter.OnItemClickedListener {

    /**
     * The same list object is handed to the adapter in initView; this fragment clears and appends
     * to it, then calls notifyData with the total.
     */
    private List<UserResultBean.RecordsDTO> mData = new ArrayList<>();
    private UserResultAdapter mAdapter;

    public static final String EVENT_DATA_RESULT_COUNT = "EVENT_DATA_RESULT_COUNT";

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.empty_view_layout)
    public RelativeLayout emptyViewLayout;

    @BindView(R.id.empty_view_rep_tv)
    public TextView emptyViewRepTv;

    private String searchContent = "";
    /**
     * Total record count reported by the server; load-more continues only while mData holds fewer
     * items than this.
     */
    private int total = 0;
    /**
     * 1-based page number of the last page requested.
     */
    private int page = 1;

    /**
     * One event object is reused for every post, with the count put under EVENT_DATA_RESULT_COUNT
     * before each one.
     */
    private MsgEvent refreshResultEvent = new MsgEvent(MsgEvent.EVENT_COMMUNITY_SEARCH_USER_COMPLETED);

    public static UserResultFragment newInstance() {
        return new UserResultFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initArgs();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        emptyViewRepTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mAdapter = new UserResultAdapter(context, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickedListener(this);
    }

    @Override
    public UserResultPresenterImpl createPresenter() {
        return new UserResultPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_result;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClicked(UserResultBean.RecordsDTO recordsDTO, int i) {
        // The logged-in user's own record opens the home page with no member id; any other record
        // passes that member's id.
        if (recordsDTO.getMemberId().equals(AppHelper.getUser().getId())) {
            CommunityHomePageActivity.startThis(context);
        } else {
            CommunityHomePageActivity.startThis(context, recordsDTO.getMemberId());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Example: total 25 with 20 held sends page 2; the pre-increment moves page forward before
        // the request is made.
        if (mData.size()<total){
            presenter.pCommunitySearch(++page, searchContent);
        }else {
            finishRefreshLoad(true, false);
            hideLoading();
        }
    }

    @Override
    public void onNetError(String throwable) {
        super.onNetError(throwable);

        // A failed load-more leaves page where it was, so the same page is asked for next time.
        if (page > 1) {
            page--;
        }

        // The last known total is still posted on failure, so listeners get a count even when no
        // response arrives.
        refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
        RxBus.getInstance().post(refreshResultEvent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        // Going back to page 1 makes vCommunitySearch replace mData instead of appending to it.
        page = 1;
        presenter.pCommunitySearch(page, searchContent);

    }

    @OnClick(R.id.empty_view_rep_tv)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }

        if (view.getId() == R.id.empty_view_rep_tv) {
            FeedbackActivity.startThis(context);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(String data) {

        // Clearing the list and the total before starting the refresh layout means results from
        // the previous search are not shown while the new one loads.
        this.searchContent = data;
        total = 0;
        mData.clear();
        mAdapter.notifyData(total);
        refreshLayout.autoRefresh();

    }

    @Override
    public void showContent() {
        super.showContent();
        emptyViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        emptyViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void vCommunitySearch(UserResultBean userResultBean) {

        // A first-page response replaces whatever was held; later pages are appended below.
        if (page == 1) {
            mData.clear();
        }

        // A null record list is treated as no results at all, so the total is forced to 0 whatever
        // the server sent.
        if (userResultBean.getRecords() == null) {
            total = 0;
            mAdapter.notifyData(total);
            showEmpty();

            refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
            RxBus.getInstance().post(refreshResultEvent);
            finishRefreshLoad(true, false);

            return;
        }

        // An empty page keeps rows loaded by earlier pages; the empty view is shown only when
        // nothing is held.
        if (userResultBean.getRecords().size() == 0) {

            total = userResultBean.getTotal();
            mAdapter.notifyData(total);
            if (mData.isEmpty()) {
                showEmpty();
            } else {
                hideLoading();
            }

            refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
            RxBus.getInstance().post(refreshResultEvent);
            finishRefreshLoad(true, false);

            return;
        }

        showContent();
        total = userResultBean.getTotal();
        mData.addAll(userResultBean.getRecords());
        mAdapter.notifyData(total);

        refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
        RxBus.getInstance().post(refreshResultEvent);

        // The second argument is true while more records remain. Example: total 25, after page 1
        // with 20 rows gives 20 < 25, true; after page 2 with 5 rows gives 25 < 25, false.
        finishRefreshLoad(true, mData.size() < total);
        hideLoading();

    }

}
