/*
 * Fills each item_spectrum_result row with a spectrum record's image, song and singer names,
 * collect count, class tag and mode text. When the adapter is built with needNoMore, the last row
 * shows a "no more" view once the list size reaches the total passed to notifyData. Each row tap
 * goes through AntiShake.check first and then reaches the listener set with
 * setOnItemClickedListener, which gets the record and its position.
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

public class SpectrumCollectionsAdapter extends CommonAdapter<SpectrumResultBean.RecordsDTO> {

    /**
     * Starts at 0, so until notifyData runs, any non-empty list counts as fully loaded and the
     * last row shows "no more".
     */
    private int total = 0;
    private OnItemClickedListener onItemClickedListener;
    private boolean needNoMore;

    public SpectrumCollectionsAdapter(Context context, List<SpectrumResultBean.RecordsDTO> datas, boolean needNoMore) {
        super(context, datas, R.layout.item_spectrum_result);
        this.needNoMore = needNoMore;

    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final SpectrumResultBean.RecordsDTO recordsDTO = dataList.get(position);

        if (needNoMore) {
            // Only the last row can show the marker. With total 50 and 20 items loaded, position
            // 19 hides it. With 50 items loaded, position 49 shows it.
            boolean showNoMore = (position == dataList.size() - 1 && dataList.size() >= total);
            // Both branches set the visibility, so the result never depends on what state the view
            // had before.
            holder.getView(R.id.no_more_tv).setVisibility(showNoMore ? View.VISIBLE : View.GONE);
        }

        ShapedImageView imageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(recordsDTO.getIndexPicture(), imageView);
        holder.setText(R.id.title_tv, recordsDTO.getSongName());
        holder.setText(R.id.author_tv, recordsDTO.getSingerName());
        holder.setText(R.id.hot_tv, String.valueOf(recordsDTO.getCollectNum()));

        holder.setText(R.id.tag_tv, recordsDTO.getClassTag());

        holder.setText(R.id.desc_tv, recordsDTO.getMode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result drops the tap. The check is keyed on the row view's id.
                if (AntiShake.check(view.getId())) {
                    //Clicks are too fast
                } else {
                    // With no listener registered, taps are ignored.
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
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }


}
