/*
 * Shows one order passed in through the intent and lets the user cancel, delete or pay for it.
 * initViews reads the parcelled MineOrdersBean and fills every bound view from it. The payment
 * status chooses the icon, the text color and which action buttons appear. Cancel and delete each
 * go through a confirmation HintDialog whose sure button calls the presenter. The presenter's
 * success callbacks toast, close the dialog, post an RxBus event and finish. Pay opens
 * OrderConfirmActivity with an OrderConfirmBean built from the same order.
 */
package com.zenbefen.app.ui.activity;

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
import com.zenbefen.app6857ug38pd.entity.MineOrdersBean;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.OrderDetailContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.OrderDetailPresenterImpl;
import com.zenbefen.app6857ug38pd.ui.dialog.HintDialog;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.entity.MsgEvent;
import com.elnoto.lib_commom.net.RxBus;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

public class OrderDetailActivity extends BaseMVPActivity<OrderDetailPresenterImpl> implements OrderDetailContract.View {
    @BindView(R.id.state_iv)
            public ImageView stateIv;
    @BindView(R.id.state_tv)
            public TextView stateTv;
    @BindView(R.id.state_content_tv)
            public TextView stateContentTv;
    @BindView(R.id.mImageView)
            public ImageView mImageView;
    @BindView(R.id.name_tv)
            public TextView nameTv;
    @BindView(R.id.limit_tv)
            public SingleLineZoomTextView limitTv;
    @BindView(R.id.limit_tag_tv)
            public TextView limitTagTv;
    @BindView(R.id.teacher_tv)
            public SingleLineZoomTextView teacherTv;
    @BindView(R.id.price_tv)
            public TextView priceTv;
    @BindView(R.id.num_tv)
            public TextView numTv;
    @BindView(R.id.create_tv)
            public TextView createTv;
    @BindView(R.id.payment_tv)
            public TextView paymentTv;
    @BindView(R.id.bottom_btn_ll)
            public LinearLayout bottomBtnLl;
    @BindView(R.id.delete_tv)
            public TextView deleteTv;

    /**
     * Set in initViews from the "ordersBean" extra and read by every later handler. startThis
     * never puts null there.
     */
    private MineOrdersBean mineOrdersBean;
    /**
     * The confirmation dialog currently shown, if any. It is replaced on each showHintDialog call
     * and dismissed by the success callbacks.
     */
    private HintDialog hintDialog;
    /**
     * Tags passed to showHintDialog. Only TYPE_CANCEL is ever compared, so any other tag leads to
     * the delete request.
     */
    private String TYPE_DEL = "type_del";
    private String TYPE_CANCEL = "type_cancel";

    private void setImage() {
        // Any status other than "0" or "1", including "2", shows the cancelled icon.
        switch (mineOrdersBean.getPaymentStatus()) {
            case "0":
                stateIv.setImageResource(R.mipmap.ic_order_pay_waiting);
                break;
            case "1":
                stateIv.setImageResource(R.mipmap.ic_order_payed);
                break;
            case "2":
                stateIv.setImageResource(R.mipmap.ic_order_cancel);
                break;
            default:
                stateIv.setImageResource(R.mipmap.ic_order_cancel);
                break;
        }
    }

