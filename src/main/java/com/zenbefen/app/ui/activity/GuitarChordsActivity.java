/*
 * Shows a paged list of guitar chord spectrum records and keeps it in step with collect changes
 * made on other screens. A pull-to-refresh resets page to 1 and asks the presenter for that page.
 * Load-more asks for the next page only while fewer records are held than the server total.
 * vGuitarSpectrumGetList is the callback that merges each page into mData, updates total and ends
 * the refresh or load. mData is shared with the adapter, so each change to it is followed by an
 * adapter notify; tapping a record opens MusicListActivity, and the search icon opens
 * GuitarChordsSearchActivity.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.SpectrumResultAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.mvp.contract.GuitarChordsContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.GuitarChordsPresenterImpl;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GuitarChordsActivity extends BaseMVPActivity<GuitarChordsPresenterImpl> implements GuitarChordsContract.View, SpectrumResultAdapter.OnItemClickedListener {

    @BindView(R.id.status_bar_v)
    public View statusBarV;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Backing list handed to the adapter by reference; it is only changed in place (clear, addAll,
     * set), so the adapter always sees the current records.
     */
    private List<SpectrumResultBean.RecordsDTO> mData = new ArrayList<>();
    private SpectrumResultAdapter mAdapter;

    /**
     * page is the last page requested, starting at 1; total is the record count the server last
     * reported and bounds load-more.
     */
    private int page = 1;
    private int total = 0;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context.getApplicationContext(), GuitarChordsActivity.class));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        switch (msgEvent.getEvent()) {
            // collect state of an item changed elsewhere
            case MsgEvent.EVENT_GUITAR_COLLECT_CHANGED:
                // A missing id becomes an empty string so the equals call below cannot throw; only
                // the first record with a matching id is changed.
                String id = (String) msgEvent.get("DATA_ID");
                if (id == null) id = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (id.equals(mData.get(i).getId())) {
                        SpectrumResultBean.RecordsDTO bean = mData.get(i);
                        // Toggles the collect flag, then moves the count in the same direction: a
                        // record with isCollect 1 and collectNum 5 becomes isCollect 0 and
                        // collectNum 4, and the reverse adds one.
                        bean.setIsCollect(bean.getIsCollect() == 0 ? 1 : 0);
                        bean.setCollectNum(bean.getIsCollect() == 0 ? bean.getCollectNum() - 1 : bean.getCollectNum() + 1);
                        mData.set(i, bean);
                        break;
                    }
                }
                // Runs even when no record matched, which just redraws the unchanged list.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initRefreshLayout();

        StatusBarUtil.setHeight(this, statusBarV);

        mAdapter = new SpectrumResultAdapter(this, mData, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);

        // Starts the first load through onRefresh, so it must come after the adapter and listener
        // are set up.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClicked(SpectrumResultBean.RecordsDTO bean, int collectState) {
        MusicListActivity.startThis(this, (ArrayList) bean.getSpectrumDetail(), bean.getIsCollect(), bean.getId());
    }

    @OnClick({R.id.search_iv})
    public void onViewClicked(View v) {
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.search_iv:
                GuitarChordsSearchActivity.startThis(GuitarChordsActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // With total 25 and 20 records held, page goes from 1 to 2 and the next page is requested;
        // once all 25 are held, load-more ends with no more data.
        if (mData.size() < total) {
            mPresenter.pGuitarSpectrumGetList(++page);
        } else {
            finishRefreshLoad(true, false);
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        mPresenter.pGuitarSpectrumGetList(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guitar_chords;
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public GuitarChordsPresenterImpl createPresenter() {
        return new GuitarChordsPresenterImpl(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vGuitarSpectrumGetList(SpectrumResultBean bean) {
        // A first-page response replaces the list; later pages append to it.
        if (page == 1) mData.clear();

        List<SpectrumResultBean.RecordsDTO> records = bean.getRecords();
        // Null records set total to 0 so load-more stops. An empty list keeps the reported total
        // but stops load-more too. The empty state shows only when no records are loaded at all.
        if (records == null) {
            total = 0;
            mAdapter.notifyDataSetChanged();
            if (mData.isEmpty()) showEmpty();
            finishRefreshLoad(true, false);
            return;
        } else if (bean.getRecords().size() == 0) {
            total = bean.getTotal();
            mAdapter.notifyDataSetChanged();
            if (mData.isEmpty()) showEmpty();
            finishRefreshLoad(true, false);
            return;
        }
        showContent();

        total = bean.getTotal();
        mData.addAll(bean.getRecords());

        mAdapter.notifyDataSetChanged();

        // The second argument is whether more remains: after a first page of 20 with total 25 it
        // is true, after the second page brings 25 it is false.
        finishRefreshLoad(true, mData.size() < total);
        hideLoading();

    }

    @Override
    public void onRetry() {

    }
}
