/*
 * Binds exchange-code records into list rows and forwards taps to one optional listener. A
 * usingState of 1 fades the row to 40% opacity. The label reads "use now" only for state 0 and
 * "used" for every other value. A row tap reaches onItemClicked only for state-0 codes. The copy
 * button sends the displayed code, with its spaces removed, to onCopy. Clicks do nothing until
 * setOnItemClickedListener has supplied a non-null listener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.ExchangeCodeListBean;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.ViewUtils;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

import java.util.List;

public class ExchangeCodeListAdapter extends CommonAdapter<ExchangeCodeListBean.RecordsDTO> {

    private OnItemClickedListener onItemClickedListener;

    public ExchangeCodeListAdapter(Context context, List<ExchangeCodeListBean.RecordsDTO> dataList) {
        super(context, dataList, R.layout.item_exchange_code_list);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        ExchangeCodeListBean.RecordsDTO item = dataList.get(position);
        // Only the last row gets a 12 bottom margin, so the list ends with spacing but rows do not
        // double it; with 3 items, position 2 gets 12 and positions 0 and 1 get 0.
        ViewUtils.setMargin(holder.itemView, 16, 12, 16, position == dataList.size() - 1 ? 12 : 0);

        // Both states are always rewritten because rows are recycled; any state other than 1
        // resets alpha to fully opaque.
        holder.itemView.setAlpha(item.getUsingState().equals(1) ? 0.4f : 1f);
        holder.setText(R.id.use_tv, item.getUsingState().equals(0) ? context.getString(R.string.string_use_now) : context.getString(R.string.string_used));
        holder.setText(R.id.title_tv, item.getCodeName());
        holder.setText(R.id.code_tv, item.getExchangeCode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check reports true for this view id, the tap is dropped before
                // the listener is consulted.
                if (AntiShake.check(v.getId())) return;
                if (onItemClickedListener != null) {
                    if (item.getUsingState().equals(0)){
                        onItemClickedListener.onItemClicked(item, position);
                    }
                }
            }
        });

        // Captured so the copy handler reads the text shown at click time, not a value fixed at
        // bind time.
        SingleLineZoomTextView codeTv = holder.getView(R.id.code_tv);
        holder.getView(R.id.copy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                if (onItemClickedListener != null) {
                    // replaceAll removes every plain space after trimming, so a shown "AB 12 CD"
                    // is passed as "AB12CD"; tabs or other whitespace inside the code are kept.
                    onItemClickedListener.onCopy(codeTv.getText().toString().trim().replaceAll(" ", ""));
                }
            }
        });


    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(ExchangeCodeListBean.RecordsDTO item, int position);

        void onCopy(String content);
    }
}
