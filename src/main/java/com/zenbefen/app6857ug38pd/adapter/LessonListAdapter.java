/*
 * Lists the lessons of one grade below a header row that summarises that grade. Row 0 uses
 * layout_lesson_list_top and is filled from fields copied from a GradeListBean in the constructor.
 * Those fields are refreshed by the notify methods, each of which rebinds only row 0; rows 1..n
 * show dataList entries 0..n-1. The type flag switches between TYPE_IMP and TYPE_ORDINARY.
 * Ordinary lessons show a completion count instead of stars, and judgeState may force their status
 * to 4 or 5 from the grade's progress status, the lesson's study state and the bought flag. Row
 * taps reach the single OnClickListener after AntiShake.check filters them.
 */
package com.zenbefen.app6857ug38pd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.GradeListBean;
import com.zenbefen.app6857ug38pd.entity.PurClassLessonBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.util.Star3Utils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.adapter.CommonAdapter;
import com.elnoto.lib_commom.adapter.ViewHolder;
import com.elnoto.lib_commom.util.ViewUtils;

import java.util.List;

public class LessonListAdapter extends CommonAdapter<PurClassLessonBean> {

    private OnClickListener onClickListener;
    public static final int TYPE_ORDINARY = 1;
    public static final int TYPE_IMP = 0;
    private int type = TYPE_IMP;
    /**
     * Finished count shown in the header. A value of -1 means no count, and the total is shown in
     * its place.
     */
    private int currentNum;
    private int currentTotal;
    private boolean isOrdBought = false;
    private boolean showHolder = false;
    private String lessonGrade;
    private String subTitle;
    private String lessonTag;

    /**
     * Compared with KeyWordsHelper.ORD_GRADE_REPEATER in judgeState, and read only when type is
     * TYPE_ORDINARY.
     */
    private Integer progressStatus;


