/*
 * Shows a paged list of community posts for one tab position, loaded by the presenter for either
 * the logged-in user or the user given by othersId. onRefresh restarts from page 1, and onLoadMore
 * requests the next page. The presenter answers with vGetHomePage on success or with fGetHomePage
 * and onNetError on failure, and each of these posts refreshCompleteEvent over RxBus carrying the
 * position and the current total. page, total and mData are shared by every load path and decide
 * whether more pages exist. Item callbacks open a web detail page, an image pager or a dialog for
 * delete and share, and sharing builds an H5Bean that startShare passes to Umeng's ShareAction.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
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
import com.zenbefen.app6857ug38pd.entity.CommunityRecommendBean;
import com.zenbefen.app6857ug38pd.entity.H5Bean;
import com.zenbefen.app6857ug38pd.entity.HomePageBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityHomePageListContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.CommunityHomePageListPresenterImpl;
import com.zenbefen.app.ui.activity.ImagePagerActivity;
import com.zenbefen.app.ui.activity.WebActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.InputDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.MoreOperationDialog;
import com.zenbefen.app6857ug38pd.ui.dialog.ShareDialog;
import com.zenbefen.app6857ug38pd.util.ShareUtils;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.StrUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class CommunityHomePageListFragment extends BaseMVPFragment<CommunityHomePageListPresenterImpl> implements CommunityHomePageListContract.View, CommunityRecommendAdapter.OnItemClickedListener {

    /**
     * initView uses this, so it has to be bound before initView runs.
     */
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list instance, so it is changed in place (cleared, then
     * appended) rather than replaced.
     */
    private List<CommunityRecommendBean> mData = new ArrayList<>();
    private CommunityRecommendAdapter mAdapter;

    /**
     * A 1-based index of the last requested page: onLoadMore raises it before each request, and
     * fGetHomePage lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * This is the server's total item count, and loading more stops once mData.size() reaches it.
     */
    private int total = 0;

    private InputDialog inputDialog;
    private String savingInput = "";

    private ShareDialog shareDialog;

    /**
     * These keys name the fragment's arguments and the values placed into refreshCompleteEvent.
     */
    public static final String COMMUNITY_RECOMMEND_DATA_OTHERS_ID = "COMMUNITY_RECOMMEND_DATA_OTHERS_ID";
    public static final String COMMUNITY_RECOMMEND_DATA_POS = "COMMUNITY_RECOMMEND_DATA_POS";
    public static final String DATA_LIST_POS = "DATA_LIST_POS";
    public static final String DATA_LIST_TOTAL = "DATA_LIST_TOTAL";

    /**
     * Identifies which list this fragment shows; it is sent with every request and compared with
     * incoming refresh positions.
     */
    private int position;
    private String othersId;

    private MoreOperationDialog moreOperationDialog;

    /**
     * A single event object is reused for every post, and each put overwrites the previous value
     * under the same key.
     */
    private MsgEvent refreshCompleteEvent = new MsgEvent(MsgEvent.EVENT_REFRESH_COMMUNITY_HOME_PAGE_LIST_COMPLETE);

    /**
     * Passing a null or empty othersId makes the fragment load the current user's own list.
     */
    public static CommunityHomePageListFragment newInstance(int dataPosition, String othersId){
        CommunityHomePageListFragment fragment = new CommunityHomePageListFragment();
        Bundle args = new Bundle();
        args.putInt(COMMUNITY_RECOMMEND_DATA_POS, dataPosition);
        args.putString(COMMUNITY_RECOMMEND_DATA_OTHERS_ID, othersId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_recommend;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Pull-to-refresh is turned off here, so a full reload only happens through onRefresh.
        refreshLayout.setEnableRefresh(false);

        // Defaults to 1 when there are no arguments or the key is absent.
        position = 1;
        Bundle bundle = getArguments();
        if (null != bundle) {
            position = bundle.getInt(COMMUNITY_RECOMMEND_DATA_POS, 1);
            othersId = bundle.getString(COMMUNITY_RECOMMEND_DATA_OTHERS_ID);
        }

        // The position is written once, so every later post of the event carries it.
        refreshCompleteEvent.put(DATA_LIST_POS, position);

        // The third argument is true exactly when no othersId was given.
        mAdapter = new CommunityRecommendAdapter(context, mData, StrUtil.isEmpty(othersId));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickedListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateSetup();
    }

    @Override
    public CommunityHomePageListPresenterImpl createPresenter() {
        return new CommunityHomePageListPresenterImpl(this);
    }

    @Override
    public void vGetHomePage(HomePageBean bean) {
        // Page 1 means a fresh load, so the old items are dropped before the new ones are added.
        if (page == 1) {
            mData.clear();
        }
        // When records is null the total resets to 0, and the completion event is still posted so
        // listeners learn that the load has ended.
        if (bean.getRecords() == null) {
            total = 0;
            mAdapter.notifyData(total);
            refreshCompleteEvent.put(DATA_LIST_TOTAL, total);
            RxBus.getInstance().post(refreshCompleteEvent);

            finishRefreshLoad(true, false);
            hideLoading();
            return;
        }
        // When the page is empty the server total is kept, and on page 1 the list has already been
        // cleared, so the list shows as empty.
        if (bean.getRecords().size() == 0) {
            total = bean.getTotal();
            mAdapter.notifyData(total);
            refreshCompleteEvent.put(DATA_LIST_TOTAL, total);
            RxBus.getInstance().post(refreshCompleteEvent);
            finishRefreshLoad(true, false);
            hideLoading();
            return;
        }
        // For example, with total 25 and 10 records on page 1, the check 10 < 25 is true; after
        // page 3 adds its 5, the check 25 < 25 is false.
        total = bean.getTotal();
        refreshCompleteEvent.put(DATA_LIST_TOTAL, total);

        mData.addAll(bean.getRecords());
        mAdapter.notifyData(total);
        refreshLayout.setEnableLoadMore(true);
        finishRefreshLoad(true, mData.size() < total);

        hideLoading();
        RxBus.getInstance().post(refreshCompleteEvent);
    }

    @Override
    public void vMemberDeleteWork() {
        // After a delete, a page-wide refresh is requested over RxBus instead of removing the item
        // from mData locally.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_COMMUNITY_HOME_PAGE));

        showImageCenterToast(getString(R.string.string_delete_success), R.mipmap.ic_success_white);
        moreOperationDialog.dismiss();
    }

    public void onRefresh(int newPos) {
        // For example, the fragment at position 2 receiving onRefresh(1) returns without doing
        // anything.
        if (newPos != position) {
            // 如果刷新事件不是当前fragment发的，不予刷新
            return;
        }
        page = 1;

        // An empty othersId selects the logged-in user's id, and the same choice is made in
        // onLoadMore.
        presenter.pGetHomePage(page, StrUtil.isEmpty(othersId)
                ? AppHelper.getUser().getId()
                : othersId, newPos);
    }

    @Override
    public void fGetHomePage() {
        // Rolling the page back means the next load-more retries the failed page: a failure on
        // page 3 returns page to 2, and the next onLoadMore asks for page 3 again.
        if (page > 1) {
            page -= 1;
        }
        finishRefreshLoad(true, mData.size() < total);
        hideLoading();
        RxBus.getInstance().post(refreshCompleteEvent );
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        showLoading(true, 0f, false,
                false, "");

        // showLoading has already run, so this early exit must hide it too. With 20 items and a
        // total of 20, no request is sent.
        if (mData.size() >= total) {
            finishRefreshLoad(true, false);
            hideLoading();
            return;
        }

        page += 1;

        presenter.pGetHomePage(
                page,
                StrUtil.isEmpty(othersId)
                        ? AppHelper.getUser().getId()
                        : othersId, position);
    }

    @Override
    public void onPictureClicked(List<String> mThumbs, int pos) {
        ImagePagerActivity.startImagePagerActivity(context, mThumbs, pos, null, false);
    }

    @Override
    public void onItemClicked(CommunityRecommendBean item, int pos) {
        // The detail page is a web page whose URL is built from the item's workId and classType.
        WebActivity.startThis(context, null, "https://controls.community.example/#/notesDetail?id=" + item.getWorkId() + "&classType=" + item.getClassType() + "&isApp=true", "");
    }

    @Override
    public void onComment(CommunityRecommendBean item, int pos) {
    }

    @Override
    public void onMore(CommunityRecommendBean item, int pos) {
        // Any earlier dialog is dismissed before its reference is replaced, so only the newest
        // dialog stays tracked.
        if (null != moreOperationDialog) {
            moreOperationDialog.dismiss();
        }
        moreOperationDialog = new MoreOperationDialog();
        moreOperationDialog.setOnItemClickedListener(new MoreOperationDialog.OnItemClickedListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onDelete() {
                // The result arrives in vMemberDeleteWork, which dismisses this dialog.
                presenter.pMemberDeleteWork(item.getWorkId());
            }

            @Override
            public void onShare() {
                showShareDialog(item);
                moreOperationDialog.dismiss();
            }
        });
        // The last argument is true when workType equals 0; it is compared with equals because
        // getWorkType returns an object.
        moreOperationDialog.showThis(getChildFragmentManager(),
                MoreOperationDialog.class.getSimpleName(),
                item.getWorkType().equals(0));
    }

    @Override
    public void onViewHomePage(CommunityRecommendBean item, int pos) {

    }

    @Override
    public void onNetError(String msg) {
        // On a network error the event is still posted, with the last known total, so listeners do
        // not wait for a load that has failed.
        netErrStopLoading();
        showCenterToast(msg);
        refreshCompleteEvent.put(DATA_LIST_TOTAL, total);
        RxBus.getInstance().post(refreshCompleteEvent);
    }

    // 分享  -----------------------------------------------------------------------------------------

    /**
     * 显示分享选择 dialog
     *
     * @param owner H5 所有者实体bean
     */
    private void showShareDialog(CommunityRecommendBean owner) {
        // One ShareDialog is reused, and its listener is replaced on each call, so it always
        // shares the item that was passed in most recently.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
        }
        H5Bean h5Bean = new H5Bean();
        H5Bean.ParamsBean paramsBean = new H5Bean.ParamsBean();
        // The path is relative, and startShare puts the site's base URL and "#" in front of it.
        paramsBean.setPath("/noteDetail?id=" + owner.getWorkId() + "&isShare=true");
        // All images are joined into one string, and startShare splits it on commas and keeps only
        // the first image.
        paramsBean.setImg(StrUtil.listToString(owner.getImage()));
        paramsBean.setTitle(getString(R.string.string_share_content, owner.getMemberName()));
        // An empty post title falls back to a default description string.
        paramsBean.setContent(owner.getTitle().isEmpty()
                ? getString(R.string.string_share_content2)
                : owner.getTitle());
        h5Bean.setParams(paramsBean);

        shareDialog.setOnItemClickedListener(new ShareDialog.OnItemClickedListener() {
            @Override
            public void onFriend() {
                startShare(h5Bean, SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onWx() {
                startShare(h5Bean, SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onQq() {
                startShare(h5Bean, SHARE_MEDIA.QQ);
            }
        });
        shareDialog.showThis(getChildFragmentManager(), ShareDialog.class.getSimpleName());
    }

    /**
     * 分享
     *
     * @param h5Bean      网页信息bean
     * @param shareMedias 分享平台
     */
    private void startShare(H5Bean h5Bean, SHARE_MEDIA shareMedias) {
        // For example, the path "/noteDetail?id=7&isShare=true" becomes the base URL followed by
        // "#/noteDetail?id=7&isShare=true".
        String url = "https://controls.community.example/#" + h5Bean.getParams().getPath();
        String imgUrl = h5Bean.getParams().getImg();
        // For example, "a.jpg,b.jpg" splits into two entries, and "a.jpg" becomes the thumbnail.
        if (StrUtil.stringToList(imgUrl, ",").size() > 0) {
            imgUrl = StrUtil.stringToList(imgUrl, ",").get(0);
        }
        String title = h5Bean.getParams().getTitle();
        String content = h5Bean.getParams().getContent();

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        if (!StrUtil.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(context, imgUrl));
        } else {
            // With no image, the launcher icon is saved to the gallery, and the file path that
            // comes back is used as the thumbnail.
            String imgPath = ShareUtils.saveImageToGallery(ShareUtils.convertToBitmap(context, R.mipmap.ic_launcher));
            web.setThumb(new UMImage(context, imgPath));
        }
        web.setDescription(content);

        // The outcome of the share is reported to shareListener, which shows a toast for success,
        // failure or cancel.
        new ShareAction(getActivity())
                .withMedia(web)
                .setPlatform(shareMedias)
                .setCallback(shareListener).share();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 分享监听
    ///////////////////////////////////////////////////////////////////////////
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The start of a share is only logged, and the user sees no message.
            L.e("onStart", ">>>");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showImageCenterToast(getString(R.string.string_share_success), R.mipmap.ic_success_white);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showCenterToast(getString(R.string.string_share_failed));
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showCenterToast(getString(R.string.string_share_cancel));
        }
    };

}
