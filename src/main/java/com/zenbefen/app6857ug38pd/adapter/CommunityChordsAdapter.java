/*
 * Shows a row of chord cards from a list of CommunityChordsBean. convert loads each bean's index
 * picture and gives the first and last items wider margins. It also wires a click that is
 * forwarded, with the bean and its position, to an optional listener set through
 * setOnChordsClickListener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.CommunityChordsBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class CommunityChordsAdapter extends CommonAdapter<CommunityChordsBean> {

    private OnChordsClickListener onChordsClickListener;

    public CommunityChordsAdapter(Context context, List<CommunityChordsBean> dataList) {
        super(context, dataList, R.layout.item_community_chords);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final CommunityChordsBean bean = dataList.get(position);
        // The first item gets 16 instead of 12 in the first margin slot, and the last gets 16
        // instead of 0 in the third; with a single item both apply.
        ViewUtils.setMargin(holder.itemView, position == 0 ? 16 : 12, 0,
                position == dataList.size() - 1 ? 16 : 0, 0);
        ShapedImageView imageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(bean.getIndexPicture(), imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which AntiShake.check returns true are dropped before the listener;
                // with no listener set, the click does nothing.
                if (AntiShake.check(v.getId())) return;
                if (onChordsClickListener != null) {
                    onChordsClickListener.onChordsClicked(bean, position);
                }
            }
        });
    }

    public void setOnChordsClickListener(OnChordsClickListener onChordsClickListener) {
        this.onChordsClickListener = onChordsClickListener;
    }

    public interface OnChordsClickListener {
        void onChordsClicked(CommunityChordsBean bean, int position);
    }
}
