/*
 * Shows one tab's lessons in a RecyclerView, set up from the arguments that newInstance packs and
 * onViewReady reads back. The presenter fetches lessons for the tab's grade id and hands them to
 * vGetCourseDetail, which refills the mData list in place; the adapter was built on that same
 * list. Bus events whose "pos" matches this page's position replace tabBean, refresh the adapter's
 * tag and top section, and fetch again. Another event finds the lesson to jump to, posts its
 * 1-based index and scrolls toward it. Item clicks check for a username, then for purchase or
 * repeater status, before opening the lesson detail screen.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.LessonListAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.GradeListBean;
import com.zenbefen.app6857ug38pd.entity.PurClassLessonBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.LessonListContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.LessonListPresenterImpl;
import com.zenbefen.app.ui.activity.LessonDetailActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.util.ViewPagerUtils;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.L;

import java.util.ArrayList;
import java.util.List;

public class LessonListFragment extends BaseMVPFragment<LessonListPresenterImpl> implements LessonListContract.View, LessonListAdapter.OnClickListener {
    /**
     * The two types choose the adapter mode, the tag text, whether the top section depends on
     * purchase, and which detail-screen entry a click uses.
     */
    public static final int TYPE_IMP = 1001;
    public static final int TYPE_ORDINARY = 1002;
    private int type;
    /**
     * Compared with the "pos" value of bus events, so only the page that an event targets reacts
     * to it.
     */
    private int position;//ViewPager的position
    private GradeListBean tabBean;
    private LessonListAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Set from the arguments, replaced by tabBean.getNotSubCourseDetailId() on update events, and
     * overwritten in startAutoScroll by the first lesson that has a non-empty value.
     */
    private String jumpLessonId = "";
    /**
     * Passed unchanged to LessonDetailActivity.startThis. When the arguments omit the key,
     * onViewReady sets it to false, not to this initial true.
     */
    private boolean isDefaultMode = true;

    private HintDialog hintDialog;
    private PaymentDialog paymentDialog;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled, never
     * reassigned.
     */
    private List<PurClassLessonBean> mData = new ArrayList<>();

    /**
     * One event object is reused for every post; each post overwrites its "item" and "gradeId"
     * values.
     */
    private MsgEvent locationToEvent = new MsgEvent(MsgEvent.EVENT_PUR_LOCATION_TO);
    private int fragmentHeight = 0;

    /**
     * The bundle keys here must match the keys that onViewReady reads.
     */
    public static LessonListFragment newInstance(int position, int type, GradeListBean gradeListBean, String jumpLessonId, boolean isDefaultMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        bundle.putParcelable("tabBean", gradeListBean);
        bundle.putBoolean("isDefaultMode", isDefaultMode);
        bundle.putString("jumpLessonId", jumpLessonId);
        LessonListFragment fragment = new LessonListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initAdapter() {
        // The fragment's type is mapped to the adapter's own constant. This must run after the
        // arguments are read, because it uses type and tabBean.
        mAdapter = new LessonListAdapter(context, mData, type == TYPE_IMP ? LessonListAdapter.TYPE_IMP : LessonListAdapter.TYPE_ORDINARY, tabBean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);
    }

    /**
     * TYPE_ORDINARY shows the top section only when tabBean.isBought() is true and hides it
     * otherwise. Any other type shows it. For example, an unbought ordinary tab with 12 lessons
     * ends in notifyTopVisibility(-1, 12).
     */
    private void judgeTopShow() {
        if (type == TYPE_ORDINARY) {
            if (!tabBean.isBought()) {
                showTotalPart(false);
            } else {
                if (tabBean.isBought()) {
                    showTotalPart(true);
                } else {
                    showTotalPart(false);
                }
            }
        } else {
            showTotalPart(true);
        }
    }

    @Override
    public void onViewReady(View target, Bundle savedInstanceState) {
        super.onViewReady(target, savedInstanceState);
        // Arguments are read first because initAdapter, judgeTopShow, tagJudge and the fetch below
        // all use type and tabBean.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabBean = bundle.getParcelable("tabBean");
            // Missing keys fall back to TYPE_IMP, position 0 and isDefaultMode false.
            type = bundle.getInt("type", TYPE_IMP);
            position = bundle.getInt("position", 0);
            isDefaultMode = bundle.getBoolean("isDefaultMode", false);
            jumpLessonId = bundle.getString("jumpLessonId");
        }
        initAdapter();
        // Every touch is passed to ViewPagerUtils.viewPagerControl. Returning false leaves the
        // event unconsumed, so the RecyclerView still scrolls.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                ViewPagerUtils.viewPagerControl(event);
                return false;
            }
        });
        // The top section and the tag are set before the fetch, so they show while the list is
        // still empty.
        judgeTopShow();
        mAdapter.notifyTag(tagJudge());
        presenter.pGetCourseDetail(context, tabBean.getId());
    }

    /**
     * 对该fragment进行标签判断
     *
     * @return 返回标签文字
     */
    private String tagJudge() {
        // For TYPE_IMP, the current-grade string is returned only when getImportantCurrentGrade()
        // equals "1"; otherwise an empty string is returned. Other types take their text from
        // KeyWordsHelper, based on the progress status.
        String tagStr = "";
        if (type == TYPE_IMP) {
            tagStr = tabBean.getImportantCurrentGrade().equals("1") ? context.getString(R.string.string_current_grade) : "";
        } else {
            tagStr = KeyWordsHelper.getOrdTagText(context, tabBean.getProgressStatus());
        }
        return tagStr;
    }

    @Override
    public void handleMsgEvent(MsgEvent msgEvent) {
        super.handleMsgEvent(msgEvent);
        // Events without "pos" are ignored. The two update events differ only in the top section:
        // EVENT_MAIN_PUR_CLASS_LIST_STATE_BOUGHT always shows it, while EVENT_MAIN_PUR_LIST_REFRESH
        // re-applies judgeTopShow.
        switch (msgEvent.getEvent()) {
            case MsgEvent.EVENT_MAIN_PUR_CLASS_LIST_STATE_BOUGHT:
                if (msgEvent.get("pos") == null) break;
                // The cast unboxes the value stored under "pos". Events for other pages fall
                // through untouched.
                if ((int) msgEvent.get("pos") == position) {
                    tabBean = (GradeListBean) msgEvent.get("tabBean");
                    // The jump target is taken from the new tabBean, so a later startAutoScroll
                    // with no lesson-level value uses it.
                    jumpLessonId = tabBean.getNotSubCourseDetailId();
                    String tagId = tagJudge();
                    mAdapter.notifyTag(tagId);
                    mAdapter.notifyTabBean(tabBean);
                    showTotalPart(true);
                    // The list is fetched again for the new grade id; the result arrives in
                    // vGetCourseDetail.
                    presenter.pGetCourseDetail(context, tabBean.getId());
                }
                break;
            case MsgEvent.EVENT_MAIN_PUR_LIST_REFRESH:
                if (msgEvent.get("pos") == null) break;
                if ((int) msgEvent.get("pos") == position) {
                    tabBean = (GradeListBean) msgEvent.get("tabBean");
                    jumpLessonId = tabBean.getNotSubCourseDetailId();
                    String tagId = tagJudge();
                    mAdapter.notifyTag(tagId);
                    mAdapter.notifyTabBean(tabBean);
                    judgeTopShow();
                    presenter.pGetCourseDetail(context, tabBean.getId());
                }
                break;
            case MsgEvent.EVENT_PUR_START_LOCATION_TO:
                // startAutoScroll posts EVENT_PUR_LOCATION_TO with the index it finds.
                startAutoScroll();
                break;
            case MsgEvent.EVENT_LESSONS_RESET_REC:
                // The guard covers an event that arrives before the view is bound or the adapter
                // exists.
                if (mRecyclerView != null && mAdapter != null) {
                    mRecyclerView.scrollToPosition(0);
                }
                break;
        }
    }

    /**
     * When shown, a completed count of -1 is passed as 0: for example, -1 of 12 gives
     * notifyTopVisibility(0, 12). When hidden, -1 replaces the count and the total is still
     * passed.
     */
    private void showTotalPart(boolean isShow) {
        if (isShow) {
            int notYetLearningNum;
            notYetLearningNum = tabBean.getCompleteNumber() == -1 ? 0 : tabBean.getCompleteNumber();
            mAdapter.notifyTopVisibility(notYetLearningNum, tabBean.getTotalDetailNum());
        } else {
            mAdapter.notifyTopVisibility(-1, tabBean.getTotalDetailNum());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(PurClassLessonBean data, int position) {
        // A user with an empty username only gets the bind prompt; no lesson opens.
        if (AppHelper.getUser().getUsername().isEmpty()) {
            showBindHint();
            return;
        }
        // Lessons open only if the grade is bought or its progress status is ORD_GRADE_REPEATER.
        // In any other case the click does nothing.
        if (tabBean.isBought() || tabBean.getProgressStatus() == KeyWordsHelper.ORD_GRADE_REPEATER) {
            // An ordinary-type lesson whose study state is 0 shows a waiting hint instead of
            // opening.
            if (data.getCurrentStudyState() == 0 && type == TYPE_ORDINARY) {
                showHint(context.getString(R.string.string_wait_learn_hint2));
                return;
            }
            // TYPE_IMP passes the grade-pass flag and enter type LessonDetailActivity.TYPE_IMP.
            // Other types use the overload with enter type LessonDetailActivity.TYPE_ORD.
            if (type == TYPE_IMP)
                LessonDetailActivity.startThis(context, data.getId(), tabBean.isGradePass(), LessonDetailActivity.TYPE_IMP, isDefaultMode);
            else
                LessonDetailActivity.startThis(context, data.getId(), LessonDetailActivity.TYPE_ORD, isDefaultMode);
        }
    }

    //重绑定手机号
    private void showBindHint() {
        // The hintDialog field is shared with showHint. Dismissing the previous dialog first keeps
        // at most one hint dialog up from this fragment.
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                hintDialog.dismiss();
                // The dialog is dismissed before the bind screen opens, with TYPE_VERIFY_BIND_2 as
                // its mode.
                PhoneVerifyBindActivity.startThis(context, VerificationCodeActivity.TYPE_VERIFY_BIND_2);
            }

            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }
        });
        // The arguments are the message, the cancel label, the confirm label and two true flags;
        // showHint passes false for both flags.
        hintDialog.showThis(getChildFragmentManager(), HintDialog.class.getSimpleName(), getString(R.string.string_cell_bind_hint), getString(R.string.string_cancel), getString(R.string.string_go_bind), true, true);
    }

    //显示Hint类型的dialog
    private void showHint(String hintStr) {
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                hintDialog.dismiss();

            }

            @Override
            public void onCancelClick() {

            }
        });
        // A null cancel label and a single "known" label are passed. The empty onCancelClick
        // leaves closing the dialog to onSureClick.
        hintDialog.showThis(getChildFragmentManager(), HintDialog.class.getSimpleName(), hintStr, null, context.getString(R.string.string_known), false, false);
    }

    @Override
    public void vGetCourseDetail(List<PurClassLessonBean> dataBeans) {
        // The list is refilled in place so the adapter sees the new items. An empty result
        // switches on the adapter's placeholder.
        mData.clear();
        mData.addAll(dataBeans);
        mAdapter.notifyDataSetChanged();
        if (mData.size() == 0) {
            mAdapter.notifyHolderVisibility(true);
        } else {
            mAdapter.notifyHolderVisibility(false);
        }
    }

    /**
     * The first pass copies the first non-empty getNotSubCourseDetailId() among the lessons. If
     * none has one, the earlier jumpLessonId is kept, and an empty value stops the method. The
     * second pass finds the lesson whose id matches and posts its 1-based index and grade id.
     */
    private void startAutoScroll() {
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).getNotSubCourseDetailId().isEmpty()) {
                jumpLessonId = mData.get(i).getNotSubCourseDetailId();
                break;
            }
        }
        if (jumpLessonId.isEmpty()) return;
        for (int i = 0; i < mData.size(); i++) {
            if (jumpLessonId.equals(mData.get(i).getId())) {
                locationToEvent.put("item", i + 1);
                locationToEvent.put("gradeId", tabBean.getId());
                RxBus.getInstance().post(locationToEvent);
                // The list scrolls only when the 1-based index is above 4. For i = 5 (item 6),
                // ordinary types scroll dp2px(65) × 6 and other types 5 × dp2px(70). Any exception
                // is logged and not rethrown.
                if (i + 1 > 4) {
                    try {
                        mRecyclerView.scrollBy(0, type == TYPE_ORDINARY ? DensityUtil.dp2px(65f) * (i + 1) : i * DensityUtil.dp2px(70f));
                    } catch (Exception e) {
                        L.e("scroll failed", ">>> " + e.getMessage());
                    }
                } else {
                    // Items 1 to 4 are already near the top, so a zero offset leaves the list
                    // where it is.
                    mRecyclerView.scrollBy(0, 0);
                }
                break;
            }
        }
    }

    /**
     * A failed fetch leaves the current list and placeholder as they were.
     */
    @Override
    public void fGetCourseDetail(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public LessonListPresenterImpl createPresenter() {
        return new LessonListPresenterImpl(this);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments run onCreate before their view exists, so the presenter is set up before
        // onViewReady calls pGetCourseDetail.
        initPresenter();
    }
}
