/*
 * The "mine" tab: a user card, a paged list of the user's homework works and a grid of entry
 * points. It is the view for three presenters: MinePresenterImpl from createPresenter for user
 * info and the sign-in calendar, AboutUsPresenterImpl for contact details, and
 * MineWorksPresenterImpl for the works list. Requests go out on resume, pull to refresh, load
 * more, clicks and bus events, and each answer returns through a v callback that updates the
 * screen. After a sign-in, integralChanged makes the next user reload broadcast a points refresh.
 * The two extra presenters live from onCreate to onDestroy.
 */
package com.zenbefen.app6857ug38pd.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.MineWorksAdapter;
import com.zenbefen.app6857ug38pd.base.fragment.BaseMVPFragment;
import com.zenbefen.app6857ug38pd.entity.MineWorksBean;
import com.zenbefen.app6857ug38pd.entity.SignInBean;
import com.zenbefen.app6857ug38pd.entity.WxServiceInfoBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.AboutUsContract;
import com.zenbefen.app6857ug38pd.mvp.contract.MineContract;
import com.zenbefen.app6857ug38pd.mvp.contract.MineWorksContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.AboutUsPresenterImpl;
import com.zenbefen.app6857ug38pd.mvp.presenter.MinePresenterImpl;
import com.zenbefen.app6857ug38pd.mvp.presenter.MineWorksPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.activity.testui.ApiSetActivity;
import com.zenbefen.app6857ug38pd.ui.activity.testui.TestActivity;
import com.zenbefen.app6857ug38pd.ui.dialog.SignInDialog;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app.ui.activity.CollectionsActivity;
import com.zenbefen.app.ui.activity.ContactUsActivity;
import com.zenbefen.app.ui.activity.ExchangeCodeListActivity;
import com.zenbefen.app.ui.activity.IntegralActivity;
import com.zenbefen.app.ui.activity.MineLessonActivity;
import com.zenbefen.app.ui.activity.MineOrdersActivity;
import com.zenbefen.app.ui.activity.MineSettingsActivity;
import com.zenbefen.app.ui.activity.SelfClassWebActivity;
import com.zenbefen.app.ui.activity.SettingsActivity;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.util.TimeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的：用户卡片、每日签到、我的作品，以及订单、课程、收藏、积分、兑换码、联系我们、设置等入口。
 */
