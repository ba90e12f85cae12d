/*
 * Shows one points-exchange product. The product id arrives as an intent extra; initView sets up
 * the banner and its external indicator, then asks the presenter for the product. The presenter
 * answers through vIntegralGoodsGetById, which stores the bean and fills the banner, text fields
 * and web view. The exchange button opens the order-confirm screen with the stored bean, or a
 * bind-phone hint when the user has no username. A refresh event sends the same request again.
 */
package com.zenbefen.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.adapter.IntegralProductBannerAdapter;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.IntegralProductBannerBean;
import com.zenbefen.app6857ug38pd.entity.ProductBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralProductContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.IntegralProductPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.ScrollableX5WebView;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.StatusBarUtil;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.ArrayList;
import java.util.List;

public class IntegralProductActivity extends BaseMVPActivity<IntegralProductPresenterImpl>
        implements IntegralProductContract.View, BannerViewPager.OnPageClickListener {
    /**
     * Intent extra key that carries the product id from startThis to initView.
     */
    public static final String INTEGRAL_PRODUCT_DATA_ID = "INTEGRAL_PRODUCT_DATA_ID";

    @BindView(R.id.status_bar_v)
    public View statusBarV;
    @BindView(R.id.mWebView)
    public ScrollableX5WebView mWebView;
    @BindView(R.id.mBannerViewPager)
    public BannerViewPager<IntegralProductBannerBean> mBannerViewPager;
    @BindView(R.id.mIndicatorView)
    public DrawableIndicator mIndicatorView;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.integral_tv)
    public SingleLineZoomTextView integralTv;
    @BindView(R.id.inventory_tv)
    public SingleLineZoomTextView inventoryTv;
    @BindView(R.id.sales_tv)
    public SingleLineZoomTextView salesTv;

    private IntegralProductBannerAdapter mBannerAdapter;
    private List<IntegralProductBannerBean> mBannerData = new ArrayList<>();

    /**
     * Starts as an empty bean and is replaced only when vIntegralGoodsGetById gets non-null data.
     */
    private ProductBean mDataBean = new ProductBean();
    private String id;

    /**
     * Kept so that a dialog already showing can be dismissed before a new one opens.
     */
    private HintDialog hintDialog;

    /**
     * Dismisses any earlier hint first, so repeated exchange taps never stack dialogs.
     */
    private void showBindHint() {
        if (hintDialog != null) {
            hintDialog.dismiss();
        }

        hintDialog = new HintDialog();
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                // Confirming opens the phone-verify bind screen in mode TYPE_VERIFY_BIND_2 and
                // closes the hint.
                PhoneVerifyBindActivity.startThis(IntegralProductActivity.this, VerificationCodeActivity.TYPE_VERIFY_BIND_2);
                hintDialog.dismiss();
            }
        });
        hintDialog.showThis(
                getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_cell_bind_hint2),
                getString(R.string.string_cancel),
                getString(R.string.string_go_bind),
                true, true);
    }

    public static void startThis(Context context, String id) {
        Intent intent = new Intent(context.getApplicationContext(), IntegralProductActivity.class);
        intent.putExtra(INTEGRAL_PRODUCT_DATA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onMsgEvent(MsgEvent event) {
        super.onMsgEvent(event);

        // Only the refresh-product-detail event is handled here; it re-requests the product with
        // the id saved in initView.
        switch (event.getEvent()) {
            case MsgEvent.EVENT_REFRESH_INTEGRAL_PRODUCT_DETAIL:
                presenter.pIntegralGoodsGetById(id);
                break;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        StatusBarUtil.setHeight(this, statusBarV);

        // A missing extra becomes an empty string, so the presenter is never called with a null
        // id.
        id = getIntent().getStringExtra(INTEGRAL_PRODUCT_DATA_ID);
        if (id == null) {
            id = "";
        }

        mBannerAdapter = new IntegralProductBannerAdapter();
        // The banner's built-in indicator is hidden and the DrawableIndicator below is attached
        // instead; create() applies the chained settings and must come last in the chain.
        mBannerViewPager.setLifecycleRegistry(getLifecycle()).setAdapter(mBannerAdapter)
                .setScrollDuration(1000)
                .setPageStyle(8)
                .setIndicatorVisibility(View.GONE)
                .setOnPageClickListener(this)
                .create();
        // Indicator dots are 4 dp apart and switch between the two rectangle drawables for the
        // current and the other pages.
        mIndicatorView.setIndicatorGap(DensityUtil.dp2px(4));
        mIndicatorView.setIndicatorDrawable(R.drawable.rectangle_1_80ffffff, R.drawable.rectangle_1_white);
        mBannerViewPager.setIndicatorView(mIndicatorView);

        //请求数据
        presenter.pIntegralGoodsGetById(id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @OnClick({R.id.return_iv, R.id.exchange_tv})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view id, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.return_iv:
                finish();
                break;
            case R.id.exchange_tv:
                // A user with an empty username is sent to the bind hint and not to the order
                // screen.
                if (AppHelper.getUser().getUsername().isEmpty()) {
                    showBindHint();
                    return;
                }
                // The third argument is true when the goods type is anything other than 0.
                IntegralOrderConfirmActivity.startThis(this, mDataBean, !mDataBean.getGoodsType().equals(0));
                break;
        }
    }

    @Override
    public void onPageClick(View clickedView, int position) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public IntegralProductPresenterImpl createPresenter() {
        return new IntegralProductPresenterImpl(this);
    }

    @Override
    public void vIntegralGoodsGetById(ProductBean data) {
        // A null response leaves the screen and mDataBean as they were.
        if (data == null) {
            return;
        }

        mDataBean = data;

        //轮播
        mBannerData.clear();
        for (int i = 0; i < data.getGoodsCover().size(); i++) {
            mBannerData.add(new IntegralProductBannerBean(data.getGoodsCover().get(i), ""));
        }
        mBannerViewPager.refreshData(mBannerData);

        titleTv.setText(data.getGoodsName());
        integralTv.setSingleLineText(data.getExchangeIntegral());
        // Inventory is turned into a string before formatting; sales is passed into its format
        // string as it is.
        inventoryTv.setSingleLineText(getString(R.string.string_stock, String.valueOf(data.getInventory())));
        salesTv.setSingleLineText(getString(R.string.string_has_exchanged, data.getSales()));
        initWebView(mWebView, "", data.getGoodsDetail());
    }

    @Override
    public boolean isTranslucent() {
        // Draws under the status bar; statusBarV is sized to the status-bar height in initView to
        // fill that space.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_product;
    }
}