    public LessonListAdapter(Context context, List<PurClassLessonBean> list, int i, GradeListBean top) {
        super(context, list);
        type = i;
        lessonGrade = top.getName();
        // The tag starts empty, which keeps indicator_tv hidden until notifyTag supplies text.
        lessonTag = "";
        subTitle = top.getTitle();
        currentNum = top.getCompleteNumber();
        currentTotal = top.getTotalDetailNum();
        isOrdBought = top.isBought();
        progressStatus = top.getProgressStatus();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == R.layout.layout_lesson_list_top) {
            //操作头部
            holder.getView(R.id.holder_ll).setVisibility(showHolder?View.VISIBLE: View.GONE);
            TextView lessonTotalTv = holder.getView(R.id.total_lesson_tv);
            TextView finishedLessonTv = holder.getView(R.id.current_count_tv);
            // For example, currentNum -1 with currentTotal 12 shows 12 here, and for ordinary
            // lists the total line below is also hidden.
            finishedLessonTv.setText(String.valueOf(currentNum == -1 ? currentTotal : currentNum));
            lessonTotalTv.setText(context.getString(R.string.string_lesson_total, String.valueOf(currentTotal)));
            // Only ordinary lists toggle the total line; for TYPE_IMP its visibility is left
            // untouched.
            if (type == TYPE_ORDINARY)
                lessonTotalTv.setVisibility(currentNum == -1 ? View.GONE : View.VISIBLE);

            holder.setText(R.id.grade_tv, lessonGrade);
            holder.getView(R.id.indicator_tv).setVisibility(lessonTag.isEmpty() ? View.GONE : View.VISIBLE);
            holder.setText(R.id.indicator_tv, lessonTag);
            holder.setText(R.id.sub_title_tv, subTitle);
        } else {
            //正常数据
            PurClassLessonBean bean = dataList.get(position - 1);
            ConstraintLayout mainCl = holder.getView(R.id.item_ct);
            // The first lesson gets a top margin of 12 and the last a bottom margin of 70; all
            // others get 8 below. A list with a single lesson gets both 12 and 70.
            ViewUtils.setMargin(mainCl, 16, position - 1 == 0 ? 12 : 0, 16, position - 1 == dataList.size() - 1 ? 70 : 8);
            LinearLayout rationLl = holder.getView(R.id.ration_ll);
            // Stars are drawn for every lesson, so getScore must parse as a double even in
            // ordinary lists, where rationLl is hidden right after.
            Star3Utils.addGroup3Image(context, rationLl, Double.parseDouble(bean.getScore()), 6);
            LinearLayout stateLl = holder.getView(R.id.state_ll);
            ImageView stateIv = holder.getView(R.id.state_iv);
            ImageView lockIv = holder.getView(R.id.lock_iv);
            TextView stateTv = holder.getView(R.id.state_tv);
            judgeState(bean, stateLl, stateIv, lockIv, stateTv);
            if (type == TYPE_ORDINARY) {
                rationLl.setVisibility(View.GONE);
                holder.getView(R.id.finished_count_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.finished_count_tv, context.getString(R.string.string_finished_person, String.valueOf(bean.getCompleteCount())));
            }
            holder.setText(R.id.name_tv, bean.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the adapter position including the header, so the first lesson
                    // is reported as 1, not 0.
                    if (onClickListener != null && !AntiShake.check(v.getId()))
                        onClickListener.onItemClick(bean, position);
                }
            });
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void judgeState(PurClassLessonBean bean, LinearLayout stateLl, ImageView stateIv, ImageView lockIv, TextView stateTv) {
        // Text, icon and background come from the status as received, and a -1 from either helper
        // leaves the previous icon or background in place. The overrides below change only the
        // status the switch reads, so the label can show one state while visibility follows
        // another.
        stateTv.setText(KeyWordsHelper.getLessonState(context, bean.getStatus()));
        int res = KeyWordsHelper.getLessonStateImg(bean.getStatus());
        if (res != -1) {
            stateIv.setImageResource(res);
        }
        int bg = KeyWordsHelper.getLessonStateBackground(bean.getStatus());
        if (bg != -1) stateLl.setBackgroundResource(bg);

        // Overrides apply only to ordinary lists, in this order: repeater progress forces 4;
        // otherwise a study state of 0, or a grade that is not bought, forces 5. setStatus writes
        // into the bean held in dataList, so a later bind of this row starts from the changed
        // status.
        if (type == TYPE_ORDINARY && progressStatus == KeyWordsHelper.ORD_GRADE_REPEATER) {
            bean.setStatus(4);
        } else if (bean.getCurrentStudyState() == 0 && type == TYPE_ORDINARY) {
            bean.setStatus(5);
        } else if (type == TYPE_ORDINARY && !isOrdBought) {
            bean.setStatus(5);
        }

        // Statuses 0 and 4 hide both the state and the lock. Statuses 1 to 3 show the state.
        // Status 5 shows the lock only for ordinary lists. Any other value leaves both views as
        // they were.
        switch (bean.getStatus()) {
            case 0:
            case 4:
                stateLl.setVisibility(View.GONE);
                lockIv.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
            case 3:
                stateLl.setVisibility(View.VISIBLE);
                lockIv.setVisibility(View.GONE);
                break;
            case 5:
                stateLl.setVisibility(View.GONE);
                lockIv.setVisibility(type == TYPE_IMP ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Switching grade keeps the current tag. Lesson rows are not rebound here, so the new bought
     * flag and progress status reach them only on their next bind.
     */
    public void notifyTabBean(GradeListBean bean) {
        lessonGrade = bean.getName();
        subTitle = bean.getTitle();
        currentNum = bean.getCompleteNumber();
        currentTotal = bean.getTotalDetailNum();
        isOrdBought = bean.isBought();
        progressStatus = bean.getProgressStatus();
        notifyItemChanged(0);
    }

    public void notifyTopVisibility(int cur, int total) {
        currentNum = cur;
        currentTotal = total;
        notifyItemChanged(0);
    }
    public void notifyHolderVisibility(boolean visibility) {
        showHolder = visibility;
        notifyItemChanged(0);
    }

    public void notifyTag(String tag) {
        this.lessonTag = tag;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One header plus one row per lesson, so an empty list still shows the header.
        return dataList.size() + 1;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(PurClassLessonBean bean, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.layout_lesson_list_top;
        }
        return R.layout.item_lesson_list;
    }

}
