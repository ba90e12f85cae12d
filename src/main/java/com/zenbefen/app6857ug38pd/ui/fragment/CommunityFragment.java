/*
 * Runs the community tab: a collapsing header with a banner carousel and a horizontal strip of
 * guitar scores sits above a two-page pager of feed lists, with recommended at position 0 and
 * newest at position 1. A refresh sets four loading flags, asks both child lists to reload, and
 * has the presenter fetch the header data and the user info. The presenter's success and failure
 * callbacks and a list-complete bus event each clear their own flags. The refresh control and the
 * loading view are released only once all four flags are clear. The app bar listener swaps two
 * copies of the tab bar and avatar as the header collapses or expands, and bus events reload
 * avatars, start a refresh or flip a score's favourite state.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.CommunityBannerAdapter;
import com.zenbefen.app6857ug38pd.adapter.CommunityChordsAdapter;
import com.zenbefen.app6857ug38pd.adapter.PagerAdapterHome;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.CommunityBannerBean;
import com.zenbefen.app6857ug38pd.entity.CommunityChordsBean;
import com.zenbefen.app6857ug38pd.entity.CommunityTopBean;
import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CommunityPresenterImpl;
import com.zenbefen.app.ui.activity.AddDynamicActivity;
import com.zenbefen.app.ui.activity.CommunityHomePageActivity;
import com.zenbefen.app.ui.activity.CommunitySearchActivity;
import com.zenbefen.app.ui.activity.GuitarChordsActivity;
import com.zenbefen.app.ui.activity.IntegralProductActivity;
import com.zenbefen.app.ui.activity.MusicListActivity;
import com.zenbefen.app.ui.activity.PhoneVerifyBindActivity;
import com.zenbefen.app.ui.activity.VerificationCodeActivity;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.AppBarStateChangeListener;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.StrUtil;
import com.elnoto.lib_commom.widget.UnScrollViewPager;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for banner taps, score taps and pager page
 * changes, so the callbacks below arrive from those sources rather than from direct calls.
 */
public class CommunityFragment extends BaseMVPFragment<CommunityPresenterImpl> implements CommunityContract.View, BannerViewPager.OnPageClickListener, CommunityChordsAdapter.OnChordsClickListener, ViewPager.OnPageChangeListener {

    public static final String TAG = "CommunityFragment";

    @BindView(R.id.appbar)
    public AppBarLayout appBar;  // 整体
    @BindView(R.id.mBannerViewPager)
    public BannerViewPager<CommunityBannerBean> mBannerViewPager;
    @BindView(R.id.mIndicatorView)
    public DrawableIndicator mIndicatorView;   // 轮播指示器
    @BindView(R.id.mSpectrumRecyclerView)
    public RecyclerView mSpectrumRecyclerView; // 吉他谱推荐
    @BindView(R.id.status_bar_v)
    public View statusBarV;

    @BindView(R.id.tab_hide_layout)
    public LinearLayout tabHideLayout; // 推荐/最新导航栏（隐藏）
    @BindView(R.id.head_hide_iv)
    public ShapedImageView headHideIv; // 头像（隐藏）
    @BindView(R.id.search_hide_edt)
    public REditText searchHideEdt;    // 搜索框（隐藏）

    @BindView(R.id.tab_keep_layout)
    public ConstraintLayout tabKeepLayout;   // 保留部分
    @BindView(R.id.tab_keep_title_layout)
    public LinearLayout tabKeepTitleLayout;    // 推荐/最新导航栏（保留）
    @BindView(R.id.head_keep_iv)
    public ShapedImageView headKeepIv; // 头像（保留）

    /**
     * These four are not bound by annotation; initTabClickListener reads them from children 0 and
     * 1 of the two tab layouts, so each layout must keep recommended first and newest second.
     */
    private TextView tabHideRecommendTv;    // 推荐选项
    private TextView tabHideNewestTv;   // 最新选项
    private TextView tabKeepRecommendTv;    // 推荐选项
    private TextView tabKeepNewestTv;   // 最新选项

    @BindView(R.id.mViewPager)
    public UnScrollViewPager mViewPager;   // 内容部分

    /**
     * The index in this list equals the pager position and the DATA_LIST_POS value a child reports
     * when its refresh completes.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();   // 内容
    private CommunityRecommendFragment mCommunityRecommendFragment; // 推荐列表
    private CommunityRecommendFragment mCommunityNewestFragment;    // 最新列表

    private CommunityBannerAdapter mBannerAdapter;
    private List<CommunityBannerBean> mBannerData = new ArrayList<>();
    /**
     * onRefresh sets this and the three flags below to true together, and different callbacks
     * clear them one by one; the refresh control stays locked while any of them is true.
     */
    private boolean isBannerLoading = false;    // 标识轮播是否正在加载（刷新又响应）
    private CommunityChordsAdapter mChordsAdapter;
    private List<CommunityChordsBean> mChordsData = new ArrayList<>();
    private boolean isChordsLoading = false;    // 标识吉他谱是否正在加载（刷新又响应）

