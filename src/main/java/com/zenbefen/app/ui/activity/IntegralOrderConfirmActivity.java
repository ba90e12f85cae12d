/*
 * Confirms a points exchange for one product. initViews reads the product and an online flag from
 * the launch Intent and fills the summary row, and a tap on either address layout opens
 * AddAddressActivity. currentAddress is set only by an EVENT_ADDRESS_SELECTED message in
 * onMsgEvent, which also toggles the address layouts and the exchange button. A tap on the
 * exchange button compares the stored user's points with the price and shows the failure dialog
 * when they fall short; otherwise it sends goodsId plus any receipt fields to the presenter. The
 * presenter reports success through vIntegralOrderCreateOrder, which deducts the price locally,
 * posts refresh events and closes the screen.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.AddressBean;
import com.zenbefen.app6857ug38pd.entity.ProductBean;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderConfirmContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.IntegralOrderConfirmPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

import java.util.HashMap;
import java.util.Map;

//todo 积分兑换 - 兑换
public class IntegralOrderConfirmActivity extends BaseMVPActivity<IntegralOrderConfirmPresenterImpl> implements IntegralOrderConfirmContract.View{

    /**
     * Extra keys shared by startThis and initViews. A missing bean becomes an empty ProductBean,
     * and a missing flag reads as false (not online).
     */
    public final static String INTEGRAL_ORDER_CONFIRM_DATA_BEAN = "INTEGRAL_ORDER_CONFIRM_DATA_BEAN";
    public final static String INTEGRAL_ORDER_CONFIRM_DATA_IS_ONLINE_PRODUCT = "INTEGRAL_ORDER_CONFIRM_DATA_IS_ONLINE_PRODUCT";
    @BindView(R.id.mImageView)
    public ImageView mImageView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.limit_tag_tv)
    public TextView limitTagTv;
    @BindView(R.id.limit_tv)
    public SingleLineZoomTextView limitTv;
    /**
     * Bound to the teacher_tag_tv id but used to show the item count, which initViews sets to 1.
     */
    @BindView(R.id.teacher_tag_tv)
    public TextView countTv;
    @BindView(R.id.teacher_tv)
    public SingleLineZoomTextView teacherTv;
    @BindView(R.id.price_title_tv)
    public TextView priceTitleTv;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.price_symbol_tv)
    public TextView priceSymbolTv;
    @BindView(R.id.without_address_layout)
    public ConstraintLayout withoutAddressLayout;
    @BindView(R.id.has_address_layout)
    public ConstraintLayout hasAddressLayout;
    @BindView(R.id.spec_address_tv)
    public TextView specAddressTv;
    @BindView(R.id.total_address_tv)
    public TextView totalAddressTv;
    @BindView(R.id.address_user_tv)
    public TextView addressUserTv;
    @BindView(R.id.exchange_tv)
    public TextView exchangeTv;

    /**
     * Never null once initViews has run, because a missing extra is replaced by a new ProductBean.
     * Its getExchangeIntegral string is both shown and parsed as the price.
     */
    private ProductBean productBean;

    /**
     * Stays null until an EVENT_ADDRESS_SELECTED message sets it, and while it is null no receipt
     * fields are sent with the order.
     */
    private AddressBean currentAddress;

    private boolean isOnlineProduct;

    /**
     * Holds the last failure dialog so showFailed can dismiss it before opening another, which
     * keeps at most one on screen.
     */
    private HintDialog hintDialog;

    private void showFailed(){
        if (null!=hintDialog)hintDialog.dismiss();
        hintDialog = new HintDialog();
        // Only cancel has an action, which dismisses the dialog; the sure callback is left empty.
        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onSureClick() {

            }
        });
        // The hint string is formatted with the stored user's current points, so the message shows
        // the balance that fell short.
        hintDialog.showThis(getSupportFragmentManager(),HintDialog.class.getSimpleName(),getString(R.string.string_exchange_product_failed_hint,String.valueOf(AppHelper.getUser().getIntegral())),getString(R.string.string_known),"",true,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_confirm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        registerRxBus();
        productBean = (ProductBean)getIntent().getSerializableExtra(INTEGRAL_ORDER_CONFIRM_DATA_BEAN);
        productBean = null==productBean?new ProductBean():productBean;
        isOnlineProduct = getIntent().getBooleanExtra(INTEGRAL_ORDER_CONFIRM_DATA_IS_ONLINE_PRODUCT,false);
        //todo 初始化布局
        withoutAddressLayout.setVisibility(isOnlineProduct?View.GONE:View.VISIBLE);
        // Loads the first cover URL, or an empty string when the list is empty, so the image call
        // never indexes past the end.
        LoadImageUtils.loadImage(productBean.getGoodsCover().size()>0?productBean.getGoodsCover().get(0):"",mImageView);
        nameTv.setText(productBean.getGoodsName());
        // Online products can be exchanged straight away. Offline ones start disabled, and only
        // onMsgEvent enables the button once an address is present.
        exchangeTv.setEnabled(isOnlineProduct);
        //隐藏掉购买限制
        limitTagTv.setVisibility(View.INVISIBLE);
        limitTv.setVisibility(View.INVISIBLE);
        countTv.setText(getString(R.string.string_product_count,1));
        //遮挡教师
        teacherTv.setVisibility(View.INVISIBLE);
        priceTitleTv.setText(getString(R.string.string_integral_text));
        priceSymbolTv.setVisibility(View.GONE);
        // The price is the raw exchangeIntegral string. The currency symbol is hidden and the
        // title is the points label, so the shared price row shows points instead of money.
        priceTv.setText(productBean.getExchangeIntegral());
    }

    @OnClick({R.id.has_address_layout, R.id.exchange_tv, R.id.without_address_layout})
    public void onViewClicked(View view) {
        // Drops the click when AntiShake.check reports true for this view id, on top of the
        // debouncing listener that delivers it.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.has_address_layout:
            case R.id.without_address_layout:
                //todo 更改当前地址 传递当前地址
                AddAddressActivity.startThis(this,currentAddress);
                break;
            case R.id.exchange_tv:
                //todo 验证积分
                if (AppHelper.getUser().getIntegral()<Integer.parseInt(productBean.getExchangeIntegral())){
                    showFailed();
                    break;
                }
                //todo 发布新兑换
                Map<String,Object> params = new HashMap<>();
                params.put("goodsId",productBean.getId());
                // Receipt fields are sent only when an address exists, so an online product
                // confirmed without one sends goodsId alone.
                if (null!=currentAddress){
                    params.put("receiptName",currentAddress.getReceiver());
                    params.put("receiptPhone",currentAddress.getPhone());
                    // The address strips every space from the area and trims the detail: area "A
                    // B" with detail " 12 " gives "AB12".
                    params.put("receiptAddress",currentAddress.getArea().replaceAll(" ","")+currentAddress.getDetail().trim());
                }
                presenter.pIntegralOrderCreateOrder(params);
                break;
            default:
                break;
        }
    }

    @Override
    public IntegralOrderConfirmPresenterImpl createPresenter() {
        return new IntegralOrderConfirmPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        // This is the only place currentAddress changes. A null bean in the event hides the filled
        // layout, shows the empty one and disables the exchange button, whatever the product type.
        if (msgEvent.getEvent()==MsgEvent.EVENT_ADDRESS_SELECTED){
            currentAddress = (AddressBean)msgEvent.get("DATA_ADDRESS_BEAN");
            withoutAddressLayout.setVisibility(null==currentAddress?View.VISIBLE:View.GONE);
            hasAddressLayout.setVisibility(null!=currentAddress?View.VISIBLE:View.GONE);
            if (null!=currentAddress){
                specAddressTv.setText(currentAddress.getDetail());
                totalAddressTv.setText(currentAddress.getArea());
                // The mask keeps the first three and last four digits of each eleven-digit run, so
                // 12345678901 becomes 123****8901; a number without such a run is shown unchanged.
                addressUserTv.setText(currentAddress.getReceiver()+"  "+currentAddress.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
            exchangeTv.setEnabled(null!=currentAddress);
        }
    }

    /**
     * Packs the product and the online flag under the two extra keys that initViews reads; the
     * Intent is built from the application context.
     */
    public static void startThis(Context context,ProductBean productBean,boolean isOnlineProduct){
        Intent intent = new Intent(context.getApplicationContext(),IntegralOrderConfirmActivity.class);
        intent.putExtra(INTEGRAL_ORDER_CONFIRM_DATA_BEAN,productBean);
        intent.putExtra(INTEGRAL_ORDER_CONFIRM_DATA_IS_ONLINE_PRODUCT,isOnlineProduct);
        context.startActivity(intent);
    }

    @Override
    public void vIntegralOrderCreateOrder(String code) {
        showImageCenterToast(getString(R.string.string_exchange_success),R.mipmap.ic_success_white);
        // The stored balance drops by the price, and the points pages reread it
        // (EVENT_REFRESH_MINE_INTEGRAL_INTEGRAL).
        UserBean user = AppHelper.getUser();
        user.setIntegral(user.getIntegral() - Integer.parseInt(productBean.getExchangeIntegral()));
        AppHelper.putUser(user);
        // After a successful exchange the bus events are posted. Online products then open the
        // code screen, and this screen closes in every case.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_MINE_INTEGRAL_INTEGRAL));
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_INTEGRAL_PRODUCT_DETAIL));
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_MINE));
        if (isOnlineProduct){
            ExchangeSuccessActivity.startCodeExchange(this,code);
        }
        finish();
    }
}
