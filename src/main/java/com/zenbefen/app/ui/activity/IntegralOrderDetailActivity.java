/*
 * Shows one points-exchange order. initViews reads the order id from the launch Intent, sets the
 * parts of the shared product row that never change, and asks the presenter for the order. The
 * presenter answers through vIntegralOrderOrderDetail, which stores the bean and fills every view.
 * goodsType chooses between address and logistics wording and exchange-code wording, and state
 * sets the status icon, the text and whether the logistics block shows. The copy button reads
 * whichever bean is current and puts either the logistics number or the exchange code on the
 * clipboard.
 */
package com.zenbefen.app.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.IntegralOrderDetailBean;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderDetailContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.IntegralOrderDetailPresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

//todo 积分兑换 - 兑换详情
public class IntegralOrderDetailActivity extends BaseMVPActivity<IntegralOrderDetailPresenterImpl> implements IntegralOrderDetailContract.View{

    public final static String INTEGRAL_ORDER_DETAIL_DATA_ORDER_ID = "INTEGRAL_ORDER_DETAIL_DATA_ORDER_ID";
    @BindView(R.id.state_iv)
    public ImageView stateIv;
    @BindView(R.id.state_tv)
    public TextView stateTv;
    @BindView(R.id.state_content_tv)
    public TextView stateContentTv;
    @BindView(R.id.receiver_tv)
    public TextView receiverTv;
    @BindView(R.id.receiving_address_tv)
    public TextView receivingAddressTv;
    @BindView(R.id.address_layout)
    public LinearLayout addressLayout;
    @BindView(R.id.mImageView)
    public ImageView mImageView;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.limit_tag_tv)
    public TextView limitTagTv;
    @BindView(R.id.limit_tv)
    public SingleLineZoomTextView limitTv;
    /**
     * Bound to teacher_tag_tv but used for the item count, which is always set to 1.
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
    @BindView(R.id.num_tv)
    public TextView numTv;
    @BindView(R.id.create_tv)
    public TextView createTv;
    @BindView(R.id.payment_tv)
    public TextView paymentTv;
    @BindView(R.id.logistics_integral_title_tv)
    public TextView logisticsIntegralTitleTv;
    @BindView(R.id.logistics_integral_content_tv)
    public TextView logisticsIntegralContentTv;
    @BindView(R.id.logistics_integral_layout)
    public LinearLayout logisticsIntegralLayout;

    /**
     * Never null after initViews: a missing extra becomes an empty string and is still sent to the
     * presenter.
     */
    private String orderId;

    /**
     * Starts as an empty bean so the copy handler has an object to read before the presenter's
     * answer arrives. Only non-null data replaces it.
     */
    private IntegralOrderDetailBean mDataBean = new IntegralOrderDetailBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_order_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        orderId = getIntent().getStringExtra(INTEGRAL_ORDER_DETAIL_DATA_ORDER_ID);
        orderId = null==orderId?"":orderId;
        limitTagTv.setVisibility(View.INVISIBLE);
        limitTv.setVisibility(View.INVISIBLE);
        teacherTv.setVisibility(View.INVISIBLE);
        priceSymbolTv.setVisibility(View.GONE);
        priceTitleTv.setText(getString(R.string.string_integral_text));
        // The request is made at the end of initViews, after the fixed views are set, so the
        // response only has to fill the order-specific ones.
        presenter.pIntegralOrderOrderDetail(orderId);
    }

    @OnClick(R.id.copy_tv)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId()==R.id.copy_tv){
            showCenterToast(getString(R.string.string_copy_success));
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            // A goodsType of 0 copies the logistics number and any other value copies the exchange
            // code. The toast is shown before the clipboard write.
            ClipData clipData = ClipData.newPlainText("Label", mDataBean.getGoodsType().equals(0)?mDataBean.getLogisticsNumber():mDataBean.getExchangeCode());
            clip.setPrimaryClip(clipData);
        }
    }

    @Override
    public IntegralOrderDetailPresenterImpl createPresenter() {
        return new IntegralOrderDetailPresenterImpl(this);
    }

    @Override
    public void onRetry() {

    }

    /**
     * Puts the order id under the key that initViews reads; the Intent is built from the
     * application context.
     */
    public static void startThis(Context context,String orderId){
        Intent intent = new Intent(context.getApplicationContext(),IntegralOrderDetailActivity.class);
        intent.putExtra(INTEGRAL_ORDER_DETAIL_DATA_ORDER_ID,orderId);
        context.startActivity(intent);
    }

    @Override
    public void vIntegralOrderOrderDetail(IntegralOrderDetailBean data) {
        // A null answer leaves the screen in its initViews state and keeps the previous bean.
        if (null==data){
            return;
        }
        mDataBean = data;
        //todo 隐藏 地址布局 0实体商品 1线上兑换
        addressLayout.setVisibility(data.getGoodsType().equals(0)?View.VISIBLE:View.GONE);
        //物流信息布局  0未完成 1已完成
        logisticsIntegralLayout.setVisibility(data.getState().equals(1)?View.VISIBLE:View.GONE);
        // The state checks differ. The icon and status text treat 0 as waiting and every other
        // value as finished, while the logistics block needs exactly 1, so a state of 2 would show
        // finished with that block hidden.
        stateIv.setImageResource(data.getState().equals(0)?R.mipmap.ic_order_pay_waiting:R.mipmap.ic_order_payed);
        stateTv.setText(data.getState().equals(0)?R.string.string_to_be_shipped:R.string.string_finished);
        if (data.getGoodsType().equals(0)){
            // Physical and online goods share the waiting text at state 0 but use different
            // completion texts.
            stateContentTv.setText(getString(data.getState().equals(0)?R.string.string_integral_order_waiting:R.string.string_integral_order_offline_complete));
        }else {
            stateContentTv.setText(getString(data.getState().equals(0)?R.string.string_integral_order_waiting:R.string.string_integral_order_online_complete));
        }
        logisticsIntegralTitleTv.setText(data.getGoodsType().equals(0)?R.string.string_logistics_num:R.string.string_exchange_code);
        // Physical goods show the logistics name and number through one format string. Other goods
        // show the exchange code in groups of four, with a space after every group but the last:
        // ABCDEFGHIJ becomes ABCD EFGH IJ and ABCDEFGH becomes ABCD EFGH.
        logisticsIntegralContentTv.setText(data.getGoodsType().equals(0)?getString(R.string.string_logistics_name,data.getLogisticsName(),data.getLogisticsNumber()):data.getExchangeCode().replaceAll(".{4}(?!$)", "$0 "));
        // The receiver text is filled for every goods type, even though the address block is
        // hidden for online goods. The phone mask turns 12345678901 into 123****8901.
        receiverTv.setText(getString(R.string.string_receiver_content,data.getReceiptName(),data.getReceiptPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        receivingAddressTv.setText(data.getReceiptAddress());
        // Uses the first cover, or an empty string when the list is empty, as the confirm screen
        // does.
        LoadImageUtils.loadImage(data.getGoodsCover().size()>0?data.getGoodsCover().get(0):"",mImageView);
        nameTv.setText(data.getGoodsName());
        countTv.setText(getString(R.string.string_product_count,1));
        priceTv.setText(data.getExchangeIntegral());
        numTv.setText(data.getOrderSn());
        createTv.setText(data.getOrderDate());
        paymentTv.setText(data.getPaymentName());
    }

}
