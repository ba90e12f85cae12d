/*
 * Fills each item_spectrum_result row with a spectrum record's image, names, collect count, mode,
 * a tag built from class tag and version, and a collected marker. With needNoMore set, the last
 * row shows "no more" once the list size reaches the total passed to notifyData. Row taps are
 * filtered by AntiShake.check and then forwarded with the record and position to the listener set
 * through setOnItemClickedListener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;

import java.util.List;

public class SpectrumResultAdapter extends CommonAdapter<SpectrumResultBean.RecordsDTO> {

    /**
     * Stays 0 until notifyData is called, so before then the last row of any non-empty list counts
     * as the end.
     */
    private int total = 0;
    private OnItemClickedListener onItemClickedListener;
    private boolean needNoMore;

    public SpectrumResultAdapter(Context context, List<SpectrumResultBean.RecordsDTO> datas, boolean needNoMore) {
        super(context, datas, R.layout.item_spectrum_result);
        this.needNoMore = needNoMore;

    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final SpectrumResultBean.RecordsDTO recordsDTO = dataList.get(position);

        if (needNoMore) {
            // With total 30, a list of 10 hides the marker on position 9. A list of 30 shows it on
            // position 29.
            boolean showNoMore = (position == dataList.size() - 1 && dataList.size() >= total);
            holder.getView(R.id.no_more_tv).setVisibility(showNoMore ? View.VISIBLE : View.GONE);
        }

        ShapedImageView imageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(recordsDTO.getIndexPicture(), imageView);
        holder.setText(R.id.title_tv, recordsDTO.getSongName());
        holder.setText(R.id.author_tv, recordsDTO.getSingerName());
        holder.setText(R.id.hot_tv, String.valueOf(recordsDTO.getCollectNum()));

        // Picks the tag text. An empty version gives the class tag alone. A version with an empty
        // class tag gives the version alone. When both are present, they are formatted through
        // string_chords_tag, class tag first and version second. Neither value may be null here,
        // because isEmpty is called on each.
        if (recordsDTO.getVersion().isEmpty()) {
            holder.setText(R.id.tag_tv, recordsDTO.getClassTag());
        } else {
            if (recordsDTO.getClassTag().isEmpty()) {
                holder.setText(R.id.tag_tv, recordsDTO.getVersion());
            } else {
                holder.setText(R.id.tag_tv, context.getString(R.string.string_chords_tag, recordsDTO.getClassTag(), recordsDTO.getVersion()));
            }
        }

        // The collected marker shows only when getIsCollect() equals the boxed integer 1. Any
        // other value hides it.
        holder.getView(R.id.collected_tv).setVisibility(recordsDTO.getIsCollect().equals(1) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.desc_tv, recordsDTO.getMode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result means the tap came too soon after the last one and is discarded.
                if (AntiShake.check(view.getId())) {
                    //Clicks are too fast
                } else {
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onItemClicked(recordsDTO, position);
                    }
                }
            }
        });


    }

    public interface OnItemClickedListener {
        void onItemClicked(SpectrumResultBean.RecordsDTO recordsDTO, int index);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyData(int total) {
        // Saves the total that the last-row check compares against, then rebinds all rows.
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }


}
