/*
 * Binds a list of course records, one item_lesson_result row each, showing a cover, course name,
 * learner count and teacher. The total supplied through notifyData decides whether the last row
 * shows the no-more footer. Only the enter button, not the whole row, forwards taps to the
 * OnItemClickedListener, after AntiShake.check filters them.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.LessonResultBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.ViewUtils;
import com.ruffian.library.widget.RImageView;

import java.util.List;

public class LessonResultAdapter extends CommonAdapter<LessonResultBean.RecordsDTO> {

    private OnItemClickedListener onItemClickedListener;
    /**
     * Count that the number of loaded rows is compared against. It stays 0 until notifyData is
     * called, so until then any non-empty list shows the footer on its last row.
     */
    private int total = 0;

    public LessonResultAdapter(Context context, List<LessonResultBean.RecordsDTO> list) {
        super(context, list, R.layout.item_lesson_result);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        LessonResultBean.RecordsDTO bean = dataList.get(position);
        // The footer shows only on the last row, and only once the loaded count reaches total.
        // With total 25, 20 loaded rows keep it hidden and 25 rows show it.
        holder.getView(R.id.no_more_tv).setVisibility(position == dataList.size() - 1 && dataList.size() >= total?View.VISIBLE: View.GONE);
        // The first row gets a top margin of 12 and every other row gets 8.
        if (position == 0) {
            ViewUtils.setMargin(holder.getView(R.id.item_layout), 16, 12, 16, 0);
        } else {
            ViewUtils.setMargin(holder.getView(R.id.item_layout), 16, 8, 16, 0);
        }
        RImageView coverIv = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(bean.getCourseAvatar(), coverIv);
        holder.setText(R.id.lesson_tv, bean.getCourseName());
        holder.setText(R.id.learning_num_tv, context.getString(R.string.string_studying_num, String.valueOf(bean.getStudyNum())));
        ShapedImageView imageView = holder.getView(R.id.teacher_iv);
        LoadImageUtils.loadImage(bean.getTeacherAvatar(), imageView);
        holder.setText(R.id.teacher_tv, bean.getTeacherName());
        // The listener field is read at click time, so it may be set after binding.
        holder.getView(R.id.enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AntiShake.check(v.getId()))
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onStartLearning(bean, position);
                    }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyData(int mTotal) {
        // Every row is rebound, since the footer test on the last row reads total.
        total = mTotal;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onStartLearning(LessonResultBean.RecordsDTO bean, int position);
    }
}
