/*
 * Shows payment plans as a single-choice list of item_payment cards. Each bind reads the bean's
 * select flag for the selected state and its apply mode for the unit label, border color, left
 * layout, triangle and description line count. A tap clears the select flag on every bean, sets it
 * on the tapped one, tells the OnSelectedListener and rebinds all rows so the new state shows;
 * none of this happens while no listener is set.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.SelectHelper;
import com.elnoto.lib_commom.util.ViewUtils;
import com.ruffian.library.widget.RView;

import java.util.List;

public class PaymentAdapter extends CommonAdapter<PaymentListBean> {

    public PaymentAdapter(Context context, List<PaymentListBean> itemList) {
        super(context, itemList, R.layout.item_payment);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(ViewHolder holder, int position) {
        final PaymentListBean bean = dataList.get(position);
        //margin
        ViewUtils.setMargin(holder.itemView,0,position == 0 ? 0 : 12,0,0);
        //主容器
        holder.getView(R.id.item_layout).setSelected(bean.isSelect());

        holder.getView(R.id.left_normal_layout).setSelected(bean.isSelect());

        //三角形
        holder.getView(R.id.triangle_v).setBackground(bean.isSelect() ? context.getDrawable(R.drawable.triangle_right_222030) : context.getDrawable(R.drawable.triangle_right_9b9aa2));

        //月
        holder.setText(R.id.month_tv,bean.getExpire());
        //月单位
        int singleUnit = bean.getApplyMode();
        String unitStr;
        // Apply modes 0, 1 and 2 each pick a unit string from resources; any other value shows an
        // empty unit.
        switch (singleUnit) {
            case 0:
                unitStr = context.getString(R.string.string_sign_in_content2);
                break;
            case 1:
                unitStr = context.getString(R.string.string_month);
                break;
            case 2:
                unitStr = context.getString(R.string.string_year);
                break;
            default:
                unitStr = "";
        }
        holder.setText(R.id.unit_tv,unitStr);

        //选中边框颜色
        RView rView = holder.getView(R.id.item_layout);
        // Mode 2 cards use the main color for the selected border; all other modes use
        // color_222030.
        rView.getHelper().setBorderColorSelected(bean.getApplyMode().equals(2) ? context.getResources().getColor(R.color.color_main) : context.getResources().getColor(R.color.color_222030));
        //左侧容器
        holder.getView(R.id.left_normal_layout).setVisibility(bean.getApplyMode().equals(2) ? View.GONE : View.VISIBLE);
        // Mode 2 shows the special left layout in place of the normal one; every other mode shows
        // the normal one.
        holder.getView(R.id.left_special_layout).setVisibility(bean.getApplyMode().equals(2) ? View.VISIBLE : View.GONE);
        //三角
        if (!bean.getApplyMode().equals(2)) {
            // Cards not in mode 2 get a triangle that follows the selection; mode 2 always gets
            // the main-color triangle, replacing the one set earlier in this bind.
            holder.getView(R.id.triangle_v).setBackground(bean.isSelect() ? context.getDrawable(R.drawable.triangle_right_222030) : context.getDrawable(R.drawable.triangle_right_9b9aa2));
        } else {
            holder.getView(R.id.triangle_v).setBackground(context.getDrawable(R.drawable.triangle_right_main));
        }


        //原价
        final TextView originalTextView = holder.getView(R.id.original_tv);
        // isPreferential 1 hides the struck-through original price and shows the new tag; any
        // other value shows the original price and hides the tag.
        originalTextView.setVisibility(bean.getIsPreferential().equals(1) ? View.GONE : View.VISIBLE);
        //new标签
        holder.getView(R.id.new_tag_tv).setVisibility(bean.getIsPreferential().equals(1) ? View.VISIBLE : View.GONE);
        //划线
        originalTextView.setPaintFlags(originalTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //设置原价
        originalTextView.setText(bean.getCost());
        //新价格
        holder.setText(R.id.price_tv,bean.getPrice());
        //描述
        TextView specialContentTv = holder.getView(R.id.special_desc_tv);
        // The description gets two lines for mode 2 cards and one line for all others.
        specialContentTv.setText(bean.getMemo());
        //行数特殊处理
        specialContentTv.setLines(bean.getApplyMode().equals(2) ? 2 : 1);
        //全局点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                // Example: with three plans and the second tapped, all three are set unselected,
                // the second is set selected, the listener gets it with position 1, and
                // notifyDataSetChanged rebinds every card from the flags.
                if (onSelectedListener != null) {
                    //重置所有状态
                    SelectHelper.selectAllSelectBeans(dataList,false);
                    //设置本条
                    bean.setSelect(true);
                    onSelectedListener.onSelected(bean,position);
                    notifyDataSetChanged();
                }
            }
        });

    }

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Told which plan was picked after the flags are updated and before the rows are rebound.
     */
    public interface OnSelectedListener {
        void onSelected(PaymentListBean bean,int position);
    }
}
