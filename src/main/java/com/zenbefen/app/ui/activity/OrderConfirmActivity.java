/*
 * Shows the order confirmation screen for a course and runs payment through WeChat Pay, Alipay or
 * an exchange code. Each static launcher stores a payment type in MainApplication and then starts
 * the activity. initViews reads that type and the passed OrderConfirmBean to fill the views and
 * preselect a method. The confirm button asks the presenter to pay an existing order or create a
 * new one. The presenter's callbacks then lead to startPayment or to the exchange success path,
 * and every payment result ends in either testPayment and finish, or a dialog that offers to keep
 * paying or leave.
 */
package com.zenbefen.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenbefen.app6857ug38pd.MainApplication;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app.ali.PayResult;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.entity.PayInfoBean;
import com.zenbefen.app6857ug38pd.entity.WxPayBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.OrderConfirmContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.OrderConfirmPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.PaymentUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app.wxapi.WXPayUtils;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.StrUtil;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;
import com.ruffian.library.widget.REditText;

import java.util.Map;

/**
 * Implements the contract's View so the presenter built in createPresenter can report order
 * creation and payment results back to this screen.
 */
public class OrderConfirmActivity
        extends BaseMVPActivity<OrderConfirmPresenterImpl>
        implements OrderConfirmContract.View {

    @BindView(R.id.titleTb)
    public Toolbar titleTb;

    @BindView(R.id.mImageView)
    public ImageView mImageView;

    @BindView(R.id.name_tv)
    public TextView nameTv;

    @BindView(R.id.date_tag_tv)
    public TextView dateTagTv;

    @BindView(R.id.date_tv)
    public SingleLineZoomTextView dateTv;

    @BindView(R.id.teacher_tv)
    public SingleLineZoomTextView teacherTv;

    @BindView(R.id.price_tv)
    public SingleLineZoomTextView priceTv;

    @BindView(R.id.remains_symbol_tv)
    public TextView remainsSymbolTv;

    @BindView(R.id.price_remains_tv)
    public SingleLineZoomTextView priceRemainsTv;

    @BindView(R.id.remains_tag_tv)
    public TextView remainsTagTv;

    @BindView(R.id.wx_select_iv)
    public ImageView wxSelectIv;

    @BindView(R.id.wx_payment_ll)
    public LinearLayout wxPaymentLl;

    @BindView(R.id.ali_select_iv)
    public ImageView aliSelectIv;

    @BindView(R.id.ali_payment_ll)
    public LinearLayout aliPaymentLl;

    @BindView(R.id.code_select_iv)
    public ImageView codeSelectIv;

    @BindView(R.id.code_payment_ll)
    public LinearLayout codePaymentLl;

    @BindView(R.id.code_edt)
    public REditText codeEdt;

    @BindView(R.id.confirm_tv)
    public TextView confirmTv;

    /**
     * Holds the one dialog this screen last showed; each show method dismisses the previous dialog
     * before replacing it, so these methods never stack two dialogs.
     */
    private HintDialog hintDialog;

    private MsgEvent jumpEvent = new MsgEvent(MsgEvent.EVENT_JUMP_MAIN_TARGET_FRAG);

    /**
     * Set from the intent only when the payment type is 1, which the three-argument startThis
     * sets; otherwise it stays -1. testPayment passes it to KeyWordsHelper.setGradeBought.
     */
    private int position = -1;

    /**
     * Read from the intent in initViews and may be null; when it is null the views keep their
     * layout defaults and back always shows the continue hint.
     */
    private OrderConfirmBean orderConfirmBean;

    private String needPrice = "";

    private String price = "";

    /**
     * A WeChat Pay failure arrives as an RxBus event, not as a return value from startPayment, and
     * it gets the same continue-or-exit dialog as a failed Alipay status.
     */
    @Override
    public void onMsgEvent(MsgEvent msgEvent) {
        super.onMsgEvent(msgEvent);
        switch (msgEvent.getEvent()) {
            case MsgEvent.EVENT_WX_PAYMENT_FAILED:
                showContinueHint();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initPresenter();
        // Only type 1 carries a list position; it is also copied into MainApplication so it
        // outlives this instance.
        if (MainApplication.getPaymentType() == 1) {
            position = getIntent().getIntExtra("position", -1);
            MainApplication.setPaymentOrdPos(position);
        }
        // WeChat is the default choice; the order id and exchange code branches below may replace
        // it.
        selectWx();
        titleTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        orderConfirmBean = getIntent().getParcelableExtra("orderConfirmBean");

        if (orderConfirmBean != null) {
            LoadImageUtils.loadImage(orderConfirmBean.getImg(), mImageView);
            nameTv.setText(orderConfirmBean.getCourseName());
            // typeId is a numeric string: "0" shows the date row with the bean's date, and any
            // other value such as "2" hides both the date and its label.
            if (Integer.parseInt(orderConfirmBean.getTypeId()) != 0) {
                dateTv.setVisibility(View.INVISIBLE);
                dateTagTv.setVisibility(View.INVISIBLE);
            } else {
                dateTv.setText(orderConfirmBean.getDate());
                dateTv.setVisibility(View.VISIBLE);
                dateTagTv.setVisibility(View.VISIBLE);
            }
            teacherTv.setText(orderConfirmBean.getTeacher());
            priceTv.setSingleLineText(orderConfirmBean.getPrice());
            priceRemainsTv.setText(orderConfirmBean.getPrice());

            // A non-empty order id means an existing order is being paid again. The exchange code
            // option is hidden and the earlier method is reselected: paymentMethod 0 picks Alipay,
            // any other value picks WeChat.
            if (!orderConfirmBean.getOrderId().isEmpty()) {
               codePaymentLl.setVisibility(View.GONE);
                if (orderConfirmBean.getPaymentMethod() == 0) {
                    selectAli();
                } else {
                    selectWx();
                }
            }else if(!StrUtil.isEmpty(orderConfirmBean.getExchangeCode())){
                remainsTagTv.setText(R.string.string_exchange_code_exchange);
                remainsSymbolTv.setVisibility(View.INVISIBLE);
                priceRemainsTv.setVisibility(View.INVISIBLE);
                wxPaymentLl.setVisibility(View.GONE);
                aliPaymentLl.setVisibility(View.GONE);
                selectCode();
                codeEdt.setText(orderConfirmBean.getExchangeCode());
                confirmTv.setText(R.string.string_change_confirm);
            }
        }
    }

    @OnClick({R.id.wx_payment_ll, R.id.ali_payment_ll,R.id.code_payment_ll, R.id.confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_payment_ll:
                selectWx();
                break;
            case R.id.ali_payment_ll:
                selectAli();
                break;
            case R.id.code_payment_ll:
                selectCode();
                break;
            case R.id.confirm_tv:
                // The click is dropped whenever AntiShake.check returns true for this view id.
                if(AntiShake.check(view.getId())){ return;}
                // The route depends on which indicator icon is selected. These icons are set only
                // through selectWx, selectAli and selectCode, and each call leaves exactly one
                // selected.
                if (codeSelectIv.isSelected()) {
                    L.e("WxPayment", ">>> 兑换码支付");
                    if (codeEdt.getText().toString().trim().isEmpty()) {
                        showCenterToast(getString(R.string.string_input_exchange_code_hint));
                    } else {
                        // An exchange code creates a new order with pay mode 4 and the trimmed
                        // code. dataId is parsed as a long and typeId as an int.
                        presenter.pCourseorderCreate(Long.parseLong(orderConfirmBean.getDataId()),
                                Integer.parseInt(orderConfirmBean.getTypeId()),
                                4,
                                codeEdt.getText().toString().trim(),
                                orderConfirmBean.getImportantApplyModeId());
                    }
                } else if (wxSelectIv.isSelected()) {
                    L.e("WxPayment", ">>> 微信支付");
                    // Type -1 comes from startThisSimple and pays the existing order by id with
                    // mode 1. Every other type creates a new order with mode 1, and the code
                    // argument is null because this branch runs only when the code icon is not
                    // selected.
                    if(MainApplication.getPaymentType()==-1){
                        presenter.pCourseOrderPay(orderConfirmBean.getOrderId(),1);
                    }else {
                        presenter.pCourseorderCreate(Long.parseLong(orderConfirmBean.getDataId()),
                                Integer.parseInt(orderConfirmBean.getTypeId()),
                                1,
                                codeSelectIv.isSelected()?codeEdt.getText().toString().trim():null,
                                orderConfirmBean.getImportantApplyModeId());
                    }
                } else {
                    L.e("AliPayment", ">>> 支付宝支付");
                    // The same split as WeChat, using mode 0 for Alipay.
                    if(MainApplication.getPaymentType()==-1){
                        presenter.pCourseOrderPay(orderConfirmBean.getOrderId(),0);

                    }else {
                        presenter.pCourseorderCreate(Long.parseLong(orderConfirmBean.getDataId()),
                                Integer.parseInt(orderConfirmBean.getTypeId()),
                                0,
                                codeSelectIv.isSelected()?codeEdt.getText().toString().trim():null,
                                orderConfirmBean.getImportantApplyModeId());
                    }
                }
                break;
        }
    }

    /**
     * Marks WeChat as the only chosen method and hides the code field; selectAli and selectCode
     * follow the same pattern for their own icon.
     */
    private void selectWx() {
        wxSelectIv.setSelected(true);
        aliSelectIv.setSelected(false);
        codeSelectIv.setSelected(false);
        codeEdt.setVisibility(View.GONE);
    }

    private void selectAli() {
        aliSelectIv.setSelected(true);
        wxSelectIv.setSelected(false);
        codeSelectIv.setSelected(false);
        codeEdt.setVisibility(View.GONE);
    }

    private void selectCode() {
        aliSelectIv.setSelected(false);
        wxSelectIv.setSelected(false);
        codeSelectIv.setSelected(true);
        codeEdt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with CacheActivity lets this screen be closed by class, the same way this
        // screen closes ExchangeCodeListActivity and OrderDetailActivity.
        CacheActivity.addActivity(this);
    }

    /**
     * Failure callback for order creation. Only the exchange code route reacts, with the code
     * error dialog; a failed WeChat or Alipay order creation shows nothing here.
     */
    @Override
    public void fCourseorderCreate() {
        if(codeSelectIv.isSelected()){
            showExchangeCodeError();
        }
    }

    /**
     * Opens MineOrdersActivity with argument 1 and closes this screen.
     */
    @Override
    public void fCourseorderCreated() {
        MineOrdersActivity.startThis(this, 1);
        finish();
    }

    @Override
    public void vCourseorderCreate(PayInfoBean payInfoBean) {
        if(codeSelectIv.isSelected()){
            ExchangeSuccessActivity.startLessonExchange(this,orderConfirmBean);
            CacheActivity.finishSingleActivityByClass(ExchangeCodeListActivity.class);
            RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_PAYMENT_SUCCESS));
            // Type -1 paid an order opened from the order lists, so those lists are refreshed and
            // the detail screen closed. Other types go to testPayment.
            if(MainApplication.getPaymentType()==-1){
                RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_ORDER_LISTS));
                CacheActivity.finishSingleActivityByClass(OrderDetailActivity.class);
                finish();
            }else {
                testPayment();
            }
        }else {
            startPayment(payInfoBean);
        }
    }

    @Override
    public void vCourseOrderPay(PayInfoBean payInfoBean) {
        startPayment(payInfoBean);
    }

    /**
     * Created in a field initializer on the main thread, so handleMessage runs there. This lets
     * the Alipay worker thread hand over its result map and the views be touched safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // Only "9000" takes the success path. Every other status, listed or not, shows its own
            // toast and then the continue hint; for example "6001" shows string_alipay_6001 and
            // the dialog.
            String resultStatus = payResult.getResultStatus();
            switch (resultStatus) {
                case "9000":
                    showCenterToast(getString(R.string.string_alipay_9000));
                    RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_PAYMENT_SUCCESS));
                    // Same success split as the exchange code branch of vCourseorderCreate: type
                    // -1 refreshes the order lists and closes the detail screen, other types go to
                    // testPayment.
                    if(MainApplication.getPaymentType()==-1){
                        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_ORDER_LISTS));
                        CacheActivity.finishSingleActivityByClass(OrderDetailActivity.class);
                        finish();
                    }else {
                        testPayment();
                    }
                    break;
                case "8000":
                    showCenterToast(getString(R.string.string_alipay_8000));
                    showContinueHint();
                    break;
                case "4000":
                    showCenterToast(getString(R.string.string_alipay_4000));
                    showContinueHint();
                    break;
                case "5000":
                    showCenterToast(getString(R.string.string_alipay_5000));
                    showContinueHint();
                    break;
                case "6001":
                    showCenterToast(getString(R.string.string_alipay_6001));
                    showContinueHint();
                    break;
                case "6002":
                    showCenterToast(getString(R.string.string_alipay_6002));
                    showContinueHint();
                    break;
                case "6004":
                    showCenterToast(getString(R.string.string_alipay_6004));
                    showContinueHint();
                    break;
                default:
                    showCenterToast(getString(R.string.string_alipay_failed));
                    showContinueHint();
                    break;
            }
        }
    };

    private void startPayment(PayInfoBean data) {
        // Payment info with neither signature is rejected. If both are present, WeChat is used
        // because it is checked first.
        if (data.getSign() == null && data.getWxSign() == null) {
            showCenterToast(getString(R.string.string_get_payment_info_failed));
            return;
        }
        if (data.getWxSign() != null) {
            if (!PaymentUtils.isWxPaymentAvailable(this)) {
                showCenterToast(getString(R.string.string_wx_payment_need_install));
                return;
            }
            WxPayBean wxPayBean = data.getWxSign();
            // The WeChat request is built from the server-supplied WxPayBean fields. A failure
            // comes back through onMsgEvent.
            new WXPayUtils.WXPayBuilder()
                    .setAppId("YOUR_WECHAT_APP_ID")
                    .setPartnerId(wxPayBean.getPartnerid())
                    .setPrepayId(wxPayBean.getPrepayid())
                    .setPackageValue(wxPayBean.getPackageX())
                    .setNonceStr(wxPayBean.getNoncestr())
                    .setTimeStamp(wxPayBean.getTimestamp())
                    .setSign(wxPayBean.getSign())
                    .build()
                    .toWXPayNotSign(this);
        } else {
            if (!PaymentUtils.isAliPayInstalled(this)) {
                showCenterToast(getString(R.string.string_ali_payment_need_install));
                return;
            }
            // payV2 is called on a new thread, and its result map goes back through mHandler
            // instead of being handled on that thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderConfirmActivity.this);
                    Map<String, String> result = alipay.payV2(data.getSign(), true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Each launcher sets the static payment type before starting: 0 here, -1 in startThisSimple, 1
     * in the position overload and 2 in startThisOthers. The type is kept in MainApplication, not
     * in the intent, so a later launch overwrites it.
     */
    public static void startThis(Context context, OrderConfirmBean orderConfirmBean) {
        Intent intent = new Intent(context.getApplicationContext(), OrderConfirmActivity.class);
        MainApplication.setPaymentType(0);
        intent.putExtra("orderConfirmBean", orderConfirmBean);
        context.startActivity(intent);
    }

    /**
     * Marks the payment as type -1, which pays an existing order by id instead of creating one.
     */
    public static void startThisSimple(Context context, OrderConfirmBean orderConfirmBean) {
        MainApplication.setPaymentType(-1);
        Intent intent = new Intent(context.getApplicationContext(), OrderConfirmActivity.class);
        intent.putExtra("orderConfirmBean", orderConfirmBean);
        context.startActivity(intent);
    }

    /**
     * Type 1 also passes the list position, which initViews reads only for this type.
     */
    public static void startThis(Context context, OrderConfirmBean orderConfirmBean, int position) {
        Intent intent = new Intent(context.getApplicationContext(), OrderConfirmActivity.class);
        MainApplication.setPaymentType(1);
        intent.putExtra("position", position);
        intent.putExtra("orderConfirmBean", orderConfirmBean);
        context.startActivity(intent);
    }

    /**
     * Type 2 leads testPayment to post the H5 refresh event after success.
     */
    public static void startThisOthers(Context context, OrderConfirmBean orderConfirmBean) {
        Intent intent = new Intent(context.getApplicationContext(), OrderConfirmActivity.class);
        MainApplication.setPaymentType(2);
        intent.putExtra("orderConfirmBean", orderConfirmBean);
        context.startActivity(intent);
    }

    /**
     * Runs after success for every type except -1. Type 0 jumps to the purchased fragment with
     * TYPE_IMP, type 1 marks the grade at position as bought, and any other type posts
     * EVENT_REFRESH_H5_PAYED; every branch then finishes.
     */
    private void testPayment() {
        if (MainApplication.getPaymentType() == 0) {
            KeyWordsHelper.purchasedFragmentJump(0, PurchasedClassFragment.TYPE_IMP, false);
            finish();
        } else if (MainApplication.getPaymentType() == 1) {
            KeyWordsHelper.setGradeBought(position);
            finish();
        } else {
            RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_REFRESH_H5_PAYED));
            finish();
        }
    }

    /**
     * Sure only dismisses the dialog and leaves the user on this screen to pay again, while cancel
     * closes the screen.
     */
    private void showContinueHint() {
        if (null != hintDialog)
            hintDialog.dismiss();
        hintDialog = new HintDialog();

        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                //退出页面
                finish();
            }
        });

        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_order_jump_hint),
                getString(R.string.string_exit_confirm),
                getString(R.string.string_continue_payment),
                false, false);
    }

    /**
     * Only cancel dismisses this dialog; sure has no action of its own.
     */
    private void showExchangeCodeError(){
        if (null != hintDialog)
            hintDialog.dismiss();
        hintDialog = new HintDialog();

        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onSureClick() {

            }

            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }
        });

        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                getString(R.string.string_exchange_code_error_hint),
                getString(R.string.string_known),
                "",
                true, true);
    }

    /**
     * Uses the showThis overload that takes an icon resource. Sure dismisses the dialog and cancel
     * does nothing.
     */
    private void showFailed(String message) {
        if (null != hintDialog)
            hintDialog.dismiss();
        hintDialog = new HintDialog();

        hintDialog.setOnClickListener(new HintDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                hintDialog.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });

        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                message,
                R.mipmap.ic_payment_failed,
                null,
                getString(R.string.string_known),
                false, false);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public OrderConfirmPresenterImpl createPresenter() {
        return new OrderConfirmPresenterImpl(this);
    }

    /**
     * Back leaves at once only when the bean carries an exchange code. Otherwise, including a null
     * bean, the continue hint asks first; the toolbar arrow goes through here too.
     */
    @Override
    public void onBackPressed() {
        if (orderConfirmBean != null) {
            if (StrUtil.isEmpty(orderConfirmBean.getExchangeCode())) {
                showContinueHint();
            } else {
                super.onBackPressed();
            }
        } else {
            showContinueHint();
        }
    }
}
