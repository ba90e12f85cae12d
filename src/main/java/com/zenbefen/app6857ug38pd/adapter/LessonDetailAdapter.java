/*
 * Shows one lesson as a RecyclerView list: a header row built from the single LessonDetailBean
 * wrapped in the adapter's item, followed by one row per image URL of that bean. getItemViewType
 * returns layout resource ids and onCreateViewHolder inflates that id directly, so position 0
 * always gets item_lesson_detail_top and every later position gets item_lesson_detail_images. The
 * enterType given to the constructor decides what the header shows, either a status text or a star
 * rating, and whether the homework area appears at all. Clicks go out through the one
 * OnClickListener set with setOnClickListener, after AntiShake.check filters them by view id.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.LessonDetailBean;
import com.zenbefen.app6857ug38pd.entity.LessonDetailDataBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.Star3Utils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.DensityUtil;

import java.util.ArrayList;

public class LessonDetailAdapter extends CommonAdapter<LessonDetailDataBean> {

    /**
     * Entry mode chosen by the caller: 1 shows a status or stars, 3 also removes the homework
     * area, and 2 or any other value only hides the status text.
     */
    private int enterType = 1;
    private OnClickListener onClickListener;

    /**
     * The whole detail object is handed to the base adapter as a single item rather than a list;
     * convert and getItemCount read it back through item.
     */
    public LessonDetailAdapter(Context context, LessonDetailDataBean list, int mType) {
        super(context, list);
        enterType = mType;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        if (position == 0) {
            LessonDetailBean bean = item.getLessonDetailBean();
            holder.setText(R.id.title_tv, bean.getTitle());
            String str = bean.getTitle();
            // The part name is the title up to the first colon, with the ASCII colon checked
            // before the full-width one, so "Unit 2: Verbs" gives "Unit 2". A title with neither
            // colon is used whole, and a null title throws here.
            if (str.contains(":")) {
                str = str.substring(0, str.indexOf(":"));
            } else if (str.contains("：")) {
                str = str.substring(0, str.indexOf("："));
            }
            holder.setText(R.id.part_name_tv, context.getString(R.string.string_homework_part, str));
            holder.setText(R.id.finished_count_tv, context.getString(R.string.string_current_complete_works, bean.getCompleteCount()));
            TextView stateTv = holder.getView(R.id.state_tv);
            LinearLayout rationLl = holder.getView(R.id.ration_ll);
            ConstraintLayout homeworkCl = holder.getView(R.id.homework_ct);
            if (enterType == 1) {
                // Status is compared as the string "2". That status, and any status whose colour
                // lookup returns -1, hide the text and draw the score as stars instead. So
                // getScore must parse as a double, and any other status must parse as an int, or
                // this throws.
                if (bean.getStatus().equals(String.valueOf(2))) {
                    stateTv.setVisibility(View.INVISIBLE);
                    Star3Utils.addGroup3Image(context, rationLl, Double.parseDouble(bean.getScore()), 6);
                } else if (KeyWordsHelper.getLessonDetailStateColor(Integer.parseInt(bean.getStatus())) != -1) {
                    stateTv.setText(KeyWordsHelper.getLessonDetailStateText(context, Integer.parseInt(bean.getStatus())));
                } else {
                    stateTv.setVisibility(View.INVISIBLE);
                    Star3Utils.addGroup3Image(context, rationLl, Double.parseDouble(bean.getScore()), 6);
                }
            } else if (enterType == 2) {
                stateTv.setVisibility(View.INVISIBLE);
            } else if (enterType == 3) {
                stateTv.setVisibility(View.INVISIBLE);
                homeworkCl.setVisibility(View.GONE);
            } else {
                stateTv.setVisibility(View.INVISIBLE);
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives the bean.
            homeworkCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null && !AntiShake.check(v.getId()))
                        onClickListener.onHomeworkClick(bean);
                }
            });
        } else {
            ArrayList<String> imgList = item.getLessonDetailBean().getImages();
            // Row 1 shows image 0, so adapter positions 1..n map to list indexes 0..n-1.
            int currentPosition = position - 1;
            String img = imgList.get(currentPosition);
            ShapedImageView imageView = holder.getView(R.id.mImageView);
            LoadImageUtils.loadFitImage(context, img, imageView, ImageView.ScaleType.FIT_CENTER);
            ConstraintLayout mainCl = holder.getView(R.id.main_ct);
            // Position equals the list size only on the last image row. With 3 images, row 3 gets
            // 70dp of bottom padding and rows 1 and 2 get none. Every image except the first also
            // gets a 2dp top gap.
            if (position == item.getLessonDetailBean().getImages().size()) {
                int top = DensityUtil.dp2px(currentPosition == 0 ? 0 : 2);
                mainCl.setPadding(0, top, 0, DensityUtil.dp2px(70));
            } else {
                int top = DensityUtil.dp2px(currentPosition == 0 ? 0 : 2);
                mainCl.setPadding(0, top, 0, DensityUtil.dp2px(0));
            }

            // The expose marker appears only on the first image.
            holder.getView(R.id.expose_iv).setVisibility(currentPosition == 0?View.VISIBLE: View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AntiShake.check(v.getId()))
                        if (onClickListener != null) {
                            // The whole image list is passed to the listener, not the index of the
                            // tapped image.
                            onClickListener.onBigClick(item.getLessonDetailBean().getImages());
                        }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per image. An empty image list leaves only the header, and a
        // null list throws.
        return item.getLessonDetailBean().getImages().size() + 1;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onBigClick(ArrayList<String> array);

        void onHomeworkClick(LessonDetailBean bean);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType, so it can be inflated as it is.
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.item_lesson_detail_top;
        } else {
            return R.layout.item_lesson_detail_images;
        }
    }
}
