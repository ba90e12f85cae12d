/*
 * Shows paged lesson search results. refresh stores the query, clears the list and count, and
 * starts the refresh layout; onRefresh then asks for page 1, and onLoadMore asks for the next page
 * while fewer items are loaded than the reported total. vCommunitySearch replaces or appends each
 * page, updates the adapter's count and the empty view, and posts the total on a reused bus event.
 * onNetError posts the last total as well and steps the page counter back. Clicking a result opens
 * either the purchased-class screen or a web intro page.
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
import com.zenbefen.app6857ug38pd.adapter.LessonResultAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.LessonResultBean;
import com.zenbefen.app6857ug38pd.mvp.contract.LessonResultContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.LessonResultPresenterImpl;
import com.zenbefen.app.ui.activity.FeedbackActivity;
import com.zenbefen.app.ui.activity.PurClassActivity;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LessonResultFragment extends BaseMVPFragment<LessonResultPresenterImpl> implements LessonResultContract.View, LessonResultAdapter.OnItemClickedListener {
    /**
     * The key under which the result total is stored on the posted event.
     */
    public static final String EVENT_DATA_RESULT_COUNT = "EVENT_DATA_RESULT_COUNT";
    private LessonResultAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.empty_view_layout)
    public RelativeLayout emptyViewLayout;
    @BindView(R.id.empty_view_rep_tv)
    public TextView emptyViewRepTv;

    /**
     * The adapter holds this same list, so it is only cleared and appended to.
     */
    private List<LessonResultBean.RecordsDTO> mData = new ArrayList<>();
    private String searchContent = "";
    /**
     * total is the server's total from the last response; page is the last page requested.
     * Together they decide whether onLoadMore fetches more.
     */
    private int total = 0;
    private int page = 1;

    /**
     * One event object is reused; each post overwrites its count value.
     */
    private MsgEvent refreshResultEvent = new MsgEvent(MsgEvent.EVENT_COMMUNITY_SEARCH_LESSON_COMPLETED);

    public static LessonResultFragment newInstance() {
        return new LessonResultFragment();
    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        emptyViewRepTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mAdapter = new LessonResultAdapter(context, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(String searchContent) {
        this.searchContent = searchContent;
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
    public void vCommunitySearch(LessonResultBean bean) {
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            mData.clear();
        }
        // For null or empty records, the count is stored on the event and posted as well.
        // finishRefresh(true, false) is passed here.
        if (bean.getRecords() == null) {
            total = 0;
            mAdapter.notifyData(total);
            showEmpty();
            refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
            RxBus.getInstance().post(refreshResultEvent);
            finishRefresh(true, false);
            return;
        }
        if (bean.getRecords().size() == 0) {
            // The total comes from the response, but the empty view shows only if earlier pages
            // loaded nothing. For example, an empty page 3 after 40 items keeps those 40 on
            // screen.
            total = bean.getTotal();
            mAdapter.notifyData(total);
            if (mData.isEmpty()) {
                showEmpty();
            }
            refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
            RxBus.getInstance().post(refreshResultEvent);
            finishRefresh(true, false);
            return;
        }
        showContent();
        total = bean.getTotal();
        mData.addAll(bean.getRecords());
        mAdapter.notifyData(total);
        refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);

        RxBus.getInstance().post(refreshResultEvent);
        // The second argument is whether more remain: 20 of 45 loaded gives true, and 45 of 45
        // gives false.
        finishRefresh(true, mData.size() < total);
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public LessonResultPresenterImpl createPresenter() {
        return new LessonResultPresenterImpl(this);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The page counter is reset so the next onLoadMore asks for page 2.
        page = 1;
        presenter.pCommunitySearch(1, searchContent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // ++page advances before the request; a network error steps it back in onNetError.
        if (mData.size() < total) {
            presenter.pCommunitySearch(++page, searchContent);
        } else {
            finishRefresh(true, false);
            hideLoading();
        }
    }

    @Override
    public void onNetError(String msg) {
        super.onNetError(msg);
        // The page counter never drops below 1; a failed page-1 request leaves it at 1.
        if (page > 1) {
            page--;
        }
        // The last known total is posted, so listeners still get a count when a request fails.
        refreshResultEvent.put(EVENT_DATA_RESULT_COUNT, total);
        RxBus.getInstance().post(refreshResultEvent);
    }

    @OnClick(R.id.empty_view_rep_tv)
    public void onViewClicked(View view) {
        // A click is dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.empty_view_rep_tv) {//去反馈
            FeedbackActivity.startThis(context);
        }
    }

    @Override
    public void onStartLearning(LessonResultBean.RecordsDTO partBean, int position) {
        // Class type 0 opens PurClassActivity with (0, TYPE_IMP) and type 1 with (1,
        // TYPE_ORDINARY). Any other type opens the web intro page with the course id and type in
        // its query.
        if (partBean.getClassType() == 1 || partBean.getClassType() == 0) {
            // Class type 0 maps to page 0, and type 1 to page 1.
            PurClassActivity.startThis(context, partBean.getClassType() == 0 ? 0 : 1, partBean.getClassType() == 0 ? PurchasedClassFragment.TYPE_IMP : PurchasedClassFragment.TYPE_ORDINARY);
        } else {
            String chromeUrl = "https://controls.example/#/SpeedStudyIntro?id=" + partBean.getCourseId() + "&type=" + partBean.getClassType() + "&isApp=true";
            SelfClassWebActivity.startThis(context, null, chromeUrl, null, true);
        }
    }
}
