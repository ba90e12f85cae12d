/*
 * Builds one TextView tag per search-history entry for a TagFlowLayout, showing each entry's
 * content with no icon.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.CommunitySearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HistoryTagLayoutAdapter extends TagAdapter<CommunitySearchHistoryBean> {
    private Context context;
    private TagFlowLayout tagFlowLayout;
    public HistoryTagLayoutAdapter(Context context, List<CommunitySearchHistoryBean> datas, TagFlowLayout tagFlowLayout) {
        super(datas);
        this.context = context;
        this.tagFlowLayout = tagFlowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, CommunitySearchHistoryBean item) {
        // The stored tagFlowLayout, not the parent argument, supplies the layout params;
        // attachToRoot is false because the flow layout adds the returned view itself.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_history_tag_layout, tagFlowLayout, false);
        // Clears any compound drawable, because this item layout is shared with the hot-tag
        // adapter, which adds an icon.
        textView.setCompoundDrawables(null, null, null, null);
        textView.setText(item.getContent());
        return textView;
    }

}
