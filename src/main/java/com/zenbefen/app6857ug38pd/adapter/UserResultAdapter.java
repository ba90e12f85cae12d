/*
 * Fills each item_user_result row with a member's avatar, name and a dynamic-count line. The last
 * row shows a "no more" view once the list size reaches the total passed to notifyData. Row taps
 * pass AntiShake.check and then go, with the record and position, to the listener set through
 * setOnItemClickedListener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.UserResultBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;

import java.util.List;

public class UserResultAdapter extends CommonAdapter<UserResultBean.RecordsDTO> {

    /**
     * Stays 0 until notifyData runs, so the last row of any non-empty list shows "no more" by
     * default.
     */
    private int total = 0;
    private OnItemClickedListener onItemClickedListener;

    public UserResultAdapter(Context context, List<UserResultBean.RecordsDTO> datas) {
        super(context, datas, R.layout.item_user_result);

    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final UserResultBean.RecordsDTO recordsDTO = dataList.get(position);


        // No flag guards this check, so it runs for every row. With total 12 and 12 items loaded,
        // position 11 shows the marker. With 8 items loaded, no row shows it.
        boolean showNoMore = (position == dataList.size() - 1 && dataList.size() >= total);
        holder.getView(R.id.no_more_tv).setVisibility(showNoMore ? View.VISIBLE : View.GONE);


        ShapedImageView imageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(recordsDTO.getMemberAvatar(), imageView);
        holder.setText(R.id.author_tv, recordsDTO.getMemberName());
        // The dynamic count is turned into a string and placed into the string_dynamic_num format.
        holder.setText(R.id.number_tv, context.getString(R.string.string_dynamic_num, String.valueOf(recordsDTO.getDynamicNum())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result drops the tap as too fast. The check is keyed on the row view's
                // id.
                if (AntiShake.check(view.getId())) {
                    //Clicks are too fast
                } else {
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onItemClicked(recordsDTO,position);
                    }
                }
            }
        });


    }

    public interface OnItemClickedListener {
        void onItemClicked(UserResultBean.RecordsDTO recordsDTO, int index);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyData(int total) {
        // Sets the total first so the full rebind compares against the new value.
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }


}
