/*
 * Shows one tab of community works in a paged list, with load-more but no pull-to-refresh. The
 * host calls onRefresh with a tab index: only the fragment whose index matches resets to page 1
 * and asks the presenter for data, while load-more asks for the next page as long as fewer items
 * are held than the server total. Results arrive in vCommunityGetWorkList, and failures in
 * fCommunityGetWorkList or onNetError. Each of those paths posts refreshCompleteEvent on RxBus,
 * tagged with this tab's index, so listeners can end their refresh state. Item clicks open a web
 * detail page, an image pager or a member's home page.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.CommunityRecommendAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.CommunityListBean;
import com.zenbefen.app6857ug38pd.entity.CommunityRecommendBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityRecommendContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CommunityRecommendPresenterImpl;
import com.zenbefen.app.ui.activity.CommunityHomePageActivity;
import com.zenbefen.app.ui.activity.ImagePagerActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.InputDialog;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

/**
 *Class describe：社区推荐
 */ 
public class CommunityRecommendFragment extends BaseMVPFragment<CommunityRecommendPresenterImpl> implements CommunityRecommendContract.View,CommunityRecommendAdapter.OnItemClickedListener {

    /**
     * Argument key for the tab index this fragment shows; initView reads it into position.
     */
    public static final String COMMUNITY_RECOMMEND_DATA_POS = "COMMUNITY_RECOMMEND_DATA_POS";
    /**
     * Key under which the tab index is stored in refreshCompleteEvent, so receivers can tell which
     * tab finished loading.
     */
    public static final String DATA_LIST_POS = "DATA_LIST_POS";
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private CommunityRecommendAdapter mAdapter;
    /**
     * The adapter gets this same list, so changing it in place is enough for the adapter to see
     * new data. Page 1 clears it and later pages append to it.
     */
    private List<CommunityRecommendBean> mData=new ArrayList<>();
    /**
     * Tab index, sent with every presenter request and compared in onRefresh; in onItemClicked the
     * value 1 chooses its own URL rules.
     */
    private int position;
    /**
     * 1-based number of the last page asked for; onLoadMore raises it before a request and
     * fCommunityGetWorkList lowers it again.
     */
    private int page=1;
    /**
     * Item count reported by the server; load-more keeps going only while mData.size() is below
     * it.
     */
    private int total=0;
    private InputDialog inputDialog;
    private String savingInput="";
    private MsgEvent refreshCompleteEvent;

    /**
     * The event is built once here, but it only gets its tab index in initView, after the
     * arguments have been read.
     */
    public CommunityRecommendFragment(){
        // event type telling listeners that a refresh has completed
        refreshCompleteEvent= new MsgEvent(MsgEvent.EVENT_REFRESH_COMMUNITY_LIST_COMPLETE);
    }

