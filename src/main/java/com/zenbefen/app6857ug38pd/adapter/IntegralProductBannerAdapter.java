/*
 * Binds banner pages for point products, loading each item's image into the ShapedImageView of the
 * community banner item layout.
 */
package com.zenbefen.app6857ug38pd.adapter;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.IntegralProductBannerBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class IntegralProductBannerAdapter extends BaseBannerAdapter<IntegralProductBannerBean> {
    @Override
    public void bindData(BaseViewHolder<IntegralProductBannerBean> holder, IntegralProductBannerBean item, int position, int pageSize) {
        ShapedImageView mImageView = (ShapedImageView) holder.findViewById(R.id.mImageView);
        LoadImageUtils.loadImage(item.getImage(), mImageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same layout, so all banner pages look alike.
        return R.layout.item_community_banner;
    }
}
