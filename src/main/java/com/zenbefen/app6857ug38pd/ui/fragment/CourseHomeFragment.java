/*
 * Course home screen that lists course categories from the presenter and falls back to cached data
 * when the network fails. On every resume it asks the presenter for all class types and plays the
 * show animation on the main layout. vClassAllType then caches the list through AppHelper and
 * refills the adapter's list in place. Quick and self-study items open a web list page, and
 * ordinary items jump to the purchased-class page. Important items first ask the presenter whether
 * the course was bought, and vCheckBuyImportant picks the route.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.CourseHomeAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.CourseHomeBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CourseHomeContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CourseHomePresenterImpl;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app6857ug38pd.util.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *Class describe：课程首页
 */ 
public class CourseHomeFragment extends BaseMVPFragment<CourseHomePresenterImpl> implements CourseHomeContract.View, CourseHomeAdapter.OnItemClickListener {

    /**
     * Tag passed to KeyWordsHelper.setFatherSpecialAndJump before a web list page opens.
     */
    public static final String TAG="CourseHomeFragment";
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private CourseHomeAdapter mAdapter;
    @BindView(R.id.mainCt)
    public ConstraintLayout mainCt;
    /**
     * The adapter holds this same list; vClassAllType clears it, refills it and notifies.
     */
    private List<CourseHomeBean> mData = new ArrayList<>();
    public static CourseHomeFragment newInstance(){
        return new CourseHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_home;
    }

    @Override
    public void initData() {
        initAdapter();
    }

    @Override
    public void initListener() {

    }

    @Override
    public CourseHomePresenterImpl createPresenter() {
        return new CourseHomePresenterImpl(this);
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Skips setup when initData has already built the adapter, so it is not created twice.
        if (mAdapter==null){
            initAdapter();
        }
    }

    private void initAdapter() {
        // Both refresh and load-more are off; the list reloads only through onResume.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        mAdapter = new CourseHomeAdapter(context, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the presenter in onCreate, so it is ready when onResume calls pClassAllType.
        initPresenter();
    }

    /**
     * 快速就业课程
     */
    @Override
    public void onQuickClick(CourseHomeBean bean, int position) {
        KeyWordsHelper.setFatherSpecialAndJump(TAG);
        SelfClassWebActivity.startThis(context, null, "https://web.app.example/#/SpeedStudyList?id=", null, false);
    }

    /**
     * 重点就业课程
     */
    @Override
    public void onImportantClick(CourseHomeBean bean, int position) {
        //判断是否已经购买该课程时才进行跳转
        presenter.pCheckBuyImportant(context,bean,0);
    }

    /**
     * 普通就业课程
     */
    @Override
    public void onOrdinaryClick(CourseHomeBean bean, int position) {
        // Opens the purchased-class page on the ordinary tab for this bean's type.
        KeyWordsHelper.purchasedFragmentJump(bean.getType(),PurchasedClassFragment.TYPE_ORDINARY,false);
    }

    /**
     * 自主学习课程
     */
    @Override
    public void onSelfClick(CourseHomeBean bean, int position) {
        KeyWordsHelper.setFatherSpecialAndJump(TAG);
        SelfClassWebActivity.startThis(context, null, "https://web.app.example/#/SelfStudyList?id=", null, false);
    }


    @Override
    public void vCheckBuyImportant(CourseHomeBean result, Integer isBuy) {
        // isBuy carries the purchase result. A value of 1 means bought, and any
        // other value leads to the purchase flow.
        if (isBuy.intValue()==1){//已经购买
            KeyWordsHelper.purchasedFragmentJump(result.getType(),PurchasedClassFragment.TYPE_IMP,false);
        }else{//未购买
            KeyWordsHelper.goPurchaseImp();
        }
    }


    @Override
    public void vClassAllType(List<CourseHomeBean> list) {
        // Saves the latest list so that onNetError can still show it when a later request fails.
        AppHelper.putHomePageData(list);
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNetError(String msg) {
        netErrStopLoading();
        doPrompt(msg);
        // Redraws the list from the saved copy, which also stores that same list again.
        vClassAllType(AppHelper.getHomePageData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for fresh data on every resume, not just the first time the screen is shown.
        presenter.pClassAllType();
        AnimationUtils.showAndHiddenAnimation(mainCt, AnimationUtils.AnimationState.STATE_SHOW,300);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
}
