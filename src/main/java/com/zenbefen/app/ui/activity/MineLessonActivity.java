/*
 * Shows the member's lessons in a paged list and sends a tapped lesson to payment, a purchase page
 * or a web page. A refresh resets the page counter to 1, clears the list and asks the presenter
 * for the first page. Load-more raises the counter and asks for the next page. The presenter
 * answers through vMemberCourseList, which appends rows and ends the refresh or load. A
 * payment-success event starts a fresh refresh. For an expired lesson the presenter's payment
 * options come back through vGetApplyList, which opens a payment dialog whose choice leads to
 * order confirmation.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.MineLessonAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.MineLessonBean;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.MineLessonContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.MineLessonPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.StrUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineLessonActivity extends BaseMVPActivity<MineLessonPresenterImpl> implements MineLessonContract.View, MineLessonAdapter.OnClickListener {

    /**
     * Shared with the adapter: it is changed in place and then announced with
     * notifyDataSetChanged, so it must never be replaced by a new list.
     */
    private List<MineLessonBean> mData = new ArrayList<>();
    private MineLessonAdapter mAdapter;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Page size sent with each request and compared with the returned row count to decide whether
     * more pages exist; current is the 1-based page number.
     */
    private int size = KeyWordsHelper.PAGE_SIZE;
    private int current = 1;

    public static void startThis(Context context){
        context.startActivity(new Intent(context.getApplicationContext(), MineLessonActivity.class));
    }

    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        if (msgEvent.getEvent() == MsgEvent.EVENT_PAYMENT_SUCCESS){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initPage();
        // The refresh is started before the adapter is created below, which is why onRefresh
        // checks mAdapter for null.
        refreshLayout.autoRefresh();

        mAdapter = new MineLessonAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_lesson;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The counter rises before the request, so after the first page (current 1) a load-more
        // asks for page 2.
        current++;
        presenter.pMemberCourseList(size, current);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Back to page 1, and old rows are dropped so the first page is not appended after stale
        // data.
        current = 1;
        mData.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        presenter.pMemberCourseList(size, current);
    }

    @Override
    public void onStartClick(MineLessonBean bean, int position) {
        // Branch order decides the outcome. Type 0 with expire 0 (its time has run out) gets the
        // payment list; with no term at all (getExpire's "-1") it was never bought and gets the
        // sales page. Integer.parseInt throws on an empty or non-integer expire.
        if (Integer.parseInt(bean.getExpire()) == 0 && bean.getType() == 0) {
            presenter.pGetApplyList(bean);
        } else if (bean.getType() == 0 && Double.parseDouble(bean.getExpire()) < 0) {
            PurClassActivity.startNotPur(this);
        }else if (bean.getType() == 1 || bean.getType() == 0) {
            PurClassActivity.startThis(this,bean.getType() == 0 ? 0 : 1,bean.getType() == 0 ? PurchasedClassFragment.TYPE_IMP : PurchasedClassFragment.TYPE_ORDINARY);
        }else {
            //速学网课返回 链接 直接跳转
            SelfClassWebActivity.startThis(this,null,"https://controls.lessons.example/#/SpeedStudyIntro?id=" + bean.getDataId() + "&type=" + bean.getType() + "&isApp=true",null,true);
        }
    }

    @Override
    public void vGetApplyList(List<PaymentListBean> _data, MineLessonBean bean) {
        // An empty or null option list opens no dialog.
        if (StrUtil.isEmpty(_data)){
            return;
        }
        // Any dialog still open from an earlier tap is closed before being replaced.
        if(paymentDialog!=null){
            paymentDialog.dismiss();
        }
        paymentDialog = new PaymentDialog();
        paymentDialog.setOnItemClickedListener(new PaymentDialog.OnItemClickedListener() {
            @Override
            public void onEnter(PaymentListBean value) {
                // The order combines the lesson's name, cover, term and teacher with the chosen
                // option's price, cost and mode id; the lesson type goes in as a string.
                OrderConfirmBean classInfoBean = new OrderConfirmBean(bean.getName(),bean.getCover(),bean.getExpireStr(),bean.getTeacherName(),value.getPrice(),value.getCost(),bean.getDataId(),String.valueOf(bean.getType()),null,value.getImportantApplyModeId());
                OrderConfirmActivity.startThis(MineLessonActivity.this,classInfoBean);
                paymentDialog.dismiss();
            }
        });
        // The first option is marked selected so the dialog opens with a default choice.
        PaymentListBean bean1 = _data.get(0);
        bean1.setSelect(true);
        _data.set(0,bean1);
        paymentDialog.showThis(getSupportFragmentManager(), PaymentDialog.class.getSimpleName(), _data, true);
    }

    @Override
    public MineLessonPresenterImpl createPresenter() {
        return new MineLessonPresenterImpl(this);
    }

    @Override
    public void vMemberCourseList(List<MineLessonBean> _data) {
        // A null answer ends the refresh or load and shows the empty state, but leaves rows
        // already in mData in place.
        if (_data == null){
            finishRefreshLoad(true,false);
            showEmpty();
            return;
        }
        // An empty first page clears the list and shows the empty state. An empty later page keeps
        // the rows and only stops further loading.
        if (_data.size() == 0){
            finishRefreshLoad(true,false);
            if (current == 1) {
                mData.clear();
                showEmpty();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        showContent();
        mData.addAll(_data);
        mAdapter.notifyDataSetChanged();
        // More loads stay possible only when a full page arrived. With a size of 10, 10 rows allow
        // page current+1, while 7 rows end paging.
        finishRefreshLoad(true,_data.size() == size);
    }

    /**
     * Held so a later vGetApplyList, or the dialog's own onEnter, can dismiss it.
     */
    private PaymentDialog paymentDialog;
}