    private boolean isDynamicListOnRefreshing = false;  // 标识是否正在刷新Tab0（刷新又响应）
    private boolean isNewestListOnRefreshing = false;   // 标识是否正在刷新Tab1（刷新又响应）

    /**
     * Kept so that showBindHint can dismiss an earlier dialog before it shows a new one.
     */
    private HintDialog hintDialog;  // 前往绑定手机弹窗

    // AppBar状态监听器
    private final AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        // Reacts only to state changes, not to the offset stream, which onChanging ignores.
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // The visibility checks let each swap run once per transition, even if the same state
            // is reported again.
            if (state.equals(State.COLLAPSED) && tabHideLayout.getVisibility() == View.VISIBLE) {
                // 折叠部分不显示，保留部分显示
                tabHideLayout.setVisibility(View.INVISIBLE);
                tabKeepLayout.setVisibility(View.VISIBLE);
            } else if (!state.equals(State.COLLAPSED) && tabKeepLayout.getVisibility() == View.VISIBLE) {
                // 折叠部分显示，保留部分不显示
                tabHideLayout.setVisibility(View.VISIBLE);
                tabKeepLayout.setVisibility(View.INVISIBLE);

                // 折叠部分之前已经展开，并且滑动，则列表回到顶部
                // 重新触摸必先有展开事件，故此方法可行
                if (mViewPager.getCurrentItem() == 0) {
                    mCommunityRecommendFragment.mRecyclerView.smoothScrollToPosition(0);
                } else {
                    mCommunityNewestFragment.mRecyclerView.smoothScrollToPosition(0);
                }
            }
        }

        @Override
        public void onChanging(AppBarLayout appBarLayout, State state, int verticalOffset) {
        }
    };

    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public CommunityPresenterImpl createPresenter() {
        return new CommunityPresenterImpl(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);

        // Bus events dispatched by the base class; event kinds not listed fall through to an empty
        // default.
        switch (msgEvent.getEvent()) {
            case MsgEvent.EVENT_REFRESH_MINE:  // 用户信息变更
                // The avatar comes from the stored user in AppHelper, not from the event, so both
                // header copies show the same image.
                LoadImageUtils.loadHeadImage(AppHelper.getUser().getAvatar(), headHideIv);
                LoadImageUtils.loadHeadImage(AppHelper.getUser().getAvatar(), headKeepIv);
                break;
            case MsgEvent.EVENT_REFRESH_COMMUNITY:  // 刷新社区
                // Follows the same path as a pull-to-refresh, including setting all four flags.
                onRefresh(refreshLayout);
                break;
            // 列表刷新情况回传，并传递刷新标识
            case MsgEvent.EVENT_REFRESH_COMMUNITY_LIST_COMPLETE:
                // Position 0 clears the recommended flag, and any other value clears the newest
                // flag.
                int pos = (int) msgEvent.get("DATA_LIST_POS");

                if (pos == 0) isDynamicListOnRefreshing = false;
                else isNewestListOnRefreshing = false;

                // 列表两个都刷新完成才能刷新
                setRefreshEnabled(!isDynamicListOnRefreshing && !isNewestListOnRefreshing && !isBannerLoading && !isChordsLoading, false);
                // Like the page callbacks, this hides the loading view only once no other load is
                // still pending.
                if (!isDynamicListOnRefreshing && !isNewestListOnRefreshing && !isBannerLoading && !isChordsLoading) {
                    hideLoading();
                }
                break;
            case MsgEvent.EVENT_GUITAR_COLLECT_CHANGED:  // 吉他谱收藏状态变更
                // A null id becomes empty so that the equals call below always has a receiver.
                String id = (String) msgEvent.get("DATA_ID");

                if (id == null) {
                    id = "";
                }

                // Only the first bean with a matching id is changed; the loop stops there.
                for (int i = 0; i < mChordsData.size(); i++) {
                    if (id.equals(mChordsData.get(i).getId())) {
                        CommunityChordsBean bean = mChordsData.get(i);
                        // The favourite flag flips, and the count moves with it: isCollect 1 with
                        // collectNum 5 becomes isCollect 0 with collectNum 4, while 0 with 5
                        // becomes 1 with 6.
                        bean.setIsCollect(bean.getIsCollect() == 0 ? 1 : 0);
                        bean.setCollectNum(bean.getIsCollect() == 0 ? bean.getCollectNum() - 1 : bean.getCollectNum() + 1);

                        mChordsData.set(i, bean);
                        break;
                    }
                }
                // The strip is redrawn even when no bean matched.
                mChordsAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initBase();

        StatusBarUtil.setHeight(context, statusBarV);
        // The search field cannot take focus, so a tap reaches onViewClicked and opens the search
        // screen instead of the keyboard.
        searchHideEdt.setFocusable(false);

        // Only pull-to-refresh is used at this level.
        refreshLayout.setEnableLoadMore(false);
        appBar.addOnOffsetChangedListener(appBarStateChangeListener);

        mBannerAdapter = new CommunityBannerAdapter();
        // Binds the carousel to the fragment lifecycle, sets a 1000 ms page scroll, hides the
        // built-in indicator and routes taps to onPageClick; create is called last, after every
        // setting is applied.
        mBannerViewPager
                .setLifecycleRegistry(getLifecycle()) // 生命周期绑定
                .setAdapter(mBannerAdapter)
                .setScrollDuration(1000)
                .setPageStyle(8)
                .setIndicatorVisibility(View.GONE)
                .setOnPageClickListener(this)
                .create();

        // An external indicator with a 4 dp gap and two drawables replaces the hidden built-in
        // one.
        mIndicatorView.setIndicatorGap(DensityUtil.dp2px(4));
        mIndicatorView.setIndicatorDrawable(R.drawable.rectangle_1_80ffffff, R.drawable.rectangle_1_white);
        mBannerViewPager.setIndicatorView(mIndicatorView);

        // The adapter holds mChordsData itself, so later clear-and-refill plus
        // notifyDataSetChanged updates the strip without a new adapter.
        mChordsAdapter = new CommunityChordsAdapter(context, mChordsData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mSpectrumRecyclerView.setLayoutManager(layoutManager);
        mSpectrumRecyclerView.setAdapter(mChordsAdapter);
        mChordsAdapter.setOnChordsClickListener(this);

        // 初始化recyclerList
        mCommunityRecommendFragment = CommunityRecommendFragment.newInstance(0);
        mCommunityNewestFragment = CommunityRecommendFragment.newInstance(1);
        fragmentList.add(mCommunityRecommendFragment);
        fragmentList.add(mCommunityNewestFragment);

        mViewPager.setAdapter(new PagerAdapterHome(getChildFragmentManager(), fragmentList));   // 内容
        mViewPager.addOnPageChangeListener(this);   // 设置页签切换监听器
        // A limit far above the two pages keeps both child fragments alive, so the app bar
        // listener and onRefresh can reach either list at any time.
        mViewPager.setOffscreenPageLimit(1000);   // 设置viewpager缓存页面数量

        initTabClickListener();

        mViewPager.setCurrentItem(0, true); // 设置viewpager切换第一页
        // This starts the first load through onRefresh, which sets all loading flags and shows the
        // loading view.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.add_dynamic_iv, R.id.search_hide_edt, R.id.search_keep_iv, R.id.head_hide_iv, R.id.head_keep_iv, R.id.spectrum_layout})
    public void onViewClicked(View view) {
        // Repeated taps that AntiShake reports are dropped.
        if (AntiShake.check(view.getId())) {    // 判断是否多次点击
            return;
        }

        switch (view.getId()) {
            case R.id.spectrum_layout:  // 我的吉他谱
                GuitarChordsActivity.startThis(context);
                break;
            case R.id.add_dynamic_iv:   // 添加动态
                // A user with an empty username is sent to the phone-binding prompt instead of the
                // post screen.
                if (AppHelper.getUser().getUsername().isEmpty()) {
                    showBindHint();
                } else {
                    AddDynamicActivity.startThis(context);
                }
                break;
            // The hidden search field and the kept search icon lead to the same screen.
            case R.id.search_hide_edt:  // 去搜索界面
            case R.id.search_keep_iv:
                CommunitySearchActivity.startThis(context);
                break;
            case R.id.head_hide_iv: // 去动态主页
            case R.id.head_keep_iv:
                CommunityHomePageActivity.startThis(context);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化TabLayout监听器
     */
    private void initTabClickListener() {
        // The casts assume that the first two children of each tab layout are TextViews.
        tabHideRecommendTv = (TextView) tabHideLayout.getChildAt(0);
        tabHideNewestTv = (TextView) tabHideLayout.getChildAt(1);
        tabKeepRecommendTv = (TextView) tabKeepTitleLayout.getChildAt(0);
        tabKeepNewestTv = (TextView) tabKeepTitleLayout.getChildAt(1);

        // Both tab bar copies get the same handlers, and selectRecommendTab/selectNewestTab style
        // both copies, so they stay in sync whichever one is visible.
        tabHideRecommendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRecommendTab();
                mViewPager.setCurrentItem(0, true);
            }
        });
        tabHideNewestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNewestTab();
                mViewPager.setCurrentItem(1, true);
            }
        });
        tabKeepRecommendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRecommendTab();
                mViewPager.setCurrentItem(0, true);
            }
        });
        tabKeepNewestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNewestTab();
                mViewPager.setCurrentItem(1, true);
            }
        });
    }

    /**
     * 设置Tab为推荐
     */
    private void selectRecommendTab() {
        // Both copies of each tab are styled, so the visible bar always matches the hidden one.
        setTabSelectedStyle(tabHideRecommendTv, true);
        setTabSelectedStyle(tabKeepRecommendTv, true);
        setTabSelectedStyle(tabHideNewestTv, false);
        setTabSelectedStyle(tabKeepNewestTv, false);
    }

    /**
     * 设置Tab为最新
     */
    private void selectNewestTab() {
        setTabSelectedStyle(tabHideRecommendTv, false);
        setTabSelectedStyle(tabKeepRecommendTv, false);
        setTabSelectedStyle(tabHideNewestTv, true);
        setTabSelectedStyle(tabKeepNewestTv, true);
    }

    /**
     * 设置Tab的样式
     *
     * @param tv        对应的文本
     * @param isChecked 是否选中
     */
    private void setTabSelectedStyle(TextView tv, boolean isChecked) {
        // The size is in sp, the default unit of setTextSize(float): 20 when selected, 15
        // otherwise, with bold or normal weight to match.
        tv.setTextSize(isChecked ? 20 : 15);
        tv.setTypeface(isChecked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The user info is fetched again on each resume, so avatar changes made elsewhere show up
        // through vMemberUserInfo.
        presenter.pMemberUserInfo();    // 获取用户信息
    }

    @Override
    public void fCommunityGetPage() {
        isBannerLoading = false;
        isChordsLoading = false;

        // 列表两个都刷新完成才能刷新
        setRefreshEnabled(!isDynamicListOnRefreshing && !isNewestListOnRefreshing, false);
        if (!isDynamicListOnRefreshing && !isNewestListOnRefreshing) {
            hideLoading();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vCommunityGetPage(CommunityTopBean data) {  // 轮播数据与吉他谱更新
        // Each list is cleared and then refilled; an empty list from the server leaves that
        // section empty.
        isBannerLoading = false;
        mBannerData.clear();
        if (!data.getBannerList().isEmpty()) {
            mBannerData.addAll(data.getBannerList());
        }
        // The same list is handed to the carousel, so the positions in onPageClick index
        // mBannerData.
        mBannerViewPager.refreshData(mBannerData);

        isChordsLoading = false;
        mChordsData.clear();
        if (!data.getGuitarSpectrumList().isEmpty()) {
            mChordsData.addAll(data.getGuitarSpectrumList());
        }
        mChordsAdapter.notifyDataSetChanged();

        // 列表两个都刷新完成才能刷新
        setRefreshEnabled(!isDynamicListOnRefreshing && !isNewestListOnRefreshing, false);
        if (!isDynamicListOnRefreshing && !isNewestListOnRefreshing) {
            hideLoading();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        // The flags are set before the child and presenter calls, so each completion that follows
        // finds them set and clears only its own.
        isBannerLoading = true;
        isChordsLoading = true;
        isDynamicListOnRefreshing = true;   // 标识正在刷新
        isNewestListOnRefreshing = true;

        mCommunityRecommendFragment.onRefresh(0);
        mCommunityNewestFragment.onRefresh(1);

        presenter.pCommunityGetPage();  // 吉他谱与轮播
        presenter.pMemberUserInfo();    // 获取用户信息
        // The loading view shown here is hidden only by one of the completion paths above, once
        // nothing is pending.
        showLoading(true, 0f, false, false, "");
    }

    @Override
    public void onPageClick(View view, int position) {
        // The position is used directly as an index into the data last passed to refreshData.
        CommunityBannerBean data = mBannerData.get(position);

        // skipType 0 checks the course type, 1 opens a points product, 2 opens a score web page
        // built from the data id and course type, 3 fetches a guitar score first (answered in
        // vGetByIdCollect), and 4 loads the data id itself as the page address; other values do
        // nothing.
        switch (data.getSkipType()) {   // 轮播跳转
            case 0: // 课程相关
                jumpCourseCheck(data);
                break;
            case 1: // 积分商城
                IntegralProductActivity.startThis(context, data.getDataId());
                break;
            case 2: // 乐谱
                WebActivity.startThis(context, null, "https://controls.example/#/notesDetail" +
                        "?id=" + data.getDataId() + "&classType=" + data.getCourseType() + "&isApp=true",
                        "");
                break;
            case 3: // 吉他谱
                presenter.pGetByIdCollect(context, data.getDataId());
                break;
            case 4: // 网页
                WebActivity.startThis(context, "", data.getDataId(), "");
                break;
            default:
        }
    }

    /**
     * 判断跳转课程类型，指定跳转至课程页
     *
     * @param data 数据对象
     */
    private void jumpCourseCheck(CommunityBannerBean data) {
        Integer courseType = data.getCourseType();

        // Returns without navigating when StrUtil reports the course type as empty.
        if (StrUtil.isEmpty(courseType, false)) return;

        // Type 0 needs a purchase check from the presenter, answered in vCheckBuyImportant; type 1
        // jumps to the ordinary purchased list; types 2 and 3 set the parent target and open the
        // matching course web page by course id; other values do nothing.
        if (courseType.equals(0)) {
            presenter.pCheckBuyImportant(context, data, 0);
        } else if (courseType.equals(1)) {
            KeyWordsHelper.purchasedFragmentJump(1, PurchasedClassFragment.TYPE_ORDINARY, false);
        } else if (courseType.equals(2)) {  // 自学
            KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");
            SelfClassWebActivity.startThis(context, null, "https://controls.example/#/SelfStudyList" +
                    "?id=" + data.getCourseId(), null, false);
        } else if (courseType.equals(3)) {  // 速学
            KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");
            SelfClassWebActivity.startThis(context, null, "https://controls.example/#/SpeedStudyList" +
                    "?id=" + data.getCourseId(), null, false);
        }
    }

    @Override
    public void onChordsClicked(CommunityChordsBean data, int position) {  // 吉他谱点击
        // The score detail list is passed as a raw ArrayList together with its favourite state and
        // id.
        MusicListActivity.startThis(context, (ArrayList) data.getSpectrumDetail(),
                data.getIsCollect(), data.getId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This also fires when a tab tap calls setCurrentItem, so tab styling follows the page
        // whether it changes by a tap or by code; any position other than 0 selects newest.
        if (position == 0) {
            selectRecommendTab();
        } else {
            selectNewestTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 检查是否为已购买重要信息，并做相应处理。返回当前Activity 跳转至 对应Fragment
    @Override
    public void vCheckBuyImportant(Integer courseType, CommunityBannerBean data, Integer isBuy) {
        // An isBuy of 1 jumps to the purchased important-course list; any other value goes to the
        // purchase flow.
        if (isBuy == 1) {
            KeyWordsHelper.purchasedFragmentJump(0, PurchasedClassFragment.TYPE_IMP, false);
        } else {
            KeyWordsHelper.goPurchaseImp();
        }
    }

    // 获取用户信息
    @Override
    public void vMemberUserInfo(UserBean data) {
        // The passed bean is not read; the avatars come from the user stored in AppHelper.
        LoadImageUtils.loadHeadImage(AppHelper.getUser().getAvatar(), headHideIv);
        LoadImageUtils.loadHeadImage(AppHelper.getUser().getAvatar(), headKeepIv);
    }

    @Override
    public void vGetByIdCollect(MusicDetailBean data, String id) {  // 获取吉他谱详情，再跳转至详情页
        // The id comes from the presenter callback, which is the banner's data id from skip type
        // 3, rather than from the returned detail.
        MusicListActivity.startThis(context, (ArrayList) data.getSpectrumDetail(),
                data.getIsCollect(), id);
    }

    /**
     * 显示绑定弹窗
     */
    private void showBindHint() {
        // Any earlier dialog is dismissed first, so at most one binding prompt is on screen.
        if (hintDialog != null) hintDialog.dismiss();

        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                // Confirming opens the phone-binding screen in TYPE_VERIFY_BIND_2 mode and then
                // closes the dialog.
                PhoneVerifyBindActivity.startThis(context, VerificationCodeActivity.TYPE_VERIFY_BIND_2);

                hintDialog.dismiss();
            }
        });
        // The dialog is shown through the child fragment manager with the bind hint text and the
        // cancel and go-bind button labels.
        hintDialog.showThis(getChildFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_cell_bind_hint2), getString(R.string.string_cancel),
                getString(R.string.string_go_bind), true, true);
    }

}
