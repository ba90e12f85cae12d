/*
 * Binds each MineOrdersBean to an item_mine_orders row: date, cover, name, teacher and price text,
 * plus a status label whose text and color both come from KeyWordsHelper keyed on the payment
 * status. The time-limit views and the delete button are shown or hidden per bean, and each bind
 * sets them both ways, which matters because rows are reused. Taps on the row and on the delete
 * button go to the one OnClickListener given to setOnClickListener, and only when one is set.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.MineOrdersBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;

import java.util.List;

public class MineOrdersAdapter extends CommonAdapter<MineOrdersBean> {

    public MineOrdersAdapter(Context context, List<MineOrdersBean> itemList) {
        super(context, itemList, R.layout.item_mine_orders);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final MineOrdersBean bean = dataList.get(position);
        //底部价格栏
        holder.getView(R.id.bottom_price_ct).setVisibility(View.GONE);
        //顶部日期
        holder.setText(R.id.date_tv,bean.getCreateDate());
        //状态
        TextView stateTv = holder.getView(R.id.state_tv);
        stateTv.setText(KeyWordsHelper.getOrderStatus(context,bean.getPaymentStatus()));
        stateTv.setTextColor(context.getResources().getColor(KeyWordsHelper.getOrderStatusColor(bean.getPaymentStatus())));
        //封面
        ImageView imageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(bean.getCover(),imageView);
        //名称
        holder.setText(R.id.name_tv,bean.getName());
        //限时显示
        int type = Integer.parseInt(bean.getType());
        // getType is a string, so a non-numeric value makes parseInt throw NumberFormatException
        // and the bind fails. Type 0 shows the limit tag and expiry text; any other type uses
        // INVISIBLE, so the space they take stays in the layout.
        if (type != 0) {
            holder.getView(R.id.limit_tag_tv).setVisibility(View.INVISIBLE);
            holder.getView(R.id.limit_tv).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.limit_tag_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.limit_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.limit_tv,bean.getExpireStr());
        }
        //老师名称
        holder.setText(R.id.teacher_tv,bean.getTeacherName());
        //价格
        holder.setText(R.id.order_price_tv,context.getString(R.string.string_price_is,bean.getTotalAmount()));
        //顶部删除
        TextView deleteTv = holder.getView(R.id.delete_tv);
        // Only payment status "2" shows the delete button; every other status hides it with GONE.
        deleteTv.setVisibility(bean.getPaymentStatus().equals("2") ? View.VISIBLE : View.GONE);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers pass on the bean and position captured at bind time, and only when
                // a listener is set and AntiShake.check returns false for the tapped view's id.
                if (onClickListener != null && !AntiShake.check(v.getId())) {
                    onClickListener.onDelete(bean,position);
                }
            }
        });
        //全局跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && !AntiShake.check(v.getId())) {
                    onClickListener.onItemClicked(bean,position);
                }
            }
        });
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Callback for row taps (onItemClicked) and delete-button taps (onDelete); the adapter itself
     * does not change its list on delete.
     */
    public interface OnClickListener {
        void onItemClicked(MineOrdersBean bean,int position);
        void onDelete(MineOrdersBean bean,int position);
    }
}
