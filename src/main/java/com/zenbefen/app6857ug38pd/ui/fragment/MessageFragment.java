/*
 * Message centre tab that lists entries and opens a web page chosen by each entry's type when one
 * is tapped. A reload is requested on onResume, on a pull to refresh and on an EVENT_NOTIFICATION
 * bus event. Each reload goes through the presenter and returns in vGetMessageCenter, which
 * replaces mData in place, gives each entry an icon by type, notifies the adapter and switches
 * between the empty and content states. There is no paging, so every answer replaces the whole
 * list.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.MessagesAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.MessagesBean;
import com.zenbefen.app6857ug38pd.mvp.contract.MessageFContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.MessageFPresenterImpl;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：系统通知、评论、作业通知三类，点开进入对应的 H5 页面。
 */
public class MessageFragment extends BaseMVPFragment<MessageFPresenterImpl> implements MessageFContract.View,
        MessagesAdapter.OnClickListener {

    /**
     * Notice pages by message type: "0" system notices, "1" comments, "2" homework notices.
     * SelfClassWebActivity recognises these addresses, reloads them on EVENT_NOTIFICATION and
     * returns to this tab when they close.
     */
    private static final String URL_SYS_NOTICE = "https://app.example/#/sysNoticePage";
    /**
     * The comment page, opened for entries of type "1".
     */
    private static final String URL_COMMENT = "https://app.example/#/commentPage";
    /**
     * The homework notice page, opened for entries of type "2"; any other type falls back to the
     * system notice page.
     */
    private static final String URL_WORK_NOTICE = "https://app.example/#/workNotice";

    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place.
     */
    private final List<MessagesBean> mData = new ArrayList<>();
    /**
     * Created in initView, so vGetMessageCenter relies on the view having been set up first.
     */
    private MessagesAdapter mAdapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public MessageFPresenterImpl createPresenter() {
        return new MessageFPresenterImpl(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        StatusBarUtil.setHeight(mActivity, statusBarV);
        // The adapter is handed mData itself; replacing the list object instead of clearing it
        // would leave the adapter showing stale entries.
        mAdapter = new MessagesAdapter(mContext, mData);
        mAdapter.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The refresh layout comes from the base class and may be absent; load more is switched
        // off because each reply holds the full list.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab becomes current (or a notice page closed): read states may have changed.
        presenter.pGetMessageCenter();
    }

    @Override
    public void handleMsgEvent(MsgEvent msgEvent) {
        super.handleMsgEvent(msgEvent);
        // Only notification events cause a reload here; other events are left to the base class.
        if (msgEvent.getEvent() == MsgEvent.EVENT_NOTIFICATION) {
            presenter.pGetMessageCenter();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.pGetMessageCenter();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vGetMessageCenter(List<MessagesBean> messagesBean) {
        // Clearing first makes each reply replace the list; a null reply leaves it empty and so
        // shows the empty state.
        mData.clear();
        if (messagesBean != null) {
            for (MessagesBean bean : messagesBean) {
                // The icon is set on the bean before it is added, so the adapter can read it while
                // binding.
                bean.setMipmap(getTypeIcon(bean.getType()));
                mData.add(bean);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mData.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
        // Ends any pull to refresh; the second flag is false here, whereas MineFragment sets it
        // only when a full page arrived.
        finishRefreshLoad(true, false);
    }

    @Override
    public void onItemClickListener(MessagesBean bean, int position) {
        // The bean supplies the page title and its type picks the address; the last two arguments
        // are fixed at null and false.
        SelfClassWebActivity.startThis(mContext, bean.getDefaultTitle(), getTypeUrl(bean.getType()), null, false);
    }

    private static int getTypeIcon(String type) {
        // Types "1" and "2" get their own icons; any other value, for example "0" or "5", gets the
        // system icon.
        switch (type) {
            case "1":
                return R.mipmap.ic_message_comment;
            case "2":
                return R.mipmap.ic_message_work;
            default:
                return R.mipmap.ic_message_system;
        }
    }

    /**
     * Mirrors getTypeIcon so each entry's icon matches the page it opens: "1" comment, "2"
     * homework, anything else system notices.
     */
    private static String getTypeUrl(String type) {
        switch (type) {
            case "1":
                return URL_COMMENT;
            case "2":
                return URL_WORK_NOTICE;
            default:
                return URL_SYS_NOTICE;
        }
    }
}
