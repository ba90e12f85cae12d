/*
 * Shows a course category's classes as a horizontal tab strip above a ViewPager2 of
 * LessonListFragment pages, with a collapsing header whose panels depend on whether the selected
 * class is important-type, bought, unpaid or a repeat class. A bus event handled in onEvent (or
 * the presenter's vClassAllType) leads to continueInit, which sets the category type and jump ids
 * and calls init. init resets every view and asks the presenter for grades with position -1.
 * vGetClassGrade then either rebuilds tabsList, fragmentList and the pager, or with a real
 * position replaces one tab and its neighbour. Page changes go through changeCallback to
 * setCurrentRefresh, which keeps tab selection, prePosition and the header panels in step. A join
 * click runs a phone-bind check, an open-class check, then either free enrolment or member info,
 * course price and order confirmation.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.Pager2AdapterHome;
import com.zenbefen.app6857ug38pd.adapter.PurClassTabAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.zenbefen.app6857ug38pd.entity.GradeListBean;
import com.zenbefen.app6857ug38pd.entity.NotPurBean;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.entity.PaymentListBean;
import com.zenbefen.app6857ug38pd.entity.PurClassTabBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.PurchasedClassContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.PurchasedClassPresenterImpl;
import com.zenbefen.app.ui.activity.OrderConfirmActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app.ui.activity.SplashActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.FirstOrdDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.PaymentDialog;
import com.zenbefen.app6857ug38pd.util.AnimationUtils;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.AppBarStateChangeListener;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.SelectHelper;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.StrUtil;
import com.elnoto.lib_commom.widget.CenterLayoutManager;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购课程
 */
public class PurchasedClassFragment extends BaseMVPFragment<PurchasedClassPresenterImpl> implements PurchasedClassContract.View, PurClassTabAdapter.OnItemClickListener {
    public static final String TAG = "PurchasedClassFragment";
    /**
     * Compared with the type field in init, setCurrentRefresh, vGetClassGrade and the click and
     * event handlers; any other value is handled like TYPE_ORDINARY wherever the code tests only
     * for TYPE_IMP.
     */
    public static final int TYPE_IMP = 1001;//等级班
    public static final int TYPE_ORDINARY = 1002;//普通班
    /**
     * Keys read from MsgEvent payloads in onEvent and continueInit; REQUEST_POS carries the tab
     * index that the state events ask to reload.
     */
    public static final String REQUEST_TYPE = "type";
    public static final String CLASS_TYPE_NAME = "classType";//课程分类type
    public static final String JUMP_TO_GRADE_ID = "jump_to_grade_id";
    public static final String JUMP_TO_LESSON_ID = "jump_to_lesson_id";
    /**
     * onEvent reads this key through the literal string "need_locate", which has the same value.
     */
    public static final String NEED_LOCATE = "need_locate";
    public static final String REQUEST_POS = "request_pos";

