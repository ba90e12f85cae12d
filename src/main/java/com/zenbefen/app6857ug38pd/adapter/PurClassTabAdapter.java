/*
 * Lays out GradeListBean items as single-choice tabs in item_pur_class_tab. Margins depend on
 * position and on the type given to the constructor. A tap moves the select flag to the tapped
 * tab, reports it through onTabClicked and rebinds all tabs, but only while an OnItemClickListener
 * is set.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.GradeListBean;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.SelectHelper;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class PurClassTabAdapter extends CommonAdapter<GradeListBean> {
    /**
     * TYPE_IMP gives tabs no top margin, and any other type gives 18. The constructor always
     * replaces this default.
     */
    private int type = PurchasedClassFragment.TYPE_IMP;
    public PurClassTabAdapter(Context context, List<GradeListBean> itemList,int type) {
        super(context, itemList, R.layout.item_pur_class_tab);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final TextView contentTv = holder.getView(R.id.content_tv);
        // The left margin is 16 for the first tab and 6 otherwise; the right margin is 16 for the
        // last tab and 6 otherwise. With three tabs: 16/6, 6/6, 6/16; a lone tab gets 16 on both
        // sides.
        ViewUtils.setMargin(contentTv,position == 0 ?  16 : 6,type == PurchasedClassFragment.TYPE_IMP ? 0 : 18,position != dataList.size() - 1 ? 6 : 16,0);

        final GradeListBean bean = dataList.get(position);
        contentTv.setText(bean.getName());
        contentTv.setSelected(bean.isSelect());
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap changes nothing, neither the flags nor the look of the
                // tabs.
                if (onItemClickListener != null) {
                    //重置所有状态
                    SelectHelper.selectAllSelectBeans(dataList,false);
                    //设置本条
                    bean.setSelect(true);
                    onItemClickListener.onTabClicked(bean,position);
                    notifyDataSetChanged();
                }
            }
        });
    }



    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onTabClicked(GradeListBean bean,int position);

        void onShowGradeNoPassDialog();
    }
}
