/*
 * Renders the community post feed, one CommunityRecommendBean per row. convert fills in the author
 * avatar, name, date and title plus a formatted type, praise and comment line, and nests a
 * CommunityPictureAdapter grid for the post's images. Row taps go to an OnItemClickedListener,
 * with separate callbacks for the avatar, the more button and picture taps; picture taps arrive
 * from the nested adapter through onPicture. The total post count from the caller, passed via
 * notifyData, decides when the end-of-list label appears.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.CommunityRecommendBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityRecommendAdapter extends CommonAdapter<CommunityRecommendBean> implements CommunityPictureAdapter.OnPicClickedListener {

    /**
     * When true, the operation_iv more button is shown on every row.
     */
    private boolean isHomepageMine = false;//是否本人个人主页
    /**
     * Total number of posts available; it stays 0 until notifyData is called.
     */
    private int total;
    private OnItemClickedListener onItemClickedListener;

    private Integer preMotionAction;

    public CommunityRecommendAdapter(Context context, List<CommunityRecommendBean> dataList, boolean isHomepageMine) {
        super(context, dataList, R.layout.item_community_recommend);
        this.total = 0;
        this.isHomepageMine = isHomepageMine;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(ViewHolder holder, int position) {
        final CommunityRecommendBean bean = dataList.get(position);
        // The end label shows only on the last row and only once all posts are loaded. With total
        // 20 and 10 rows it stays hidden; with 20 rows it shows on row 19. Because total starts at
        // 0, the last row shows it until notifyData sets a real total.
        holder.getView(R.id.end_up_tv).setVisibility(position == dataList.size() - 1 && dataList.size() >= total
                ? View.VISIBLE : View.GONE);
        ShapedImageView mImageView = holder.getView(R.id.mImageView);
        LoadImageUtils.loadImage(bean.getMemberAvatar(), mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShake.check(view.getId())) return;
                if (onItemClickedListener != null) {
                    onItemClickedListener.onViewHomePage(bean, position);
                }
            }
        });

        // The private-visibility label appears only on the signed-in user's own posts that have
        // getOnlyYourselfVisible() == 1; INVISIBLE keeps its space in the layout.
        if (bean.getMemberId().equals(AppHelper.getUser().getId())) {
            holder.getView(R.id.self_tv).setVisibility(bean.getOnlyYourselfVisible() == 1
                    ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.getView(R.id.self_tv).setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.name_tv, bean.getMemberName());
        holder.setText(R.id.date_tv, bean.getReleaseDate());
        holder.getView(R.id.content_tv).setVisibility(!StrUtil.isEmpty(bean.getTitle())
                ? View.VISIBLE : View.GONE);//文字描述
        holder.setText(R.id.content_tv, bean.getTitle());

        // Work type 0 uses the homework string and any other value the dynamic string. The result
        // is the first argument of the desc format, followed by the praise count and the comment
        // count.
        String type = bean.getWorkType() == 0
                ? context.getString(R.string.string_homework)
                : context.getString(R.string.string_dynamic);
        String desc = context.getString(R.string.string_community_item_desc,
                type, String.valueOf(bean.getPraise()), bean.getCommentNum());
        holder.setText(R.id.desc_tv, desc);
        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        // A new picture adapter is built on every bind, and a non-empty video value switches it to
        // video tiles. Four or fewer images use two grid columns; five or more use three.
        CommunityPictureAdapter mAdapter = new CommunityPictureAdapter(context, bean.getImage(), !bean.getVideo().isEmpty());
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(context, bean.getImage().size() <= 4 ? 2 : 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnPicClickedListener(this);
        holder.getView(R.id.desc_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(bean, position);
                }
            }
        });

        holder.getView(R.id.operation_iv).setVisibility(isHomepageMine ? View.VISIBLE : View.INVISIBLE);//是否显示更多
        holder.getView(R.id.operation_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                if (onItemClickedListener != null) {
                    onItemClickedListener.onMore(bean, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(bean, position);
                }
            }
        });
        // desc_tv, the whole row and the rv view all lead to the same onItemClicked callback.
        holder.getView(R.id.rv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(bean, position);
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyData(int total) {
        this.total = total;
        notifyDataSetChanged();
    }

    @Override
    public void onPicture(String videoPath, List<String> pictureList, int position) {
        // The picture list is copied before it goes to the listener, so changes the receiver makes
        // do not reach the nested adapter's list. position is the index within that post's
        // pictures, not the feed row.
        List<String> data = new ArrayList<>(pictureList);
        if (onItemClickedListener != null) {
            onItemClickedListener.onPictureClicked(data, position);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(CommunityRecommendBean bean, int position);

        void onViewHomePage(CommunityRecommendBean bean, int position);

        void onMore(CommunityRecommendBean bean, int position);

        void onComment(CommunityRecommendBean bean, int position);

        void onPictureClicked(List<String> pictureList, int position);
    }
}