    /**
     * The public views below are injected by ButterKnife from fragment_purchased_class by their
     * ids and are null until binding has happened.
     */
    @BindView(R.id.mainCt)
    public ConstraintLayout mainCt;
    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.mCoordinatorLayout)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appBar;
    @BindView(R.id.mCollapsing)
    public CollapsingToolbarLayout mCollapsing;
    @BindView(R.id.mImageView)
    public ImageView mImageView;
    @BindView(R.id.hint_layout)
    public ConstraintLayout hintLayout;
    @BindView(R.id.class_tv)
    public TextView classTv;
    @BindView(R.id.hint_tv)
    public TextView hintTv;
    @BindView(R.id.hint_content_tv)
    public TextView hintContentTv;
    @BindView(R.id.hint_time_tv)
    public TextView hintTimeTv;
    @BindView(R.id.sub_title_tv)
    public TextView subTitleTv;
    /**
     * Shown only by setNeedPay; purCountLl is shown by setBought and setRepeater, and init and
     * setImp hide both.
     */
    @BindView(R.id.not_pur_count_ll)
    public LinearLayout notPurCountLl;
    @BindView(R.id.default_join_count_tv)
    public SingleLineZoomTextView defaultJoinCountTv;
    @BindView(R.id.join_tuition_tv)
    public SingleLineZoomTextView joinTuitionTv;
    @BindView(R.id.pur_count_ll)
    public LinearLayout purCountLl;
    @BindView(R.id.join_count_tv)
    public SingleLineZoomTextView joinCountTv;
    @BindView(R.id.today_left_tv)
    public SingleLineZoomTextView todayLeftTv;
    /**
     * Holds getCountdown text; setBought colours it with color_main when the value is 3 or less.
     */
    @BindView(R.id.timer_tv)
    public SingleLineZoomTextView timerTv;
    @BindView(R.id.timer_unit_tv)
    public TextView timerUnitTv;
    /**
     * setCurrentRefresh makes it INVISIBLE, keeping its space, when the tab's importantPermanent
     * equals 1.
     */
    @BindView(R.id.renew_tv)
    public RTextView renewTv;

    @BindView(R.id.title_ll)
    public LinearLayout titleLl;
    @BindView(R.id.titleTb)
    public Toolbar titleTb;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.locate_rl)
    public RelativeLayout locateRl;
    /**
     * Gone for TYPE_ORDINARY categories and visible for every other type, set once per init.
     */
    @BindView(R.id.not_pur_rec_v)
    public View notPurRecV;
    @BindView(R.id.tabRecyclerView)
    public RecyclerView tabRecyclerView;
    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;

    /**
     * Bottom join bar: slid in by setNeedPay and setRepeater, hidden at once by setBought and
     * setImp.
     */
    @BindView(R.id.bottom_join_ct)
    public ConstraintLayout bottomJoinCt;
    @BindView(R.id.join_tv)
    public TextView joinTv;
    @BindView(R.id.current_price_tv)
    public SingleLineZoomTextView currentPriceTv;
    /**
     * init adds the strike-through paint flag, OR-ed onto the existing flags, so this shows the
     * crossed-out original price.
     */
    @BindView(R.id.pre_price_tv)
    public SingleLineZoomTextView prePriceTv;

    /*** 是否定位到当前班级 **/
    private boolean locationInit;
    /*** 默认进入当前班级 **/
    private String jumpGradeId = null;
    /*** 默认进入当前章节 **/
    private String jumpLessonId = "";
    /*** 课程分类type **/
    private int type;
    /*** 要不要默认跳转到用户当前所属班级(始终会进入课程目录列表的班级) **/
    private boolean needLocate = false;
    /*** 默认true 通过 newActivityInstance 创建时为false ***/
    private boolean isDefaultMode = true;

    /*** 请求所有课程班type **/
    private Integer requestType = 0;
    /*** title中的toolbar是否已经显示 **/
    private boolean hasShownToolbar = false;
    /*** ViewPager切换之前的position ***/
    private int prePosition;
    /**
     * Recreated on each init; smoothScrollToPosition on it centres the selected tab in the strip.
     */
    private CenterLayoutManager tabManager;
    private PurClassTabAdapter tabAdapter;
    /**
     * One LessonListFragment per grade, built in the same order as tabsList, so index i is tab i
     * and pager page i.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /*** tab 班型相关tab ***/
    private PurClassTabBean purClassTabCheckBean;
    /*** 要去哪个tab下去判断要不要显示重修提示 ***/
    private boolean showRepeater = true;

    /**
     * Each show method dismisses the held dialog before creating a new one, so one instance per
     * field is tracked; hintDialog is shared by showBindHint and showHint.
     */
    private PaymentDialog paymentDialog;
    private HintDialog hintDialog;
    private FirstOrdDialog firstOrdDialog;

    /**
     * Index of the neighbour tab whose lesson list still needs a refresh, or -1 for none. Example:
     * reloading position 2 of five grades sets it to 3; when page 3 is later selected,
     * onPageSelected refreshes that list and resets it to -1.
     */
    private int overRefresh = -1;

    private MsgEvent needPayEvent = new MsgEvent(MsgEvent.EVENT_MAIN_PUR_CLASS_LIST_STATE_NEED_PAY);

    private MsgEvent boughtEvent = new MsgEvent(MsgEvent.EVENT_MAIN_PUR_CLASS_LIST_STATE_BOUGHT);

    private MsgEvent repeaterEvent = new MsgEvent(MsgEvent.EVENT_MAIN_PUR_CLASS_LIST_STATE_REPEATER);

    /**
     * Passed to KeyWordsHelper.refreshOrdinaryLessonList for every lesson-list refresh; the same
     * instance is reused each time.
     */
    private MsgEvent listRefreshEvent = new MsgEvent(MsgEvent.EVENT_MAIN_PUR_LIST_REFRESH);

    /**
     * Sets isDefaultMode to false in the arguments, which onViewReady reads; that switches the
     * bar-colour events to their START_PUR variants, makes onBack finish the activity and lets
     * onEvent handle EVENT_JUMP_START_PUR_TARGET_FRAG.
     */
    public static PurchasedClassFragment newActivityInstance() {
        PurchasedClassFragment fragment = new PurchasedClassFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefaultMode", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Has no arguments, so isDefaultMode keeps its true default.
     */
    public static PurchasedClassFragment newInstance() {
        return new PurchasedClassFragment();
    }

    /**
     * Registered only after vGetClassGrade has refilled tabsList, and unregistered during each
     * full rebuild and in onDestroy, so positions it receives index the current tabsList.
     */
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Tells the lesson lists to reset their lists before this page's state is applied.
            RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_LESSONS_RESET_REC));
            Integer progressStatus = tabsList.get(position).getProgressStatus();
            if (progressStatus != null && type == TYPE_ORDINARY) {
                // showRepeater is set false the first time and never set back in this class, so
                // the repeat-class reminder appears at most once per fragment instance.
                if (progressStatus == KeyWordsHelper.ORD_GRADE_REPEATER && showRepeater) {
                    showRepeater = false;
                    // 重修提醒
                    showHint(mContext.getString(R.string.string_grade_repeater), Gravity.CENTER);
                }
            }

            // Selection and header are updated first, so any pending neighbour refresh below runs
            // against the newly selected tab.
            setCurrentRefresh(position);
            if (overRefresh == position) {
                // Uses purClassTabCheckBean's list, the latest server copy, rather than tabsList.
                KeyWordsHelper.refreshOrdinaryLessonList(overRefresh, purClassTabCheckBean.getGradeList().get(overRefresh), listRefreshEvent);
                overRefresh = -1;
            }
        }
    };

    private boolean tabState;
    private List<GradeListBean> tabsList = new ArrayList<>();

    /**
     * Id of the grade at prePosition; recomputed in vGetClassGrade and autoSelectToCurrentGrade,
     * with the first grade as fallback.
     */
    private String gradeTypeId = "";

    /**
     * Kept so init can remove the previous listener before adding a new one; without that, each
     * init would stack another listener that also posts bar-colour events.
     */
    private AppBarStateChangeListener offsetListener;

    /**
     * Does nothing unless the event carries initEvent true. Missing jump ids are reset to null or
     * "" so values from an earlier event do not carry over. When initEvent is true,
     * CLASS_TYPE_NAME has to be present, because unboxing a missing value throws
     * NullPointerException.
     */
    private void continueInit(MsgEvent messageEvent) {
        boolean result = false;
        if (messageEvent.get("initEvent") != null) {
            result = (boolean) messageEvent.get("initEvent");
        }
        if (result) {
            type = (int) messageEvent.get(CLASS_TYPE_NAME);
            if (messageEvent.get(JUMP_TO_GRADE_ID) != null) {
                jumpGradeId = (String) messageEvent.get(JUMP_TO_GRADE_ID);
            } else {
                jumpGradeId = null;
            }
            if (messageEvent.get(JUMP_TO_LESSON_ID) != null) {
                jumpLessonId = (String) messageEvent.get(JUMP_TO_LESSON_ID);
            } else {
                jumpLessonId = "";
            }
            init();
        }
    }

    /**
     * Returns the screen to an empty state and requests the tab data; real content arrives later
     * in vGetClassGrade.
     */
    private void init() {
        L.e("init", ">>> PurchasedClassFragment");
        // Copies needLocate so the next full load in vGetClassGrade auto-selects the user's class
        // once, then clears the flag.
        locationInit = needLocate;
        StatusBarUtil.setHeight(mContext, statusBarV);
        notPurRecV.setVisibility(type == TYPE_ORDINARY ? View.GONE : View.VISIBLE);
        titleTb.setNavigationIcon(R.mipmap.ic_return);
        titleTb.setNavigationOnClickListener(v -> onBack());
        tvTitle.setText("");
        hasShownToolbar = false;
        titleLl.setVisibility(View.GONE);
        //滚动到顶部
        scrollToTop();
        //添加监听事件
        if (offsetListener != null) {
            // Removes the listener from the previous init so only one instance reacts to offset
            // changes.
            appBar.removeOnOffsetChangedListener(offsetListener);
        }
        // onChanging gets the header offset, which goes negative as the header collapses. With
        // -450 as the threshold and hasShownToolbar as a latch, events fire only on transitions.
        // Example: -500 while hidden shows the title bar and posts DARK; moving back to -300 hides
        // it and posts WHITE; exactly -450 changes nothing.
        offsetListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onChanging(AppBarLayout appBarLayout, State state, int i) {
                if (i > -450 && hasShownToolbar) {
                    hasShownToolbar = false;
                    AnimationUtils.showAndHiddenAnimation(titleLl, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
                    RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE : MsgEvent.EVENT_START_PUR_BAR_TEXT_WHITE));
                } else if (i < -450 && !hasShownToolbar) {
                    hasShownToolbar = true;
                    AnimationUtils.showAndHiddenAnimation(titleLl, AnimationUtils.AnimationState.STATE_SHOW, 300);
                    RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_DARK : MsgEvent.EVENT_START_PUR_BAR_TEXT_DARK));
                }
            }
        };
        appBar.addOnOffsetChangedListener(offsetListener);
        // refreshLayout is inherited; pull-to-refresh and load-more are both off for this screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //去掉viewPager2的水波纹
        View child = mViewPager.getChildAt(0);
        // ViewPager2's first child is its internal RecyclerView; turning off its over-scroll
        // removes the edge glow.
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }

        prePosition = 0;
        // Old pages are dropped by giving the pager a new adapter and emptying both lists;
        // vGetClassGrade sets another adapter once the lists are refilled.
        mViewPager.setAdapter(new Pager2AdapterHome(getActivity(), fragmentList));
        tabsList.clear();
        fragmentList.clear();

        mImageView.setImageResource(R.mipmap.ic_pur_class_bg);
        classTv.setText("");

        hintTv.setText("");
        hintTv.setVisibility(type == TYPE_ORDINARY ? View.VISIBLE : View.GONE);

        hintContentTv.setText("");
        hintTimeTv.setText("");
        hintLayout.setVisibility(type == TYPE_IMP ? View.VISIBLE : View.GONE);
        subTitleTv.setText("");
        prePriceTv.setPaintFlags(prePriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //班型选择
        tabManager = new CenterLayoutManager(mContext);
        // Horizontal class-type strip; tabAdapter receives tabsList and type, and clicks come back
        // through onTabClicked.
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        tabRecyclerView.setLayoutManager(tabManager);
        tabAdapter = new PurClassTabAdapter(mContext, tabsList, type);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this);

        notPurCountLl.setVisibility(View.GONE);
        purCountLl.setVisibility(View.GONE);
        // Both count panels stay hidden until setCurrentRefresh chooses one. The grade request
        // that follows uses position -1, which makes vGetClassGrade do a full rebuild.
        tabState = false;
        //根据 requestType 请求课程分类班型相关tab
        presenter.pGetClassGrade(requestType, -1);
    }

    /**
     * 获取滚动到最顶部
     */
    private void scrollToTop() {
        // 获取 AppBarLayout 的 LayoutParams 对象
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        //获得 Behavior 对象
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // 设置是否可以拖动，传入 false 禁止拖动，传入 true 允许拖动，通过 setDragCallback 来设置。
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        // Allows dragging the header, forces its offset back to 0 (fully expanded), hides the
        // title bar and posts the WHITE bar event both before and after the reset.
        RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE : MsgEvent.EVENT_START_PUR_BAR_TEXT_WHITE));
        // 获取 AppBarLayout 的 LayoutParams 对象
        CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        //获得 Behavior 对象
        CoordinatorLayout.Behavior behavior1 = layoutParams1.getBehavior();
        // 如果 Behavior 为 AppBarLayout.Behavior 对象的时候，我们可以通过 setTopAndBottomOffset 来设置偏移量
        if (behavior1 instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior1).setTopAndBottomOffset(0);
        }
        // Clearing the latch keeps offsetListener in step with the hidden title bar, so the next
        // collapse past -450 shows the bar again.
        hasShownToolbar = false;
        titleLl.setVisibility(View.GONE);
        RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE : MsgEvent.EVENT_START_PUR_BAR_TEXT_WHITE));
    }

    /**
     * In default mode the fragment is embedded in the main home screen, so it jumps there through
     * KeyWordsHelper; otherwise it finishes its host activity.
     */
    private void onBack() {
        if (isDefaultMode) {
            KeyWordsHelper.jumpFatherMainHome();
            return;
        }
        getActivity().finish();
    }

    /**
     * Needs purClassTabCheckBean set by an earlier vGetClassGrade. A non-empty
     * getCurrentStudyGrade from the server overrides jumpGradeId; if no grade id matches,
     * prePosition keeps its value. Example: ids [a, b, c] with current study grade "c" give
     * prePosition 2, select only that tab, jump the pager to page 2 without animation and set
     * gradeTypeId to "c".
     */
    private void autoSelectToCurrentGrade() {
        // 已购班级 判断页面是否进入之前已经定位到哪个班级了
        if (!purClassTabCheckBean.getCurrentStudyGrade().isEmpty()) {
            jumpGradeId = purClassTabCheckBean.getCurrentStudyGrade();
        }

        if (jumpGradeId != null) {
            for (int i = 0; i < purClassTabCheckBean.getGradeList().size(); i++) {
                String id = purClassTabCheckBean.getGradeList().get(i).getId();
                if (id.equals(jumpGradeId)) {
                    prePosition = i;
                    break;
                }
            }
        }
        // Marks exactly one grade selected, the one at prePosition, before the adapter redraws.
        for (int i = 0; i < purClassTabCheckBean.getGradeList().size(); i++) {
            if (i == prePosition) {
                GradeListBean baseSelectBean = purClassTabCheckBean.getGradeList().get(i);
                baseSelectBean.setSelect(true);
                purClassTabCheckBean.getGradeList().set(i, baseSelectBean);
            } else {
                GradeListBean baseSelectBean = purClassTabCheckBean.getGradeList().get(i);
                baseSelectBean.setSelect(false);
                purClassTabCheckBean.getGradeList().set(i, baseSelectBean);
            }
        }
        tabManager.smoothScrollToPosition(tabRecyclerView, new RecyclerView.State(), prePosition);
        tabAdapter.notifyDataSetChanged();

        mViewPager.setCurrentItem(prePosition, false);
        // Falls back to the first grade when prePosition is past the end; an empty grade list
        // still throws at get(0).
        gradeTypeId = purClassTabCheckBean.getGradeList().size() > prePosition ? purClassTabCheckBean.getGradeList().get(prePosition).getId() : purClassTabCheckBean.getGradeList().get(0).getId();

        // Location request is posted 100 ms later on a Handler, after the page switch above has
        // been requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_PUR_START_LOCATION_TO));
            }
        }, 100);
    }

    /**
     * Sets prePosition, moves the single selection flag to pos, redraws and centres the tab, then
     * fills the header for that grade. If pos is outside tabsList no flag changes, and the header
     * reads below throw.
     */
    private void setCurrentRefresh(int pos) {
        prePosition = pos;
        for (int i = 0; i < tabsList.size(); i++) {
            if (i == prePosition) {
                GradeListBean baseSelectBean = tabsList.get(i);
                // All flags are cleared inside the loop before pos is set, so only one tab stays
                // selected.
                SelectHelper.selectAllSelectBeans(tabsList, false);
                baseSelectBean.setSelect(true);
                tabsList.set(prePosition, baseSelectBean);
                break;
            }
        }
        tabAdapter.notifyDataSetChanged();
        tabManager.smoothScrollToPosition(tabRecyclerView, new RecyclerView.State(), prePosition);
        // Important-type classes get no purchase panels; ordinary ones show repeat, unpaid or
        // bought state in that priority.
        if (type == TYPE_IMP) {
            setImp();
        } else {
            // Both callers arrive here only when the pager's current item equals pos, so this
            // reads the same tab. The Integer status is unboxed, so a null status throws here,
            // unlike the null-checked read in onPageSelected.
            if (tabsList.get(mViewPager.getCurrentItem()).getProgressStatus() == KeyWordsHelper.ORD_GRADE_REPEATER) {
                // 重修
                setRepeater();
            } else {
                if (!tabsList.get(pos).isBought()) {
                    setNeedPay();
                } else if (tabsList.get(pos).isBought()) {
                    setBought();
                }
            }
        }
        // The fields below are filled for every type, including important-type classes whose
        // panels are hidden.
        hintTv.setText(tabsList.get(pos).getCopyTheContent());
        currentPriceTv.setText(tabsList.get(pos).getPrice());
        prePriceTv.setText(tabsList.get(pos).getCost());
        renewTv.setVisibility(tabsList.get(pos).getImportantPermanent().equals(1) ? View.INVISIBLE : View.VISIBLE);
        // The copy text goes to StrUtil.setNumberTextColor with color_main for the hint content
        // view.
        StrUtil.setNumberTextColor(tabsList.get(pos).getCopyTheContent(), hintContentTv, mContext, R.color.color_main);
        hintTimeTv.setText(tabsList.get(pos).getDateExpire());
    }

    /**
     * Fills the unpaid panel from the pager's current tab and does nothing when tabsList is empty.
     */
    private void setNeedPay() {
        if (tabsList.isEmpty()) {
            return;
        }
        GradeListBean purClassBeanTab = tabsList.get(mViewPager.getCurrentItem());
        defaultJoinCountTv.setText(purClassBeanTab.getSales());
        joinTuitionTv.setText(purClassBeanTab.getPrice());
        // The label is chosen from the parsed price: "0.00" gives the free-enrol text and "99"
        // gives the join text; non-numeric price text makes parseDouble throw.
        joinTv.setText(getString(Double.parseDouble(purClassBeanTab.getPrice()) == 0 ? R.string.string_get_free : R.string.string_join));
        notPurCountLl.setVisibility(View.VISIBLE);
        purCountLl.setVisibility(View.GONE);
        // Animates the bar in only when it is not already visible, so repeat calls do not replay
        // the animation.
        if (bottomJoinCt.getVisibility() != View.VISIBLE) {
            AnimationUtils.showAndHiddenAnimation(bottomJoinCt, AnimationUtils.AnimationState.STATE_SHOW, 150);
        }
        //判断班级是否开课
        if (!tabsList.get(mViewPager.getCurrentItem()).isGradePass() && type == TYPE_ORDINARY) {
            // An ordinary class that has not opened yet (isGradePass false) gets a disabled join
            // button; onClick checks the same flag and shows the not-started dialog.
            joinTv.setEnabled(false);
        } else {
            joinTv.setEnabled(true);
        }
    }

    /**
     * Important-type classes show neither count panel nor the bottom bar, and joining is disabled.
     */
    private void setImp() {
        notPurCountLl.setVisibility(View.GONE);
        purCountLl.setVisibility(View.GONE);
        bottomJoinCt.setVisibility(View.GONE);
        joinTv.setEnabled(false);
    }

    /**
     * Reuses the bought panel with the countdown in color_main and the repay label, and enables
     * joining so the class can be bought again.
     */
    private void setRepeater() {
        if (tabsList.isEmpty()) {
            return;
        }
        GradeListBean purClassBeanTab = tabsList.get(mViewPager.getCurrentItem());
        joinCountTv.setText(purClassBeanTab.getAvgGraduationNum());
        todayLeftTv.setText(purClassBeanTab.getTodaySubNum());
        timerTv.setTextColor(getResources().getColor(R.color.color_main));
        timerTv.setText(purClassBeanTab.getCountdown());
        joinTv.setText(R.string.string_repeater_pay);
        notPurCountLl.setVisibility(View.GONE);
        purCountLl.setVisibility(View.VISIBLE);
        if (bottomJoinCt.getVisibility() != View.VISIBLE) {
            AnimationUtils.showAndHiddenAnimation(bottomJoinCt, AnimationUtils.AnimationState.STATE_SHOW, 150);
        }
        joinTv.setEnabled(true);
    }

    /**
     * Shows the bought panel and hides the join bar without animation. A countdown containing "-"
     * is treated as 0 and its unit is hidden. Example: "2" and "-1" are coloured color_main, "10"
     * uses the dark colours. Integer.parseInt throws on any other non-integer text.
     */
    private void setBought() {
        if (tabsList.isEmpty()) {
            return;
        }
        GradeListBean purClassBeanTab = tabsList.get(mViewPager.getCurrentItem());
        joinCountTv.setText(purClassBeanTab.getAvgGraduationNum());
        todayLeftTv.setText(purClassBeanTab.getTodaySubNum());
        timerTv.setText(purClassBeanTab.getCountdown());
        String remainingTime = purClassBeanTab.getCountdown();
        if (remainingTime.contains("-")) {
            remainingTime = "0";
        }
        timerTv.setTextColor(Integer.parseInt(remainingTime) <= 3 ? getResources().getColor(R.color.color_main) : getResources().getColor(R.color.color_FF222030));
        timerUnitTv.setVisibility(purClassBeanTab.getCountdown().contains("-") ? View.GONE : View.VISIBLE);
        timerUnitTv.setTextColor(Integer.parseInt(remainingTime) <= 3 ? getResources().getColor(R.color.color_main) : getResources().getColor(R.color.color_73222030));
        notPurCountLl.setVisibility(View.GONE);
        purCountLl.setVisibility(View.VISIBLE);
        if (bottomJoinCt.getVisibility() == View.VISIBLE) {
            bottomJoinCt.setVisibility(View.GONE);
        }
        joinTv.setEnabled(false);
    }

    /**
     * Prompt shown when the user has no username; confirming opens PhoneVerifyBindActivity with
     * TYPE_VERIFY_BIND_2 and cancelling only closes the dialog.
     */
    private void showBindHint() {
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                hintDialog.dismiss();
                PhoneVerifyBindActivity.startThis(mContext, VerificationCodeActivity.TYPE_VERIFY_BIND_2);
            }

            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }
        });
        hintDialog.showThis(getChildFragmentManager(),
                HintDialog.class.getSimpleName(),
                getString(R.string.string_cell_bind_hint),
                getString(R.string.string_cancel),
                getString(R.string.string_go_bind),
                true,
                true);
    }

    /**
     * Single-button information dialog with the given text alignment; the cancel callback does
     * nothing because no cancel text is passed.
     */
    private void showHint(String content, int align) {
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
        hintDialog.showThis(getChildFragmentManager(),
                HintDialog.class.getSimpleName(),
                align,
                content,
                null,
                mContext.getString(R.string.string_known),
                false,
                false);
    }

    /**
     * Replaces any first-order dialog already shown with a new one.
     */
    private void showFirstDialog() {
        if (firstOrdDialog != null) {
            firstOrdDialog.dismiss();
        }
        firstOrdDialog = new FirstOrdDialog();
        firstOrdDialog.showThis(getChildFragmentManager(), FirstOrdDialog.class.getSimpleName());
    }

    /**
     * A price that parses to 0 enrols for free through pFreeLearning, with the id parsed as a
     * long, and the result arrives in vFreeLearning. Otherwise the chain is pMemberUserInfo,
     * vMemberUserInfo, pGetCoursePrice, vGetCoursePrice and then the order screen.
     */
    private void onJoinClick() {
        if (Double.parseDouble(purClassTabCheckBean.getGradeList().get(mViewPager.getCurrentItem()).getPrice()) == 0.00) {
            presenter.pFreeLearning(Long.parseLong(purClassTabCheckBean.getGradeList().get(mViewPager.getCurrentItem()).getId()));
            return;
        }
        // 会员信息
        presenter.pMemberUserInfo(mContext);
    }

    @Override
    public void onEvent(MsgEvent messageEvent) {
        super.onEvent(messageEvent);
        switch (messageEvent.getEvent()) {
            case MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG:
                // needLocate is updated for every jump event, even one aimed at another fragment,
                // before the name is checked.
                if (messageEvent.get("need_locate") != null) {
                    needLocate = (boolean) messageEvent.get("need_locate");
                } else {
                    needLocate = false;
                }
                String name = (String) messageEvent.get("fragment");
                if (name.equals("PurchasedClassFragment")) {
                    // With an explicit request type, initialisation goes straight to continueInit;
                    // without one, pClassAllType loads the categories first and vClassAllType
                    // resumes with the same event.
                    if (messageEvent.get(REQUEST_TYPE) != null) {
                        requestType = (Integer) messageEvent.get(REQUEST_TYPE);
                        if (requestType == null) {
                            presenter.pClassAllType(messageEvent);
                            return;
                        }

                        continueInit(messageEvent);
                    } else {
                        presenter.pClassAllType(messageEvent);
                    }
                }
                break;
            // For ordinary classes that carry REQUEST_POS, the tab is reloaded from the server;
            // the panel switches at once either way, using the tab data already held.
            case MsgEvent.EVENT_MAIN_PUR_CLASS_STATE_BOUGHT:
                if (messageEvent.get(REQUEST_POS) != null && type == TYPE_ORDINARY) {
                    int pos = (int) messageEvent.get(REQUEST_POS);
                    presenter.pGetClassGrade(requestType, pos);
                }
                setBought();
                break;
            case MsgEvent.EVENT_MAIN_PUR_CLASS_STATE_NEED_PAY:
                if (messageEvent.get(REQUEST_POS) != null && type == TYPE_ORDINARY) {
                    int pos = (int) messageEvent.get(REQUEST_POS);
                    presenter.pGetClassGrade(requestType, pos);
                }
                setNeedPay();
                break;
            case MsgEvent.EVENT_MAIN_PUR_CLASS_STATE_REPEATER:
                if (messageEvent.get(REQUEST_POS) != null && type == TYPE_ORDINARY) {
                    int pos = (int) messageEvent.get(REQUEST_POS);
                    presenter.pGetClassGrade(requestType, pos);
                }
                setRepeater();
                break;
            // Collapses the header with animation.
            case MsgEvent.EVENT_PUR_EXPANDED_FALSE:
                appBar.setExpanded(false, true);
                break;
            case MsgEvent.EVENT_REFRESH_ORDER_LISTS:
                // Reloads only the current tab, through the partial path of vGetClassGrade.
                presenter.pGetClassGrade(requestType, mViewPager.getCurrentItem());
                break;
            case MsgEvent.EVENT_PUR_LOCATION_TO:
                // Acts only when the event's gradeId matches the tab now shown. Items above 4
                // collapse the header fully; smaller ones go through jumpTo.
                int item = (int) messageEvent.get("item");
                if (((String) messageEvent.get("gradeId")).equals(purClassTabCheckBean.getGradeList().get(mViewPager.getCurrentItem()).getId())) {
                    if (item > 4) {
                        appBar.setExpanded(false);
                    } else {
                        jumpTo(item);
                    }
                }
                break;
            case MsgEvent.EVENT_JUMP_START_PUR_TARGET_FRAG:
                // Default-mode instances return here, so only activity-hosted instances
                // re-initialise on this event.
                if (isDefaultMode) {
                    return;
                }
                String fragmentName = (String) messageEvent.get("fragment");
                if (fragmentName.equals("PurchasedClassFragment")) {
                    // REQUEST_TYPE is unboxed to int here, so the event has to carry it; init runs
                    // only when initEvent is true.
                    requestType = (int) messageEvent.get(REQUEST_TYPE);
                    boolean initEvent = messageEvent.get("initEvent") != null && (boolean) messageEvent.get("initEvent");
                    if (initEvent) {
                        type = (int) messageEvent.get(CLASS_TYPE_NAME);
                        init();
                    }
                }
                break;
            case MsgEvent.EVENT_MESSAGE_COME:
                String messageType = ((String) messageEvent.get("messageType"));
                if (messageType == null) return;
                // Only message type "2" triggers a reload of the current tab.
                if (messageType.equals("2")) {
                    presenter.pGetClassGrade(requestType, mViewPager.getCurrentItem());
                }
                break;
        }
    }

    /**
     * Puts the header at select * -200 pixels after expanding it. A select at or past the last
     * grade index is lowered by one. Example with five grades: 4 becomes 3, giving -600. With
     * three grades, 2 becomes 1, which returns right after scrollToTop. A select of 0 keeps offset
     * 0.
     */
    private void jumpTo(int select) {
        if (select >= purClassTabCheckBean.getGradeList().size() - 1 && select > 0) {
            select--;
        }
        int offset = select * -200;
        //滚动到顶部
        scrollToTop();
        // Index 1 stays fully expanded, the state scrollToTop has just set.
        if (select == 1) {
            return;
        }
        // 获取 AppBarLayout 的 LayoutParams 对象
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        //获得 Behavior 对象
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // 如果 Behavior 为 AppBarLayout.Behavior 对象的时候，我们可以通过 setTopAndBottomOffset 来设置偏移量
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(offset);
            // Focus is requested on the header, the coordinator and the tab strip after the offset
            // is applied directly.
            appBar.requestFocus();
            mCoordinatorLayout.requestFocus();
            tabRecyclerView.requestFocus();
            // The same -450 threshold as offsetListener, applied to the offset just set. Example:
            // -600 shows the title bar and posts DARK; -400 posts WHITE.
            if (offset > -450 && hasShownToolbar) {
                hasShownToolbar = false;
                AnimationUtils.showAndHiddenAnimation(titleLl, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
                RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE : MsgEvent.EVENT_START_PUR_BAR_TEXT_WHITE));
            } else if (offset < -450 && !hasShownToolbar) {
                hasShownToolbar = true;
                AnimationUtils.showAndHiddenAnimation(titleLl, AnimationUtils.AnimationState.STATE_SHOW, 300);
                RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_DARK : MsgEvent.EVENT_START_PUR_BAR_TEXT_DARK));
            } else if (offset < -450) {
                RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_DARK : MsgEvent.EVENT_START_PUR_BAR_TEXT_DARK));
            } else {
                RxBus.getInstance().post(new MsgEvent(isDefaultMode ? MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE : MsgEvent.EVENT_START_PUR_BAR_TEXT_WHITE));
            }
        }
    }

    @Override
    public PurchasedClassPresenterImpl createPresenter() {
        // Binds the presenter to this fragment as its view, so presenter results come back through
        // the v-methods below.
        return new PurchasedClassPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchased_class;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewReady(View view, @Nullable Bundle savedInstanceState) {
        // Arguments are read here; a fragment without arguments keeps isDefaultMode true.
        super.onViewReady(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            isDefaultMode = bundle.getBoolean("isDefaultMode", true);
        }
        // Load-more is turned off again by init, together with refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.change_tv,R.id.join_tv, R.id.renew_tv, R.id.timer_q_iv, R.id.today_left_q_iv, R.id.join_rl, R.id.locate_rl})
    public void onClick(View view) {
        // A click is dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.change_tv:
                onBack();
                break;
            case R.id.renew_tv:
                // 续费 申请列表
                presenter.pGetApplyList();
                break;
            // 计时器提示
            case R.id.timer_q_iv:
                // Help texts for the timer and today-left icons use start alignment, while status
                // hints elsewhere are centred.
                showHint(getString(R.string.string_timer_hint), Gravity.START);
                break;
            // 今日剩余提示
            case R.id.today_left_q_iv:
                showHint(getString(R.string.string_today_left_hint), Gravity.START);
                break;
            case R.id.join_rl:
            case R.id.join_tv:
                // Join clicks check in order: a bound phone (non-empty username), an opened class
                // for ordinary types, then the enabled state of the join button.
                if (AppHelper.getUser().getUsername().isEmpty()) {
                    // 绑定手机号
                    showBindHint();
                    return;
                }
                int currentItem = mViewPager.getCurrentItem();
                //普通班判断是否开课
                if (type == TYPE_ORDINARY) {
                    // Uses tabsList at the pager's current item, the same tab the header shows.
                    if (!tabsList.get(currentItem).isGradePass()) {
                        //班级未开课
                        onShowGradeNoPassDialog();
                        return;
                    }
                }
                if (joinTv.isEnabled()) {
                    onJoinClick();
                }
                break;
            case R.id.locate_rl:
                // Reuses the automatic location path, so it needs tab data to be loaded first.
                autoSelectToCurrentGrade();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Subscribes to the bus in onCreate, before the view is bound, then announces this
        // fragment with EVENT_SPECIAL_FRAGMENT_RXBUS.
        super.onCreate(savedInstanceState);
        registerRxBus();
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_SPECIAL_FRAGMENT_RXBUS));
    }

    @Override
    public void onDestroy() {
        // Removes the page callback and posts MAIN_BAR_TEXT_DARK in both modes before the base
        // teardown.
        mViewPager.unregisterOnPageChangeCallback(changeCallback);
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_DARK));
        super.onDestroy();
    }

    /**
     * 恢复时根据标题栏是否显示发送对应事件
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only default-mode instances post here, and the null check covers views that are not
        // bound yet; the colour follows the title bar's visibility.
        if (titleLl != null && isDefaultMode) {
            if (titleLl.getVisibility() == View.VISIBLE) {
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_DARK));
            } else {
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_MAIN_BAR_TEXT_WHITE));
            }
        }
    }

    @Override
    public void vGetClassGrade(PurClassTabBean data, int pos) {
        // A partial reload (pos other than -1) replaces the tab at pos and its neighbour and
        // refreshes that lesson list; pos -1 rebuilds all tabs and pages. Any exception restarts
        // the app from the splash screen if the tab views were never set up; otherwise it is
        // dropped.
        try {
            // The first ordinary-class load with the first-order flag at 0 calls putIsFirstOrd.
            if (type == TYPE_ORDINARY && AppHelper.getIsFirstOrd() == 0) {
                AppHelper.putIsFirstOrd();
            }
            // purClassTabCheckBean is replaced before the range check, so even a skipped partial
            // update changes what later reads of the grade list see.
            purClassTabCheckBean = data;
            if (pos != -1) {
                //平滑刷新当前课程列表Fragment
                tabState = true;
                // A pos beyond the current tabs returns without touching the tabs or pages.
                if (tabsList.size() - 1 < pos) return;
                tabsList.set(pos, data.getGradeList().get(pos));
                //同时刷新下一个tab
                if (pos + 1 < data.getGradeList().size()) {
                    overRefresh = pos + 1;
                    tabsList.set(pos + 1, data.getGradeList().get(overRefresh));
                }

                if (mViewPager.getCurrentItem() != pos) {
                    mViewPager.setCurrentItem(pos, true);
                } else {
                    setCurrentRefresh(pos);
                }
                KeyWordsHelper.refreshOrdinaryLessonList(pos, data.getGradeList().get(pos), listRefreshEvent);
            } else {
                //移除储存的tab
                tabState = true;
                // The page callback is unregistered while the lists and adapter are replaced, and
                // registered again before the new adapter is set.
                tabsList.clear();
                gradeTypeId = "";
                fragmentList.clear();
                classTv.setText(data.getName());
                tvTitle.setText(data.getName());
                subTitleTv.setText(data.getTitle());
                mViewPager.unregisterOnPageChangeCallback(changeCallback);
                // Keeps one page on each side of the current one alive.
                mViewPager.setOffscreenPageLimit(1);
                tabsList.addAll(data.getGradeList());
                tabAdapter.notifyDataSetChanged();
                mViewPager.registerOnPageChangeCallback(changeCallback);

                for (int i = 0; i < tabsList.size(); i++) {
                    //会按照接口的班级顺序存储
                    jumpLessonId = tabsList.get(i).getNotSubCourseDetailId();
                    fragmentList.add(LessonListFragment.newInstance(i, type, tabsList.get(i), jumpLessonId, isDefaultMode));
                }
                mViewPager.setAdapter(new Pager2AdapterHome(getActivity(), fragmentList));
                mViewPager.setCurrentItem(0, false);

                // Falls back to the first grade when prePosition is out of range; an empty grade
                // list throws and ends in the catch below.
                gradeTypeId = data.getGradeList().size() > prePosition ? data.getGradeList().get(prePosition).getId() : data.getGradeList().get(0).getId();

                if (locationInit) {
                    // 定位到用户当前的班级
                    this.autoSelectToCurrentGrade();
                    locationInit = false;
                }
            }
        } catch (Exception e) {
            // Missing tab objects mean init never ran, so the activity stack is cleared and the
            // splash screen is started.
            if (tabAdapter == null || tabRecyclerView == null || tabManager == null || tabsList == null) {
                CacheActivity.finishActivity();
                SplashActivity.startThis(mContext);
            }
        }
    }

    @Override
    public void vClassAllType(List<CourseHomeBean> data, MsgEvent msgEvent) {
        // type comes from AppHelper.getPurchased. The category index is 0 for TYPE_IMP, 1 for
        // TYPE_ORDINARY and 0 otherwise. Example: 1002 takes data.get(1).getType(), so an ordinary
        // user needs at least two categories in data.
        int purchased = AppHelper.getPurchased();
        type = purchased;
        requestType = data.get(purchased == TYPE_IMP ? 0 : purchased == TYPE_ORDINARY ? 1 : 0).getType();

        continueInit(msgEvent);
    }

    @Override
    public void onTabClicked(GradeListBean data, int pos) {
        prePosition = pos;
        tabManager.smoothScrollToPosition(tabRecyclerView, new RecyclerView.State(), prePosition);
        mViewPager.setCurrentItem(prePosition, false);
    }

    @Override
    public void fGetClassGrade() {
        KeyWordsHelper.jumpFatherMainHome();
    }

    @Override
    public void vGetCoursePrice(NotPurBean data) {
        if (AppHelper.getUser().getUsername().isEmpty()) {
            // 绑定手机号
            showBindHint();
            return;
        }
        OrderConfirmBean orderConfirmActivityBean = new OrderConfirmBean(
                data.getName(),
                data.getCover(),
                data.getExpireStr(),
                data.getTeacherName(),
                StrUtil.doubleToString(data.getPrice()),
                StrUtil.doubleToString(data.getPrice()),
                data.getId(),
                data.getClassesTypeId(),
                null,
                null
        );
        if (type == TYPE_IMP) {
            OrderConfirmActivity.startThis(mContext, orderConfirmActivityBean);
        } else {
            OrderConfirmActivity.startThis(mContext, orderConfirmActivityBean, mViewPager.getCurrentItem());
        }
    }

    @Override
    public void vGetApplyList(List<PaymentListBean> data) {
        // An empty list shows nothing. Otherwise the first option is pre-selected; choosing one
        // builds the order from the category-level purClassTabCheckBean with that option's price
        // and apply-mode id.
        if (StrUtil.isEmpty(data)) {
            return;
        }
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        paymentDialog = new PaymentDialog();
        paymentDialog.setOnItemClickedListener(new PaymentDialog.OnItemClickedListener() {
            @Override
            public void onEnter(PaymentListBean paymentListBean) {
                OrderConfirmBean orderConfirmActivityBean = new OrderConfirmBean(
                        purClassTabCheckBean.getName(),
                        purClassTabCheckBean.getCover(),
                        purClassTabCheckBean.getDateExpire(),
                        purClassTabCheckBean.getTeacherName(),
                        paymentListBean.getPrice(),
                        paymentListBean.getPrice(),
                        purClassTabCheckBean.getId(),
                        purClassTabCheckBean.getClassesTypeId(),
                        null,
                        paymentListBean.getImportantApplyModeId()
                );
                OrderConfirmActivity.startThis(mContext, orderConfirmActivityBean);
                paymentDialog.dismiss();
            }
        });
        PaymentListBean firstBean = data.get(0);
        firstBean.setSelect(true);
        data.set(0, firstBean);
        paymentDialog.showThis(getChildFragmentManager(), PaymentDialog.class.getSimpleName(), data, true);
    }

    @Override
    public void vFreeLearning(String data) {
        // After free enrolment the current tab is reloaded, so its state and panel update from the
        // server.
        showCenterToast(getString(R.string.string_get_free_success));
        presenter.pGetClassGrade(requestType, mViewPager.getCurrentItem());
    }

    @Override
    public void onShowGradeNoPassDialog() {
        // Centred hint used when a class has not opened yet.
        showHint(mContext.getString(R.string.string_wait_learn_hint), Gravity.CENTER);
    }

    @Override
    public void vMemberUserInfo(UserBean user) {
        // Parses the current tab's id as a long and its type as an int for the price request;
        // non-numeric text throws.
        GradeListBean purClassBeanTab = tabsList.get(mViewPager.getCurrentItem());
        presenter.pGetCoursePrice(Long.parseLong(purClassBeanTab.getId()), Integer.parseInt(purClassBeanTab.getType()));
    }
}
