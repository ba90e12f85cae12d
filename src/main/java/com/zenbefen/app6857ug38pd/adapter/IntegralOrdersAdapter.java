/*
 * Shows point-exchange orders in the shared order row layout. Parts of that layout this list does
 * not use are hidden on every bind. Each row shows the date, a status text and colour, the first
 * cover image, the goods name, a quantity and the points cost. Taps go to the optional listener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.IntegralOrdersBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;

import java.util.List;

public class IntegralOrdersAdapter extends CommonAdapter<IntegralOrdersBean.RecordsDTO> {
    private OnClickListener onClickListener;

    public IntegralOrdersAdapter(Context context, List<IntegralOrdersBean.RecordsDTO> dataList) {
        super(context, dataList, R.layout.item_mine_orders);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        IntegralOrdersBean.RecordsDTO item = dataList.get(position);

        // Hidden on every bind; limit_tag_tv and limit_tv use INVISIBLE so they keep their space,
        // while the other three collapse with GONE.
        holder.getView(R.id.bottom_price_ct).setVisibility(View.GONE);
        holder.getView(R.id.delete_tv).setVisibility(View.GONE);
        holder.getView(R.id.limit_tag_tv).setVisibility(View.INVISIBLE);
        holder.getView(R.id.limit_tv).setVisibility(View.INVISIBLE);
        holder.getView(R.id.teacher_tag_tv).setVisibility(View.GONE);

        holder.setText(R.id.date_tv, item.getOrderDate());
        TextView stateTv = holder.getView(R.id.state_tv);
        // State 0 shows "to be shipped" and any other value shows "finished".
        stateTv.setText(item.getState().equals(0) ? context.getString(R.string.string_to_be_shipped) : context.getString(R.string.string_finished));
        Resources resources = context.getResources();
        // Colour keys on state 1 while the text keys on state 0, so state 0 is main-coloured and
        // state 1 is dark; any other state shows "finished" in the main colour.
        stateTv.setTextColor(item.getState().equals(1) ? resources.getColor(R.color.color_222030) : resources.getColor(R.color.color_main));
        ImageView mImageView = holder.getView(R.id.mImageView);
        // An empty cover list passes an empty string to the loader.
        LoadImageUtils.loadImage( item.getGoodsCover().size() > 0 ? item.getGoodsCover().get(0) : "", mImageView);
        holder.setText(R.id.name_tv, item.getGoodsName());
        // The teacher text view is reused here to show the goods quantity.
        holder.setText(R.id.teacher_tv, context.getString(R.string.string_product_count, item.getGoodsNum()));
        holder.setText(R.id.order_price_tv, context.getString(R.string.string_integral_is, item.getExchangeIntegral()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The listener is checked before AntiShake, so AntiShake is not consulted
                    // while no listener is set.
                    if (!AntiShake.check(v.getId())) {
                        onClickListener.onItemClicked(item, position);
                    }
                }
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked(IntegralOrdersBean.RecordsDTO item, int position);
    }
}
