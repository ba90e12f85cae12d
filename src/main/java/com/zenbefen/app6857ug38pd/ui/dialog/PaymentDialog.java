/*
 * Shows a bottom sheet that lists payment options and tracks which one is picked, so the confirm
 * entry can report it. showThis stores the option list and whether this is a renewal. initView
 * builds a PaymentAdapter over that list, registers the dialog as its selection listener,
 * preselects the first option and shows its price. Each later selection replaces the pick and the
 * price text, and a confirm tap sends the current pick to onEnter. The renewal flag only chooses
 * the confirm label.
 */
package com.zenbefen.app6857ug38pd.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.PaymentAdapter;
import com.zenbefen.app6857ug38pd.base.dialog.BaseBottomDialog;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：充值弹窗
 */
public class PaymentDialog extends BaseBottomDialog implements PaymentAdapter.OnSelectedListener {

    /**
     * 是否为续费
     */
    private boolean isRenew = false;

    /**
     * 价格
     */
    private SingleLineZoomTextView priceTv;

    /**
     * 存储的数据
     */
    private List<PaymentListBean> mData = new ArrayList<>();

    /**
     * 适配器
     */
    private PaymentAdapter mAdapter;

    /**
     * 当前选中的数据
     */
    private PaymentListBean selectedDataBean;

    /**
     * 点击接口
     */
    private OnItemClickedListener onItemClickedListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        LinearLayout enter_layout = view.findViewById(R.id.enter_layout);
        priceTv = view.findViewById(R.id.price_tv);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        TextView enter_tv = view.findViewById(R.id.enter_tv);
        // The adapter gets the same list object that showThis stored, so the list must be set
        // before the view is built.
        mAdapter = new PaymentAdapter(context, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectedListener(this);
        enter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list leaves selectedDataBean null, so confirm does nothing until an
                // option is picked; with no listener it also does nothing.
                if (selectedDataBean == null) {
                    return;
                }
                if (onItemClickedListener != null) {
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    onItemClickedListener.onEnter(selectedDataBean);
                }
            }
        });
        // Preselects index 0, so a confirm right after opening sends the first option; a list of
        // three starts on its first entry and that entry's price.
        if (mData.size() > 0) {
            selectedDataBean = mData.get(0);
            priceTv.setSingleLineText(selectedDataBean.getPrice());
        }
        enter_tv.setText(getString(isRenew ? R.string.string_renew : R.string.string_confirm_registration));
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close has no AntiShake check and dismisses at once.
                dismissThis(isResumed());
            }
        });
    }

    /**
     * The adapter calls this when a row is picked; only the latest pick is kept, and the position
     * is not stored.
     */
    @Override
    public void onSelected(PaymentListBean dataBean, int position) {
        selectedDataBean = dataBean;
        priceTv.setSingleLineText(dataBean.getPrice());
    }

    /**
     * 设置接口
     */
    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void showThis(FragmentManager manager, String tag,
                         List<PaymentListBean> mData, boolean isRenew) {
        super.showThis(manager, tag);
        this.isRenew = isRenew;
        // The list reference is kept as given; a null list would fail at initView's size check.
        this.mData = mData;
    }

    public interface OnItemClickedListener {

        /**
         * 确认
         */
        void onEnter(PaymentListBean data);
    }
}
