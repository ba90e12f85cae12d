/*
 * Lays out the pictures of one community post, each string in the list being an image source
 * handed to LoadImageUtils. Tile size depends on the whole list: 144 dp for a video post or for
 * four images or fewer, and 95 dp for five or more. A tap on any tile reports the complete list
 * and the tapped index to the listener, which CommunityRecommendAdapter registers.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class CommunityPictureAdapter extends CommonAdapter<String> {

    /**
     * Fixed at construction; when true, every tile shows the video_iv overlay and uses the large
     * size.
     */
    private boolean isVideo;
    private OnPicClickedListener onPicClickedListener;

    public CommunityPictureAdapter(Context context, List<String> dataList, boolean isVideo) {
        super(context, dataList, R.layout.item_community_picture);
        this.isVideo = isVideo;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final String bean = dataList.get(position);
        ViewUtils.setMargin(holder.itemView, 0, 4, 0, 0);
        holder.getView(R.id.video_iv).setVisibility(isVideo ? View.VISIBLE : View.GONE);
        ShapedImageView mImageView = holder.getView(R.id.mImageView);
        if (isVideo) {
            ViewUtils.setVHeight(DensityUtil.dp2px(144f), mImageView);
            ViewUtils.setVWidth(DensityUtil.dp2px(144f), mImageView);
        } else {
            // Example: five images give 95 dp tiles, matching the three-column grid
            // CommunityRecommendAdapter picks above four images; four images give 144 dp tiles in
            // two columns.
            if (dataList.size() > 4) {
                ViewUtils.setVHeight(DensityUtil.dp2px(95f), mImageView);
                ViewUtils.setVWidth(DensityUtil.dp2px(95f), mImageView);
            } else {
                ViewUtils.setVHeight(DensityUtil.dp2px(144f), mImageView);
                ViewUtils.setVWidth(DensityUtil.dp2px(144f), mImageView);
            }
        }
        LoadImageUtils.loadImage(bean, mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // videoPath is always passed as null here.
                if (onPicClickedListener != null) onPicClickedListener.onPicture(null, dataList, position);
            }
        });
    }

    public void setOnPicClickedListener(OnPicClickedListener onPicClickedListener) {
        this.onPicClickedListener = onPicClickedListener;
    }

    public interface OnPicClickedListener {
        void onPicture(String videoPath, List<String> pictureList, int position);
    }
}
