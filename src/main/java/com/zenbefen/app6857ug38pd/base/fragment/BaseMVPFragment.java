package com.zenbefen.app6857ug38pd.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.classic.common.MultipleStatusView;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.mvp.BaseContract;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;
import com.zenbefen.app.ui.activity.VerificationLoginActivity;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseActivity;
import com.zenbefen.app6857ug38pd.dialog.SimpleLoadingDialog;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.ToastUtils;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * MVP fragment base. onCreate creates the presenter (createPresenter) and subscribes to RxBus;
 * onCreateView inflates getLayoutId(), binds the ButterKnife fields and picks up the optional
 * mSmartRefreshLayout / mMultipleStatusView of the layout; onViewCreated calls onViewReady, whose
 * base runs initViews(), initView(View, Bundle), initView(), initListener() and initData().
 * Fragments override the hook names they use; all of them are concrete.
 */
public abstract class BaseMVPFragment<P extends BaseContract.BasePresenter> extends BackHandledFragment
        implements BaseContract.BaseView, OnRefreshListener, OnLoadMoreListener {

    /**
     * The presenter, under the two names fragments use.
     */
    public P presenter;
    public P mPresenter;

    public Context context;
    public Context mContext;
    public Activity mActivity;

    /**
     * The layout's SmartRefreshLayout (id mSmartRefreshLayout) or null, under both names.
     */
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshLayout mRefreshLayout;

    private MultipleStatusView statusView;

    private Disposable rxBusDisposable;

    private SimpleLoadingDialog loadingDialog;

    private Toast centerToast;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        registerRxBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        refreshLayout = view.findViewById(R.id.mSmartRefreshLayout);
        mRefreshLayout = refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
        statusView = view.findViewById(R.id.mMultipleStatusView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        releaseResources();
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        hideLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    // Hooks ---------------------------------------------------------------------------------------

    /**
     * The view is inflated and bound. Runs the view hooks in order.
     */
    public void onViewReady(View view, Bundle savedInstanceState) {
        initViews();
        initView(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initViews() {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * Called from onDestroy, before the presenter is detached.
     */
    public void releaseResources() {
    }

    /**
     * Creates the presenter (done in onCreate; later calls keep it).
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            mPresenter = presenter;
        }
    }

    /**
     * Presenter and RxBus subscription (both already made in onCreate; calling again keeps them).
     */
    public void initBase() {
        initPresenter();
        registerRxBus();
    }

    public void onCreateSetup() {
        initBase();
    }

    /**
     * Arguments are read by each fragment itself; nothing to do here.
     */
    public void initArgs() {
    }

    // RxBus ---------------------------------------------------------------------------------------

    /**
     * Subscribes this fragment to RxBus (done in onCreate; later calls keep the one
     * subscription). The subscription ends in onDestroy.
     */
    public void registerRxBus() {
        if (rxBusDisposable != null && !rxBusDisposable.isDisposed()) {
            return;
        }
        rxBusDisposable = RxBus.getInstance().toObservable(MsgEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MsgEvent>() {
                    @Override
                    public void accept(MsgEvent msgEvent) throws Exception {
                        handleMsgEvent(msgEvent);
                    }
                });
    }

    public void registerEvent() {
        registerRxBus();
    }

    public void registerEventBus() {
        registerRxBus();
    }

    /**
     * Receives every MsgEvent posted on RxBus, on the main thread, and passes it on to onMsgEvent,
     * onEvent and onEventReceived; a fragment overrides one of the four.
     */
    public void handleMsgEvent(MsgEvent msgEvent) {
        onMsgEvent(msgEvent);
        onEvent(msgEvent);
        onEventReceived(msgEvent);
    }

    public void onMsgEvent(MsgEvent msgEvent) {
    }

    public void onEvent(MsgEvent msgEvent) {
    }

    public void onEventReceived(MsgEvent msgEvent) {
    }

    // Refresh -------------------------------------------------------------------------------------

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /** Enabling refresh also ends a pull-to-refresh in progress: the round is over. */
    public void setRefreshEnabled(boolean enableRefresh, boolean enableLoadMore) {
        if (refreshLayout != null) {
            if (enableRefresh && refreshLayout.getState() == RefreshState.Refreshing)
                refreshLayout.finishRefresh(true);
            refreshLayout.setEnableRefresh(enableRefresh);
            refreshLayout.setEnableLoadMore(enableLoadMore);
        }
    }

    /**
     * Ends a pull-to-refresh in progress and the load-more.
     *
     * @param isSuccess  whether the request succeeded
     * @param isHaveMore whether more pages can be loaded; false shows "no more data"
     */
    public void finishRefreshLoad(boolean isSuccess, boolean isHaveMore) {
        if (refreshLayout != null) {
            if (refreshLayout.getState() == RefreshState.Refreshing)
                refreshLayout.finishRefresh(isSuccess);
            if (isHaveMore) {
                refreshLayout.finishLoadMore().setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void finishRefresh(boolean isSuccess, boolean isHaveMore) {
        finishRefreshLoad(isSuccess, isHaveMore);
    }

    public void finishLoad(boolean isSuccess, boolean isHaveMore) {
        finishRefreshLoad(isSuccess, isHaveMore);
    }

    public void finishLoading(boolean isSuccess, boolean isHaveMore) {
        finishRefreshLoad(isSuccess, isHaveMore);
    }

    /**
     * Network error: close the loading box and end refresh/load-more.
     */
    public void netErrStopLoading() {
        hideLoading();
        if (refreshLayout != null) {
            if (refreshLayout.getState() == RefreshState.Refreshing)
                refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore();
        }
    }

    // BaseView ------------------------------------------------------------------------------------

    /**
     * Shows the loading box; the arguments are those of BaseActivity.showLoading.
     */
    @Override
    public void showLoading(boolean isStrongBack, float dimAmount, boolean cancelable, boolean outsideCancelable, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loadingDialog = SimpleLoadingDialog.show(loadingDialog, getActivity(), new SimpleLoadingDialog.OnStrongBackListener() {
            @Override
            public void onStrongBack() {
                onLoadingStrongBack();
            }
        }, isStrongBack, dimAmount, cancelable, outsideCancelable, message);
    }

    @Override
    public void hideLoading() {
        SimpleLoadingDialog.hide(loadingDialog);
    }

    /**
     * Back was pressed while a "strong back" loading box was up; the box is already closed.
     */
    public void onLoadingStrongBack() {
        hideLoading();
    }

    @Override
    public void doPrompt(String promptText) {
        showCenterToast(promptText);
        netErrStopLoading();
    }

    @Override
    public void onNetError(String netError) {
        netErrStopLoading();
        if (statusView != null) {
            statusView.showError();
        }
        showCenterToast(netError);
    }

    @Override
    public void showContent() {
        if (statusView != null) {
            statusView.showContent();
        }
    }

    @Override
    public void showEmpty() {
        if (statusView != null) {
            statusView.showEmpty();
        }
    }

    /**
     * Handed over to the activity's onNoLogin (BaseMVPActivity) where it has one, so that one
     * answer opens one login screen. Otherwise the same here: back to the login screen, closing
     * the cached screens and (event EVENT_FINISH_MAINACTIVITY) MainActivity.
     */
    @Override
    public void onNoLogin(String text) {
        if (getActivity() instanceof BaseContract.BaseView) {
            ((BaseContract.BaseView) getActivity()).onNoLogin(text);
            return;
        }
        showCenterToast(context.getString(R.string.string_login_toast));
        CacheActivity.finishActivity();
        VerificationLoginActivity.startThis(context);
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_FINISH_MAINACTIVITY));
    }

    // Toasts --------------------------------------------------------------------------------------

    /**
     * A short text toast in the middle of the screen; it replaces the previous one.
     */
    public void showCenterToast(String message) {
        centerToast = ToastUtil.showCenter(context, message, centerToast);
    }

    /**
     * A toast in the middle of the screen with an icon above the text.
     */
    public void showImageCenterToast(String message, int imageRes) {
        new ToastUtils(context, R.layout.toast_center_img_sign_up, R.id.toast_message, R.id.toast_img,
                0, message, null, imageRes).showApp();
    }

    // Web -----------------------------------------------------------------------------------------

    /**
     * Sets up an X5 WebView (JavaScript, DOM storage, page fitted to the width, links opened in
     * place) and loads url, or, when url is empty, the HTML fragment richText.
     */
    public void initWebView(WebView webView, String url, String richText) {
        BaseActivity.setUpWebView(webView, url, richText);
    }
}
