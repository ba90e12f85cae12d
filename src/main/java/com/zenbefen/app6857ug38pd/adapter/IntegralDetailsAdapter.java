/*
 * Lists point-history entries, showing each one's memo, date and signed point amount. A type of 0
 * is a deduction and every other type is an addition.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.IntegralDetailsBean;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;

import java.util.List;

public class IntegralDetailsAdapter extends CommonAdapter<IntegralDetailsBean.RecordsDTO> {

    public IntegralDetailsAdapter(Context context, List<IntegralDetailsBean.RecordsDTO> dataList) {
        super(context, dataList, R.layout.item_integral_details);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        IntegralDetailsBean.RecordsDTO item = dataList.get(position);

        holder.setText(R.id.name_tv, item.getMemo());
        // Type 0 formats integralNum with the reduce string; any other type uses the plus string.
        holder.setText(R.id.integral_tv, item.getType().equals(0) ? context.getString(R.string.string_reduce_integral, item.getIntegralNum()) : context.getString(R.string.string_plus_integral, item.getIntegralNum()));
        // Sets selected true for deductions and false otherwise; both values are written because
        // rows are recycled.
        holder.getView(R.id.integral_tv).setSelected(item.getType().equals(0));
        holder.setText(R.id.date_tv, item.getIntegralDate());
    }
}
