/*
 * Binds each MineWorksBean to an item_mine_works row showing author avatar, name, release time,
 * title, image and class tags. judgeStatus decides per bean whether the row shows a status label
 * or a star rating: status "1" with class type 0 swaps the label for stars built from the score.
 * Spacing depends on position, with a smaller top padding on the first row and no visible divider
 * under the last. Row taps reach the listener set with setOnClickListener.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.MineWorksBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.Star3Utils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.DensityUtil;

import java.util.List;

public class MineWorksAdapter extends CommonAdapter<MineWorksBean> {
    public MineWorksAdapter(Context context, List<MineWorksBean> itemList) {
        super(context, itemList, R.layout.item_mine_works);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        final MineWorksBean bean = dataList.get(position);
        //主体
        ConstraintLayout constraintLayout = holder.getView(R.id.main_ct);
        // The first row gets 4 dp of top padding and every other row 16 dp, converted to pixels by
        // DensityUtil; the divider below is made INVISIBLE only on the last row, so it keeps its
        // space there.
        constraintLayout.setPadding(0, DensityUtil.dp2px(position == 0 ? 4.0F : 16.0F),0,0);
        //分割线
        holder.getView(R.id.divider_v).setVisibility(position == dataList.size() - 1 ? View.INVISIBLE: View.VISIBLE);

        //用户头像
        ShapedImageView iconIv = holder.getView(R.id.icon_iv);
        LoadImageUtils.loadHeadImage(bean.getAvatar(),iconIv);

        //用户名称
        holder.setText(R.id.name_tv,bean.getMemberName());

        //作品时间
        holder.setText(R.id.time_tv,bean.getReleaseTime());

        //作品状态
        TextView stateTv = holder.getView(R.id.state_tv);
        //star3
        LinearLayout rationLl = holder.getView(R.id.ration_ll);

        judgeStatus(bean,stateTv,rationLl);




        //话题
        TextView contentTv = holder.getView(R.id.content_tv);
        // An empty title hides the content text with GONE so it takes no space in the row.
        contentTv.setVisibility(bean.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        contentTv.setText(bean.getTitle());
        //图片
        ShapedImageView videoIv = holder.getView(R.id.video_iv);
        LoadImageUtils.loadImage(bean.getImage(),videoIv);
        //标签
        holder.setText(R.id.tags_tv,bean.getClassInfo());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which AntiShake.check returns true is dropped before the listener is
                // even checked.
                if (AntiShake.check(v.getId())) return;
                if (onClickListener != null) {
                    onClickListener.onItemClick(bean);
                }
            }
        });
    }

    /**
     * Sets the status label's background and text from KeyWordsHelper, then picks which of the
     * label and the rating row is visible. When getMineLessonListBackground returns -1 the label's
     * background is left as it is.
     */
    private void judgeStatus(MineWorksBean bean, TextView stateTv, LinearLayout rationLl) {
        //状态
        String status = bean.getStatus();
        int background = KeyWordsHelper.getMineLessonListBackground(status);
        if (background != -1) {
            stateTv.setBackgroundResource(background);
        }
        stateTv.setText(KeyWordsHelper.getMineLessonListText(context,status));
        // Statuses "0", "2" and "3" show only the label and hide the rating row with GONE.
        switch (status){
            case "0":
            case "2":
            case "3":
                rationLl.setVisibility(View.GONE);
                stateTv.setVisibility(View.VISIBLE);
                break;
            // For status "1", class type 0 hides the label with INVISIBLE, keeping its space,
            // shows the rating row and has Star3Utils fill it from the score parsed as a double;
            // any other class type shows the label instead.
            case "1":
                //类型为0时显示星级评分
                if (Integer.parseInt(bean.getClassesTypeId()) == 0) {
                    rationLl.setVisibility(View.VISIBLE);
                    stateTv.setVisibility(View.INVISIBLE);
                    Star3Utils.addGroup3Image(context,rationLl,Double.parseDouble(bean.getScore()),6);
                } else {
                    rationLl.setVisibility(View.GONE);
                    stateTv.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Single callback for a row tap, given the bound bean.
     */
    public interface OnClickListener {
        void onItemClick(MineWorksBean bean);
    }
}