    private void showHintDialog(String type, String content, String left, String right) {
        // Dismissing the old dialog first keeps at most one of these dialogs on screen when the
        // user taps again.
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
                // type is captured from the enclosing call, so each dialog remembers which action
                // it confirms. This handler does not dismiss the dialog; vCourseOrderCancel and
                // vCourseOrderDelete do.
                if (type.equals(TYPE_CANCEL)) {
                    presenter.pCourseOrderCancel(mineOrdersBean.getId());
                } else {
                    presenter.pCourseOrderDelete(mineOrdersBean.getId());
                }
            }
        });
        hintDialog.showThis(getSupportFragmentManager(), HintDialog.class.getSimpleName(),
                content, left, right, true, true);
    }

    public static void startThis(Context context, MineOrdersBean ordersBean) {
        Intent intent = new Intent(context.getApplicationContext(), OrderDetailActivity.class);
        // A null order is replaced by an empty bean, so the extra that initViews reads is never
        // null.
        intent.putExtra("ordersBean", ordersBean == null ? new MineOrdersBean() : ordersBean);
        context.startActivity(intent);
    }

    @OnClick({R.id.delete_tv, R.id.order_cancel_tv, R.id.order_pay_tv})
    public void onClick(View view) {
        // When AntiShake.check returns true the tap is dropped before any dialog or screen opens.
        // This check runs on top of the binding's own debouncing.
        if (AntiShake.check(view.getId())) {//点击校验
            return;
        }

        switch (view.getId()) {

            case R.id.delete_tv:
                //删除订单
                showHintDialog(TYPE_DEL, getString(R.string.string_delete_orders_hint),
                        getString(R.string.string_cancel), getString(R.string.string_delete));
                break;

            case R.id.order_cancel_tv:
                //取消订单
                showHintDialog(TYPE_CANCEL, getString(R.string.string_certain_cancel),
                        getString(R.string.string_give_up), getString(R.string.string_cancel_order));
                break;

            case R.id.order_pay_tv:
                //立即支付
                OrderConfirmActivity.startThisSimple(this, new OrderConfirmBean(mineOrdersBean.getName(),
                        mineOrdersBean.getCover(), mineOrdersBean.getExpireStr(), mineOrdersBean.getTeacherName(),
                        mineOrdersBean.getPrice(), mineOrdersBean.getPrice(), mineOrdersBean.getId(),
                        Integer.parseInt(mineOrdersBean.getPaymentMethod()),
                        mineOrdersBean.getType(),null));
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with CacheActivity, which keeps the list of activities.
        CacheActivity.addActivity(this);
    }

    @Override
    public void vCourseOrderCancel(String msg) {
        showCenterToast(msg);
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        // Each success path runs in this order: toast, dismiss the dialog, post an event, then
        // finish. Cancel posts EVENT_ON_ORDER_CANCEL and delete posts EVENT_ON_ORDER_DELETE, so
        // subscribers can tell the two apart.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_ON_ORDER_CANCEL));
        finish();
    }

    @Override
    public void vCourseOrderDelete(String msg) {
        showCenterToast(msg);
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        // Delete posts its own event type, distinct from the cancel event, before closing the
        // screen.
        RxBus.getInstance().post(new MsgEvent(MsgEvent.EVENT_ON_ORDER_DELETE));
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initCommon();

        // Read before setImage and the view fills below, all of which dereference it.
        mineOrdersBean = getIntent().getParcelableExtra("ordersBean");
        //paymentStatus订单的支付状态 0:未支付,1:已支付,2:订单已取消
        setImage();
        stateTv.setText(KeyWordsHelper.getOrderStatus(this, mineOrdersBean.getPaymentStatus()));
        // Only unpaid orders (status "0") use the main color for the status text; every other
        // status uses the dark color.
        stateTv.setTextColor(mineOrdersBean.getPaymentStatus().equals("0")
                ? getResources().getColor(R.color.color_main)
                : getResources().getColor(R.color.color_FF222030));
        stateContentTv.setText(KeyWordsHelper.getOrderStatusContent(this, mineOrdersBean.getPaymentStatus()));
        LoadImageUtils.loadImage(mineOrdersBean.getCover(), mImageView);
        nameTv.setText(mineOrdersBean.getName());
        // Type "0" shows the expiry row. Other types hide it with INVISIBLE, which keeps its space
        // in the layout. getType() must parse as an int or this line throws.
        if (Integer.parseInt(mineOrdersBean.getType()) == 0) {
            limitTagTv.setVisibility(View.VISIBLE);
            limitTv.setVisibility(View.VISIBLE);
            limitTv.setText(mineOrdersBean.getExpireStr());
        } else {
            limitTagTv.setVisibility(View.INVISIBLE);
            limitTv.setVisibility(View.INVISIBLE);
        }
        // Sets the expiry text for every type, so a hidden row still holds it.
        limitTv.setText(mineOrdersBean.getExpireStr());
        teacherTv.setText(mineOrdersBean.getTeacherName());
        priceTv.setText(mineOrdersBean.getPrice());
        numTv.setText(mineOrdersBean.getSn());
        createTv.setText(mineOrdersBean.getCreateDate());
        paymentTv.setText(mineOrdersBean.getPaymentMethodName());
        // Status "0" shows the cancel/pay button row and status "2" shows delete. A paid order
        // ("1") shows neither, and the two never appear together.
        bottomBtnLl.setVisibility(mineOrdersBean.getPaymentStatus().equals("0") ? View.VISIBLE : View.GONE);
        deleteTv.setVisibility(mineOrdersBean.getPaymentStatus().equals("2") ? View.VISIBLE : View.GONE);
    }

    @Override
    public OrderDetailPresenterImpl createPresenter() {
        return new OrderDetailPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Retry does nothing on this screen.
     */
    @Override
    public void onRetry() {

    }

}