    /**
     * Keeps the tab index in the fragment arguments, so it is still there when the system creates
     * the fragment again.
     */
    public static   CommunityRecommendFragment newInstance(int pos){
        CommunityRecommendFragment communityRecommendFragment=new CommunityRecommendFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt(COMMUNITY_RECOMMEND_DATA_POS, pos);
        communityRecommendFragment.setArguments(bundle1);
        return communityRecommendFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_recommend;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        refreshLayout.setEnableRefresh(false);//关闭下拉刷新
        // Falls back to tab 0 when no arguments were given.
        position=0;
        Bundle args= getArguments();
        if(args!=null){
            position=args.getInt(COMMUNITY_RECOMMEND_DATA_POS,0);
        }
        // Tags the shared event once, so every later post carries this tab's index.
        refreshCompleteEvent.put(DATA_LIST_POS,position);
        mAdapter = new CommunityRecommendAdapter(context, mData,false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
    }

    @Override
    public CommunityRecommendPresenterImpl createPresenter() {
        return new CommunityRecommendPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the presenter in onCreate, so it exists before onLoadMore or onRefresh use it.
        initPresenter();
    }


    @Override
    public void onComment(CommunityRecommendBean communityRecommendBean, int position) {

    }

    @Override
    public void onMore(CommunityRecommendBean communityRecommendBean, int position) {

    }

    @Override
    public void onPictureClicked(List<String> pictures,int position) {
        ImagePagerActivity.startImagePagerActivity(context,pictures,position,null,false);
    }

    @Override
    public void onViewHomePage(CommunityRecommendBean communityRecommendBean,int position) {
        // Compares the logged-in user's id with the work's member id: the user's own works open
        // their home page with no id, and anyone else's pass that member id.
        if(AppHelper.getUser().getId().equals(communityRecommendBean.getMemberId())){
            CommunityHomePageActivity.startThis(context);
        }else{
            CommunityHomePageActivity.startThis(context,communityRecommendBean.getMemberId());
        }
    }

    @Override
    public void onItemClicked(CommunityRecommendBean communityRecommendBean, int position) {
        String jumpUrl;
        // Only tab 1 looks at the work type, and type 0 gets an extra showBanner flag; every other
        // case builds the same query from workId, classType and isApp.
        if (this.position==1){
            if (communityRecommendBean.getWorkType().equals(0)) {//图文修改原生跳转地址
                jumpUrl = "https://web.app.example/#/notesDetail?id=" + communityRecommendBean.getWorkId() + "&classType=" + communityRecommendBean.getClassType() + "&isApp="+"true"+"&showBanner="+"true";
            } else {
                jumpUrl = "https://web.app.example/#/notesDetail?id=" + communityRecommendBean.getWorkId() + "&classType=" + communityRecommendBean.getClassType()+"&isApp="+"true";
            }
        }else {
            jumpUrl="https://web.app.example/#/notesDetail?id=" + communityRecommendBean.getWorkId() + "&classType=" + communityRecommendBean.getClassType()+"&isApp="+"true";
        }
        // Clears every cookie in the web engine before the detail page opens, so that page starts
        // with no cookies left from earlier pages.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        WebActivity.startThis(context, null, jumpUrl, "");
    }


    @Override
    public void vCommunityGetWorkList(CommunityListBean list) {
        // A first page replaces what is shown, and later pages add to it.
        if(page==1){
            mData.clear();
        }
        // With no records, total becomes 0, so mData.size()<total is false and no further page is
        // asked for; on a later page, items already shown stay in the list.
        if(list.getRecords()==null){
            total=0;
            mAdapter.notifyData(total);
            RxBus.getInstance().post(refreshCompleteEvent);//刷新完成
            finishLoading(true,false);
            hideLoading();
            return;
        }
        // An empty page keeps the server total but returns before load-more is switched on.
        if(list.getRecords().size()==0){
            total=list.getTotal();
            mAdapter.notifyData(total);
            RxBus.getInstance().post(refreshCompleteEvent);//刷新完成
            finishLoading(true,false);
            hideLoading();
            return;
        }else {
            total=list.getTotal();
            mData.addAll(list.getRecords());
            mAdapter.notifyData(total);
        }
        refreshLayout.setEnableLoadMore(true);//开启上拉刷新
        // With a total of 25 and 20 items held the check is true, so more can load; with 25 of 25
        // it is false and load-more ends.
        finishLoading(true,mData.size()<total);
        hideLoading();
        RxBus.getInstance().post(refreshCompleteEvent);//刷新完成
    }

    @Override
    public void fCommunityGetWorkList() {
        // Undoes the page++ from onLoadMore, so the next load-more asks for the same page again;
        // page 1 is never lowered.
        if(page>1){
            page--;
        }
        finishLoading(true,mData.size()<total);
        hideLoading();
        RxBus.getInstance().post(refreshCompleteEvent);//刷新完成
    }

    @Override
    public void onNetError(String msg) {
        netErrStopLoading();
        showCenterToast(msg);
        RxBus.getInstance().post(refreshCompleteEvent);//刷新完成
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        showLoading(true,0,false,false,"");
        // Asks for a page only while items remain on the server; otherwise ends the load-more
        // state at once without a request.
        if (mData.size()<total){
            page++;
            presenter.pCommunityGetWorkList(page,position);
        }else {
            finishLoading(true,false);//加载完成，无更多数据
            hideLoading();
        }
    }

    /**
     * Fragments for other tabs ignore the call. Resetting page to 1 makes vCommunityGetWorkList
     * clear the list before adding the new results.
     */
    public void onRefresh(int pos) {
        if (pos!=position){
            return;
        }
        page=1;
        presenter.pCommunityGetWorkList(page,pos);
    }
}
