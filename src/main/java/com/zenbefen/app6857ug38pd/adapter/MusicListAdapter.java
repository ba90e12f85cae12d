/*
 * Shows a list of image paths, one per item_music_list row, each loaded by LoadImageUtils with
 * FIT_START scaling so the image is aligned to the top left of its view.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class MusicListAdapter extends CommonAdapter<String> {
    public MusicListAdapter(Context context, List<String> itemList) {
        super(context, itemList, R.layout.item_music_list);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final String picPath = dataList.get(position);
        //主容器
        ConstraintLayout constraintLayout = holder.getView(R.id.main_ct);
        // Only the first row gets a margin, 64 in the top slot, which sets it apart from the top
        // of the list; later rows get none.
        ViewUtils.setMargin(constraintLayout,0,position == 0 ? 64 : 0,0,0);

        //图片
        ImageView imageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadFitImage(context,picPath,imageView,ImageView.ScaleType.FIT_START);
    }
}
