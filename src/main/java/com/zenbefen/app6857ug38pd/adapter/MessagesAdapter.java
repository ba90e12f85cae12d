/*
 * Shows message entries, one item_messages row each, with an icon, a default title, the message
 * title and a hint marker. Taps on a row go to the OnClickListener with the bean and its position,
 * after AntiShake.check filters them.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.MessagesBean;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;

import java.util.List;

public class MessagesAdapter extends CommonAdapter<MessagesBean> {

    private OnClickListener onClickListener;

    public MessagesAdapter(Context context, List<MessagesBean> list) {
        super(context, list, R.layout.item_messages);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        MessagesBean bean = dataList.get(position);
        // A null entry is skipped without binding, so its row keeps whatever the recycled view
        // last showed, including its old click handler.
        if (bean == null) return;

        // The hint is visible only when the read flag equals 0. INVISIBLE rather than GONE keeps
        // its space, so row layout does not shift.
        holder.getView(R.id.message_hintTv).setVisibility(bean.getRead_flag().equals(0)?View.VISIBLE: View.INVISIBLE);
        ((ImageView) holder.getView(R.id.mImageView)).setImageResource(bean.getMipmap());
        holder.setText(R.id.title_tv, bean.getDefaultTitle());
        holder.setText(R.id.subtitle_tv, bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AntiShake.check(view.getId()))
                    if (onClickListener != null) {
                        onClickListener.onItemClickListener(bean, position);
                    }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClickListener(MessagesBean bean, int position);
    }
}
