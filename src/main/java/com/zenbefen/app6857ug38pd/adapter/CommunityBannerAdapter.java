/*
 * Binds each CommunityBannerBean to one banner page: getLayoutId supplies the same item layout for
 * every view type, and bindData loads the bean's cover picture into that layout's shaped image
 * view.
 */
package com.zenbefen.app6857ug38pd.adapter;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.CommunityBannerBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class CommunityBannerAdapter extends BaseBannerAdapter<CommunityBannerBean> {

    @Override
    public void bindData(BaseViewHolder<CommunityBannerBean> baseViewHolder, CommunityBannerBean data, int position, int size) {
        // The cast relies on mImageView in item_community_banner being a ShapedImageView.
        ShapedImageView imageView = (ShapedImageView) baseViewHolder.findViewById(R.id.mImageView);
        LoadImageUtils.loadImage(data.getCoverPicture(), imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_community_banner;
    }
}