public class MineFragment extends BaseMVPFragment<MinePresenterImpl> implements MineContract.View,
        AboutUsContract.View, MineWorksContract.View, MineWorksAdapter.OnClickListener {

    @BindView(R.id.status_bar_v)
    public View statusBarV;
    /**
     * The avatar is also a button: tapping it opens the profile settings screen.
     */
    @BindView(R.id.head_iv)
    public ShapedImageView headIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.integral_tv)
    public TextView integralTv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Contact-us details and the works list come from their own presenters.
     */
    private AboutUsPresenterImpl aboutUsPresenter;
    /**
     * Drives paging of the works list together with current and the works adapter.
     */
    private MineWorksPresenterImpl mineWorksPresenter;

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place.
     */
    private final List<MineWorksBean> mWorks = new ArrayList<>();
    /**
     * Created in initView, so vGetMyWorkInfo depends on the view being set up first.
     */
    private MineWorksAdapter mWorksAdapter;
    /**
     * Page of my works asked for last; pages are 1-based and a pull to refresh starts again at 1.
     */
    private int current = 1;
    /**
     * At most one sign-in dialog is kept; a newly fetched calendar replaces and dismisses the old
     * one.
     */
    private SignInDialog signInDialog;
    /**
     * Set after a sign-in so that the next user reload tells the points pages about the new
     * balance.
     */
    private boolean integralChanged = false;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresenterImpl createPresenter() {
        return new MinePresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment implements the AboutUs and MineWorks view interfaces, so it can pass
        // itself as the view to both extra presenters.
        aboutUsPresenter = new AboutUsPresenterImpl(this);
        mineWorksPresenter = new MineWorksPresenterImpl(this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        StatusBarUtil.setHeight(mActivity, statusBarV);
        // Shows the locally stored user at once so the card is filled before the server answers in
        // vMemberUserInfo.
        showUser(AppHelper.getUser());
        mWorksAdapter = new MineWorksAdapter(mContext, mWorks);
        mWorksAdapter.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mWorksAdapter);
    }

    @Override
    public void initData() {
        // The first load asks for page 1, the starting value of current.
        getMyWorks();
    }

    /**
     * The model reads the two numbers as (createType, pageNum), whatever the presenter names
     * them: the current page of the homework works (type 0).
     */
    private void getMyWorks() {
        mineWorksPresenter.pGetMyWorkInfo(0, current);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab became current: the points balance or the profile may have changed elsewhere.
        presenter.pMemberUserInfo();
    }

    @Override
    public void onDestroy() {
        // These two presenters were made by this class rather than by createPresenter, so they are
        // detached here before the base teardown runs.
        aboutUsPresenter.detachView();
        mineWorksPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void handleMsgEvent(MsgEvent msgEvent) {
        super.handleMsgEvent(msgEvent);
        // Another screen posted EVENT_REFRESH_MINE, so only the user card is reloaded; the works
        // list is left as it is.
        if (msgEvent.getEvent() == MsgEvent.EVENT_REFRESH_MINE) {
            presenter.pMemberUserInfo();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A pull to refresh reloads both the user and the works; current is reset before
        // getMyWorks so page 1 is requested and vGetMyWorkInfo replaces the list.
        presenter.pMemberUserInfo();
        current = 1;
        getMyWorks();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page number goes up before the request: after a refresh current is 1, so the first
        // load more asks for page 2.
        current++;
        getMyWorks();
    }

    @OnClick({R.id.head_iv, R.id.sign_in_tv, R.id.settings_iv, R.id.orders_layout, R.id.lesson_layout,
            R.id.collections_layout, R.id.integral_layout, R.id.exchange_code_layout, R.id.contact_layout,
            R.id.api_set_layout, R.id.test_layout})
    public void onViewClicked(View view) {
        // When AntiShake.check reports a repeat tap on the same id, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.head_iv:
                MineSettingsActivity.startThis(mContext);
                break;
            case R.id.sign_in_tv:
                // The dialog opens once today's sign-in calendar has arrived (vGetSignDate).
                presenter.pGetSignDate(TimeUtils.long2String(System.currentTimeMillis(), "yyyy/MM/dd"));
                break;
            case R.id.settings_iv:
                SettingsActivity.startThis(mContext);
                break;
            case R.id.orders_layout:
                MineOrdersActivity.startThis(mContext);
                break;
            case R.id.lesson_layout:
                MineLessonActivity.startThis(mContext);
                break;
            case R.id.collections_layout:
                CollectionsActivity.startThis(mContext);
                break;
            case R.id.integral_layout:
                IntegralActivity.startThis(mContext);
                break;
            case R.id.exchange_code_layout:
                ExchangeCodeListActivity.startThis(mContext);
                break;
            case R.id.contact_layout:
                // No screen opens here; ContactUsActivity starts only when the QR code list comes
                // back in vGetWeChatQRCode.
                aboutUsPresenter.pGetWeChatQRCode();
                break;
            case R.id.api_set_layout:
                ApiSetActivity.startThis(mContext);
                break;
            case R.id.test_layout:
                TestActivity.startThis(mContext);
                break;
            default:
                break;
        }
    }

    private void showUser(UserBean user) {
        LoadImageUtils.loadHeadImage(user.getAvatar(), headIv);
        // An empty nickname falls back to the username: nickname "" with username "u1" shows "u1".
        nameTv.setText(user.getNickname().isEmpty() ? user.getUsername() : user.getNickname());
        // The points balance shows as a plain number string.
        integralTv.setText(String.valueOf(user.getIntegral()));
    }

    @Override
    public void vMemberUserInfo(UserBean userBean) {
        showUser(userBean);
        // Ends a pull to refresh only: whether more works can load is the works list's to say.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(true);
        }
        // The flag is cleared before posting, so each sign-in triggers exactly one points refresh
        // broadcast.
        if (integralChanged) {
            integralChanged = false;
            // The points pages reread the stored user, which now holds the new balance.
            RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_MINE_INTEGRAL_INTEGRAL));
        }
    }

    @Override
    public void vGetSignDate(SignInBean signInBean) {
        // A null calendar opens no dialog.
        if (signInBean == null) return;
        // Any previous dialog is dismissed so repeated taps do not stack dialogs.
        if (signInDialog != null) {
            signInDialog.dismiss();
        }
        signInDialog = new SignInDialog();
        signInDialog.setOnItemClickedListener(new SignInDialog.OnItemClickedListener() {
            @Override
            public void onSignIn() {
                // The flag must be set before the reload so vMemberUserInfo knows to broadcast the
                // new balance.
                integralChanged = true;
                presenter.pMemberUserInfo();
            }
        });
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        signInDialog.showThis(getChildFragmentManager(), SignInDialog.class.getSimpleName(), signInBean);
    }

    @Override
    public void vGetWeChatQRCode(List<WxServiceInfoBean> weChatQRCodes) {
        // With no entries nothing opens; otherwise only the first entry's number and image are
        // used.
        if (weChatQRCodes == null || weChatQRCodes.isEmpty()) return;
        WxServiceInfoBean bean = weChatQRCodes.get(0);
        ContactUsActivity.startThis(mContext, bean.getNumber(), bean.getImg());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void vGetMyWorkInfo(List<MineWorksBean> mineWorksBean) {
        // Page 1 replaces the list and later pages append, which is why onRefresh resets current
        // before asking.
        if (current == 1) {
            mWorks.clear();
        }
        if (mineWorksBean != null) {
            mWorks.addAll(mineWorksBean);
        }
        mWorksAdapter.notifyDataSetChanged();
        // Load more stays on only when the page came back full: a page shorter than
        // KeyWordsHelper.PAGE_SIZE, or a null one, ends paging.
        finishRefreshLoad(true, mineWorksBean != null && mineWorksBean.size() == KeyWordsHelper.PAGE_SIZE);
    }

    @Override
    public void onItemClick(MineWorksBean bean) {
        // The detail address carries the work's id and class type id, plus fixed isApp and isSelf
        // flags; the title argument is null.
        SelfClassWebActivity.startThis(mContext, null, "https://controls.example/#/workDetail?id=" + bean.getId()
                + "&type=" + bean.getClassesTypeId() + "&isApp=true&isSelf=true", null, false);
    }
}
