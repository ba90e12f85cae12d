/*
 * Builds the course home list as one header row followed by one row per CourseHomeBean, so adapter
 * position p shows dataList[p - 1]. getItemViewType returns a layout resource id and
 * onCreateViewHolder inflates that id directly, which ties the view type to the layout used.
 * Tapping a course row dispatches on the bean's type to one of four listener callbacks.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class CourseHomeAdapter extends CommonAdapter<CourseHomeBean> {

    private OnItemClickListener onItemClickListener;

    public CourseHomeAdapter(Context context, List<CourseHomeBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The header row gets no binding here; only course rows are filled in.
        if (itemViewType != R.layout.item_course_home_top) {
            ConstraintLayout main_ct = holder.getView(R.id.main_ct);
            // Example with three courses at positions 1 to 3: position 1 gets top margin 32 and
            // positions 2 and 3 get 12. Position 3 also gets a bottom margin of 30, because 3 - 1
            // equals size - 1.
            int top = position - 1 == 0 ? 32 : 12;
            ViewUtils.setMargin(main_ct, 24, top, 24, position - 1 == dataList.size() - 1 ? 30 : 0);
            final CourseHomeBean bean = dataList.get(position - 1);
            holder.getView(R.id.recommend_iv).setVisibility(bean.getIsRecommend() == 1
                    ? View.VISIBLE : View.INVISIBLE);//是否显示推荐标签
            ShapedImageView class_iv = holder.getView(R.id.class_iv);
            LoadImageUtils.loadImage(bean.getCover(), class_iv);
            holder.setText(R.id.class_title_tv, bean.getName());
            holder.setText(R.id.class_content_tv, bean.getTitle());
            main_ct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null || AntiShake.check(v.getId())) {
                        return;
                    }
                    // Types 0 to 3 map to important, ordinary, self and quick; any other type is
                    // ignored. The position passed on is the adapter position, which counts the
                    // header.
                    switch (bean.getType()) {
                        case 0:
                            onItemClickListener.onImportantClick(bean, position);
                            break;
                        case 1:
                            onItemClickListener.onOrdinaryClick(bean, position);
                            break;
                        case 2:
                            onItemClickListener.onSelfClick(bean, position);
                            break;
                        case 3:
                            onItemClickListener.onQuickClick(bean, position);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows one row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.item_course_home_top;
        }
        return R.layout.item_course_home;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType, inflated without attaching it to parent.
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onQuickClick(CourseHomeBean bean, int position);

        void onImportantClick(CourseHomeBean bean, int position);

        void onOrdinaryClick(CourseHomeBean bean, int position);

        void onSelfClick(CourseHomeBean bean, int position);
    }
}
