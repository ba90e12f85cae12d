/*
 * Drives a profile page for either the signed-in member or another member whose id arrives as an
 * intent extra, with the profile header above two list pages. initViews normalises that id to an
 * empty string for the own page, builds two CommunityHomePageListFragment pages in a ViewPager,
 * and wires tab clicks, page swipes and app-bar collapse to one shared tab state. onRefresh asks
 * the presenter for profile data and refreshes both fragments. Each fragment then reports back
 * through a MsgEvent with its list type and total, and the refresh only ends once both have
 * reported. The app-bar listener swaps between the expanded tab bar and the pinned tab bar as the
 * header collapses.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.PagerAdapterHome;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.MemberInfoBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityHomePageContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CommunityHomePagePresenter;
import com.zenbefen.app6857ug38pd.ui.fragment.CommunityHomePageListFragment;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.AppBarStateChangeListener;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * 功能描述：社区主页
 */
public class CommunityHomePageActivity extends BaseMVPActivity<CommunityHomePagePresenter> implements
        CommunityHomePageContract.View,
        ViewPager.OnPageChangeListener {

    private static final String COMMUNITY_HOME_PAGE_DATA_OTHERS_ID = "COMMUNITY_HOME_PAGE_DATA_OTHERS_ID";//查看他人所传递的参数
    /**
     * List order sets the page index: page 0 is the dynamic list (type 1) and page 1 is the
     * homework list (type 0). Tab clicks, onPageSelected and selectRecommendTab/selectHomeworkTab
     * all rely on this order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Page 0 fragment, created with list type 1; its mRecyclerView is scrolled to the top when the
     * app bar expands on page 0.
     */
    private CommunityHomePageListFragment mCommunityRecommendFragment;
    /**
     * Page 1 fragment, created with list type 0.
     */
    private CommunityHomePageListFragment mCommunityHomeworkFragment;

    /**
     * Two copies of each tab title: the "hide" pair sits in the expanding header and the "keep"
     * pair in the pinned bar. They are read by child index in initViews and always styled and
     * relabelled together.
     */
    private TextView tabHideRecommendTv, tabHideHomeworkTv, tabKeepRecommendTv, tabKeepHomeworkTv;

    /**
     * The two flags act as a countdown for one refresh: onRefresh sets both, each list-complete
     * event clears one, and the refresh finishes when both are false.
     */
    private boolean isDynamicListOnRefreshing = false;//是否正在刷新动态列表
    private boolean isHomeworkListOnRefreshing = false;//是否正在刷新作业列表

    /**
     * Never null after initViews; an empty string means the page shows the signed-in member.
     */
    private String othersId;//他人id

    @BindView(R.id.profile_tv) public TextView profileTv;
    @BindView(R.id.status_bar_v) public View statusBarV;
    @BindView(R.id.appbar) public AppBarLayout appBar;
    @BindView(R.id.name_tv) public TextView nameTv;
    @BindView(R.id.desc_tv) public TextView descTv;
    @BindView(R.id.head_iv) public ShapedImageView headIv;
    @BindView(R.id.return_keep_iv) public ImageView returnKeepIv;
    @BindView(R.id.search_keep_iv) public ImageView searchKeepIv;
    @BindView(R.id.tab_hide_layout) public LinearLayout tabHideLayout;
    @BindView(R.id.tab_keep_layout) public ConstraintLayout tabKeepLayout;
    @BindView(R.id.tab_keep_title_layout) public LinearLayout tabKeepTitleLayout;
    @BindView(R.id.mViewPager) public ViewPager mViewPager;

    //AppBarLayout 监听
    private final AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // The visibility checks make each swap run once per transition rather than on every
            // state callback: collapsing hides the header tabs and shows the pinned bar with dark
            // text.
            if (state.equals(State.COLLAPSED) && tabHideLayout.getVisibility() == View.VISIBLE) {
                tabHideLayout.setVisibility(View.INVISIBLE);
                tabKeepLayout.setVisibility(View.VISIBLE);
                setTextDark();
            } else {
                // Any non-collapsed state after the pinned bar was shown restores the header tabs
                // and white text, then scrolls the list on the current page back to its first
                // item.
                if (!state.equals(State.COLLAPSED) && tabKeepLayout.getVisibility() == View.VISIBLE) {
                    tabHideLayout.setVisibility(View.VISIBLE);
                    tabKeepLayout.setVisibility(View.INVISIBLE);
                    setTextWhite();
                    //在列表可回顶至顶部
                    if(mViewPager.getCurrentItem() == 0){
                        mCommunityRecommendFragment.mRecyclerView.smoothScrollToPosition(0);
                    }else{
                        mCommunityHomeworkFragment.mRecyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        }

        @Override
        public void onChanging(AppBarLayout appBarLayout, State state, int verticalOffset) { }
    };

    /**
     * 功能描述：顶栏点击事件监听
     */
    private void initTabClickListener() {
        tabHideRecommendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRecommendTab();
                mViewPager.setCurrentItem(0,true);
            }

        });
        tabHideHomeworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHomeworkTab();
                mViewPager.setCurrentItem(1,true);
            }
        });
        tabKeepRecommendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRecommendTab();
                mViewPager.setCurrentItem(0,true);
            }
        });
        tabKeepHomeworkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHomeworkTab();
                mViewPager.setCurrentItem(1,true);
            }
        });
    }

    /**
     * Styles both copies of each tab so the header and pinned bars always show the same selection.
     */
    private void selectRecommendTab() {
        setTabSelectedStyle(tabHideRecommendTv, true);
        setTabSelectedStyle(tabKeepRecommendTv, true);
        setTabSelectedStyle(tabHideHomeworkTv, false);
        setTabSelectedStyle(tabKeepHomeworkTv, false);

    }

    private void selectHomeworkTab() {
        setTabSelectedStyle(tabHideRecommendTv, false);
        setTabSelectedStyle(tabKeepRecommendTv, false);
        setTabSelectedStyle(tabHideHomeworkTv,true);
        setTabSelectedStyle(tabKeepHomeworkTv,true);
    }

    /**
     * 功能描述：顶栏标题样式设置
     * @param tabTitleTv：顶栏标题
     * @param isSelected：是否被选中
     */
    private void setTabSelectedStyle(TextView tabTitleTv, boolean isSelected) {
        // setTextSize(float) takes sp, so the selected tab is 20sp and the other 15sp.
        tabTitleTv.setTextSize(isSelected ? 20 : 15);
        tabTitleTv.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * 功能描述：开始社区主页页面
     * 参数与返回值说明：
     * mContext：调用上下文
     */
    public static void startThis(Context mContext) {
        // Both startThis overloads build the intent from the application context but start it from
        // the caller's context.
        Intent intent = new Intent(mContext.getApplicationContext(), CommunityHomePageActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({
        R.id.return_hide_iv,R.id.return_keep_iv, R.id.profile_tv,})
    public void OnViewClicked(View view) {
        // When AntiShake.check reports a repeated click on the same id, the click is dropped.
        if (AntiShake.check(view.getId())) return;//双击判断
        switch (view.getId()){
            // Both back buttons, the one in the header and the one in the pinned bar, close the
            // page.
            case R.id.return_hide_iv:
            case R.id.return_keep_iv:
                finish();
                break;
            case R.id.profile_tv:
                MineSettingsActivity.startThis(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        switch (msgEvent.getEvent()){
            case MsgEvent.EVENT_REFRESH_MINE:
                // A change to the member's own data only matters on the own page; another member's
                // page ignores it.
                if(othersId.isEmpty()){
                    onRefresh(refreshLayout);//更新个人资料及数量
                }
                break;
            case MsgEvent.EVENT_REFRESH_COMMUNITY_HOME_PAGE:
                onRefresh(refreshLayout);//更新个人资料及数量
                break;
            case MsgEvent.EVENT_REFRESH_COMMUNITY_HOME_PAGE_LIST_COMPLETE://更新列表数量
                // The event must carry DATA_LIST_POS, since it is unboxed with no null fallback.
                // The value 1 means the dynamic list and anything else the homework list.
                int dataListPos = (int) msgEvent.get("DATA_LIST_POS");
                Integer obj = (Integer) msgEvent.get("DATA_LIST_TOTAL");
                // A missing total is shown as 0.
                int dataListTotal = obj == null ? 0 : obj;
                boolean isFinish = false;
                if (dataListPos == 1) {
                    isDynamicListOnRefreshing = false;
                    tabHideRecommendTv.setText(getString(R.string.string_dynamic_title,String.valueOf(dataListTotal)));
                    tabKeepRecommendTv.setText(getString(R.string.string_dynamic_title,String.valueOf(dataListTotal)));
                } else {
                    isHomeworkListOnRefreshing = false;
                    tabKeepHomeworkTv.setText(getString(R.string.string_homework_title,String.valueOf(dataListTotal)));
                    tabHideHomeworkTv.setText(getString(R.string.string_homework_title,String.valueOf(dataListTotal)));
                }
                // After onRefresh, the first report leaves one flag set, so isFinish stays false;
                // the second clears both. For example, dynamic arrives first, then homework
                // arrives and gives isFinish true.
                if (!isDynamicListOnRefreshing && !isHomeworkListOnRefreshing) {
                    isFinish = true;
                }
                finishRefreshLoad(isFinish, false);
                // hideLoading runs on every list report, not just the last one.
                hideLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initStatusBar();
        //设置状态栏高度
        StatusBarUtil.setHeight(this,this.statusBarV);
        setTextWhite();
        //获取跳转数据
        this.othersId = getIntent().getStringExtra(COMMUNITY_HOME_PAGE_DATA_OTHERS_ID);
        // Null is turned into an empty string so that the isEmpty checks in this class need no
        // null guard.
        if(othersId == null){
            othersId = "";
        }
        profileTv.setVisibility(othersId.isEmpty() ? View.VISIBLE : View.GONE);//若是我则显示；反之则不显示
        returnKeepIv.setVisibility(View.VISIBLE);
        searchKeepIv.setVisibility(View.GONE);
        //设置顶栏内边距
        tabKeepLayout.setPadding(0, DensityUtil.dp2px(24),0,0);
        //获取控件
        tabHideRecommendTv =  (TextView) tabHideLayout.getChildAt(0);
        // Child 0 of each tab layout must be the dynamic title and child 1 the homework title;
        // reordering the layout XML would swap them.
        tabHideHomeworkTv =  (TextView) tabHideLayout.getChildAt(1);
        tabKeepRecommendTv = (TextView) tabKeepTitleLayout.getChildAt(0);
        tabKeepHomeworkTv = (TextView) tabKeepTitleLayout.getChildAt(1);
        //设置TAB空数量
        tabHideRecommendTv.setText(R.string.string_dynamic_title_zero);
        tabKeepRecommendTv.setText(R.string.string_dynamic_title_zero);
        tabKeepHomeworkTv.setText(R.string.string_homework_title_zero);
        tabHideHomeworkTv.setText(R.string.string_homework_title_zero);
        //禁用上滑加载
        refreshLayout.setEnableLoadMore(false);
        //设置顶栏监听
        appBar.addOnOffsetChangedListener(appBarStateChangeListener);
        //初始化社区动态页面
        mCommunityRecommendFragment = CommunityHomePageListFragment.newInstance(1, othersId.isEmpty() ? null : othersId);
        //初始化社区作业页面
        mCommunityHomeworkFragment = CommunityHomePageListFragment.newInstance(0, othersId.isEmpty() ? null : othersId);
        //将Fragment加入ViewPager载体集合
        fragmentList.add(mCommunityRecommendFragment);
        // Adding the fragments in this order fixes page 0 as dynamic and page 1 as homework.
        fragmentList.add(mCommunityHomeworkFragment);
        //设置适配器
        mViewPager.setAdapter(new PagerAdapterHome(getSupportFragmentManager(), fragmentList));
        //Activity设置监听ViewPager滑动事件
        mViewPager.addOnPageChangeListener(this);
        //设置最大可预加载Fragment
        mViewPager.setOffscreenPageLimit(1000);
        //顶栏监听事件设置
        initTabClickListener();
        //设置默认显示第一页
        mViewPager.setCurrentItem(0, true);
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_home_page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab styling in step when the user swipes instead of tapping a tab.
        if (position == 0) {
            selectRecommendTab();
        } else {
            selectHomeworkTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void onRetry() {

    }

    /**
     * 功能与方法描述：刷新该页面
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The profile request uses the signed-in user's id on the own page and othersId otherwise.
        presenter.pGetMemberHomeDate(othersId.isEmpty() ? AppHelper.getUser().getId() : othersId);//刷新个人资料
        // Both flags are set before either fragment starts, so a fast completion event cannot
        // finish the refresh early.
        isDynamicListOnRefreshing = true;
        isHomeworkListOnRefreshing = true;
        showLoading(true,.0f, false, false, "");
        // Each fragment is passed its own list type, matching the values it was created with. Both
        // fields are only set in initViews, so this must not run before it.
        mCommunityRecommendFragment.onRefresh(1);//更新动态列表和数量
        mCommunityHomeworkFragment.onRefresh(0);//更新作业列表和数量
    }

    @Override
    public void vGetMemberHomeDate(MemberInfoBean bean) {
        nameTv.setText(bean.getMemberName());//昵称
        // An empty signature is replaced with fixed placeholder text.
        descTv.setText(bean.getAutograph().isEmpty() ? "该用户很懒，还没想好要写什么" : bean.getAutograph());// 签名
        LoadImageUtils.loadImage(bean.getMemberAvatar(),headIv);
    }

    @Override
    public CommunityHomePagePresenter createPresenter() {
        return new CommunityHomePagePresenter(this);
    }

    /**
     * 功能描述：开始主页页面
     * 参数与返回值说明：
     * mContext：调用上下文
     * othersId：传递用户id
     */
    public static void startThis(Context mContext, String othersId) {
        // A null or empty othersId both open the signed-in member's own page.
        Intent intent = new Intent(mContext.getApplicationContext(), CommunityHomePageActivity.class);
        intent.putExtra(COMMUNITY_HOME_PAGE_DATA_OTHERS_ID, othersId);
        mContext.startActivity(intent);
    }

}
