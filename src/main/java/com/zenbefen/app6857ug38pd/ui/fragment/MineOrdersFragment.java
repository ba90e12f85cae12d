/*
 * Shows one paged list of the user's orders, filtered by a type taken from the fragment arguments,
 * and lets the user delete an order after a confirmation dialog. A refresh resets current to 1 and
 * clears mData, and load-more increments current; both then ask the presenter for the page
 * (current, size, type). vCourseOrderList appends each returned page to mData, which is the same
 * list the adapter draws from. Order events from the app's message bus trigger a refresh, and
 * which events do so depends on type.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.MineOrdersAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.MineOrdersBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.MineOrdersFContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.MineOrdersFPresenterImpl;
import com.zenbefen.app.ui.activity.OrderDetailActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineOrdersFragment extends BaseMVPFragment<MineOrdersFPresenterImpl>
        implements MineOrdersFContract.View, MineOrdersAdapter.OnClickListener {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Stays -1 only when there are no arguments at all. It is passed unchanged to the presenter
     * and also decides in onMsgEvent which events cause a refresh.
     */
    private int type = -1;

    private MineOrdersAdapter mAdapter;
    /**
     * The adapter keeps this same list instance, so it is cleared and appended in place. Assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<MineOrdersBean> mData = new ArrayList<>();
    private int size = KeyWordsHelper.PAGE_SIZE;
    /**
     * Page number, starting at 1. onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int current = 1;

    private HintDialog hintDialog;

    public static MineOrdersFragment newInstance(int type) {
        MineOrdersFragment fragment = new MineOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onMsgEvent(MsgEvent event) {
        super.onMsgEvent(event);
        // A cancel event refreshes only for type -1 or 0. A delete event refreshes for every type
        // except 0. EVENT_REFRESH_ORDER_LISTS refreshes whatever the type.
        switch (event.getEvent()) {
            case MsgEvent.EVENT_ON_ORDER_CANCEL:
                if (type == -1 || type == 0) {
                    onRefresh(mRefreshLayout);
                }
                break;
            case MsgEvent.EVENT_ON_ORDER_DELETE:
                if (type != 0) {
                    onRefresh(mRefreshLayout);
                }
                break;
            case MsgEvent.EVENT_REFRESH_ORDER_LISTS:
                onRefresh(mRefreshLayout);
                break;
        }
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the arguments exist but lack the key, Bundle.getInt returns 0, so type becomes 0
            // rather than staying -1.
            type = arguments.getInt("type");
        }
        if (mAdapter == null) {
            initAdapter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_orders;
    }

    @Override
    public void initData() {
        // Builds a fresh adapter over the same mData and then starts a pull-to-refresh on the
        // layout, instead of calling the presenter directly.
        initAdapter();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public MineOrdersFPresenterImpl createPresenter() {
        return new MineOrdersFPresenterImpl(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so that onMsgEvent receives bus events for the whole life of the
        // fragment.
        registerEvent();
    }

    private void initAdapter() {
        mAdapter = new MineOrdersAdapter(mContext, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);
    }

    @Override
    public void onDelete(MineOrdersBean bean, int position) {
        //弹出删除提示
        if (null != hintDialog) {
            hintDialog.dismiss();
        }
        // Any dialog still held is dismissed before the field is replaced, so only one delete
        // prompt is kept at a time.
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                // The id and the adapter position travel through the presenter and come back in
                // vCourseOrderDelete. That callback removes the row at that index and dismisses
                // the dialog.
                mPresenter.pCourseOrderDelete(bean.getId(), position);
            }
        });
        hintDialog.showThis(getChildFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_delete_orders_hint),
                getString(R.string.string_cancel),
                getString(R.string.string_delete),
                true, true);
    }

    @Override
    public void onItemClicked(MineOrdersBean bean, int position) {
        OrderDetailActivity.startThis(mContext, bean);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        current++;
        mPresenter.pCourseOrderList(current, size, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The old rows are cleared and drawn away before the request is sent. The null check
        // covers a refresh arriving from an event before any adapter exists.
        current = 1;
        mData.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.pCourseOrderList(current, size, type);
    }

    @Override
    public void vCourseOrderDelete(String message, int position) {
        if (null != hintDialog) {
            hintDialog.dismiss();
        }
        showCenterToast(message);
        // The position must still match the row's index in mData. For example, deleting position 2
        // out of 5 rows leaves 4, and the rows after it shift up by one.
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void vCourseOrderList(List<MineOrdersBean> list) {
        // A null list ends loading with the second argument false and shows the empty state,
        // whatever page was requested.
        if (null == list) {
            finishLoad(true, false);
            showEmpty();
            return;
        }
        // An empty page clears the list and shows the empty state only on page 1. On later pages
        // the loaded rows stay and load-more just stops.
        if (list.size() == 0) {
            finishLoad(true, false);
            if (current == 1) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                showEmpty();
            }
            return;
        }
        showContent();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The second argument is true only when the page came back full. With size 10, a page of
        // 10 rows keeps load-more on, while a page of 7 turns it off.
        finishLoad(true, list.size() == size);
    }
}
