/*
 * Builds one TextView tag per hot-search item for a TagFlowLayout, reusing the history tag layout.
 * Only an item whose isRecommend equals 1 gets a hot icon at its start. Every other item is shown
 * as text only.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.CommunitySearchHotBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HotTagLayoutAdapter extends TagAdapter<CommunitySearchHotBean> {
    private Context context;
    private TagFlowLayout tagFlowLayout;
    public HotTagLayoutAdapter(Context context, List<CommunitySearchHotBean> datas, TagFlowLayout tagFlowLayout) {
        super(datas);
        this.context = context;
        this.tagFlowLayout = tagFlowLayout;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getView(FlowLayout parent, int position, CommunitySearchHotBean item) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_history_tag_layout, tagFlowLayout, false);
        // A new drawable is loaded for every tag, even when the item will not show it.
        Drawable drawable = context.getDrawable(R.mipmap.ic_tag_hot);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only isRecommend equal to 1 shows the icon on the left; 0 or any other value passes
        // null.
        textView.setCompoundDrawables(item.getIsRecommend().equals(1) ? drawable : null, null, null, null);
        textView.setText(item.getTitle());
        return textView;
    }
}
