/*
 * Lists MineLessonBean courses, one item_mine_lesson row each, showing a cover, name, expiry text,
 * day count, learner count and teacher. Row taps reach the OnClickListener with the bean and its
 * position after AntiShake.check filters them.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.MineLessonBean;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app.widget.CustomCircleImageView;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.DensityUtil;

import java.util.List;

public class MineLessonAdapter extends CommonAdapter<MineLessonBean> {

    private OnClickListener onClickListener;

    public MineLessonAdapter(Context context, List<MineLessonBean> list) {
        super(context, list, R.layout.item_mine_lesson);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        MineLessonBean bean = dataList.get(position);
        ConstraintLayout mainCl = holder.getView(R.id.mainCt);
        // Padding is 12dp above the first row and 6dp above and below every other, so neighbouring
        // rows sit 12dp apart, matching the top gap.
        mainCl.setPadding(DensityUtil.dp2px(16), position == 0 ? DensityUtil.dp2px(12) : DensityUtil.dp2px(6), DensityUtil.dp2px(16), DensityUtil.dp2px(6));
        CustomCircleImageView coverIv = holder.getView(R.id.mImageView);
        coverIv.setType(1, 4, 5);
        coverIv.setBorderRadius(6);
        LoadImageUtils.loadImage(bean.getCover(), coverIv);
        holder.setText(R.id.title_tv, bean.getName());
        // Payment method is compared as the string "4", and a null value throws here.
        if (bean.getPaymentMethod().equals("4")) {
            holder.getView(R.id.exchange_code_iv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.exchange_code_iv).setVisibility(View.GONE);
        }
        // date_ll is always hidden, yet the date text and day count inside the row are still
        // filled below.
        holder.getView(R.id.date_ll).setVisibility(View.GONE);
        // Only type 0 parses getExpire: a positive value shows string_end, and 0 or less shows
        // string_expired, so "3" gives end and "0" gives expired. Other types always show
        // string_end and never parse, so a non-numeric expiry throws only for type 0.
        holder.setText(R.id.date_text_2, bean.getType() == 0 ? Integer.parseInt(bean.getExpire()) > 0 ? context.getString(R.string.string_end) : context.getString(R.string.string_expired) : context.getString(R.string.string_end));
        holder.setText(R.id.days_tv, String.valueOf(bean.getExpire()));
        holder.setText(R.id.sub_title_tv, context.getString(R.string.string_studying_num, String.valueOf(bean.getStudyCount())));
        ShapedImageView teacherIv = holder.getView(R.id.teacher_iv);
        LoadImageUtils.loadHeadImage(bean.getTeacherAvatar(), teacherIv);
        holder.setText(R.id.teacher_tv, bean.getTeacherName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null && !AntiShake.check(v.getId())) {
                    onClickListener.onStartClick(bean, position);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onStartClick(MineLessonBean bean, int position);
    }

}
