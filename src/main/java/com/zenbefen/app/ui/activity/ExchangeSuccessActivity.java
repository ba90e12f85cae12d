/*
 * Shows the result of a successful exchange in one of two modes, chosen by which intent extra is
 * present. Without an OrderConfirmBean it shows the exchange code in groups of four with a copy
 * button, and its start button returns to the code list. With a bean it shows the course card, and
 * the start button routes by the bean's type id to a purchased-class tab or a web study list.
 * After routing, it closes the cached activities and then itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;
import com.zenbefen.app6857ug38pd.entity.OrderConfirmBean;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.ui.fragment.PurchasedClassFragment;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.elnoto.lib_commom.util.StrUtil;
import com.elnoto.lib_commom.widget.SingleLineZoomTextView;

/**
 * className：ExchangeSuccessActivity
 * description：兑换码或者直接课程兑换成功页面
 */
public class ExchangeSuccessActivity extends BaseCenterActivity {

    /**
     * Each starter sets only one of these two keys, and initViews decides the mode by whether the
     * bean is present.
     */
    public static final String EXCHANGE_SUCCESS_DATA_BEAN = "EXCHANGE_SUCCESS_DATA_BEAN";
    public static final String EXCHANGE_SUCCESS_DATA_CODE = "EXCHANGE_SUCCESS_DATA_CODE";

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
    @BindView(R.id.start_tv)
    public TextView startTv;
    @BindView(R.id.exchange_code_layout)
    public LinearLayout exchangeCodeLayout;
    @BindView(R.id.product_ct)
    public ConstraintLayout productCt;
    @BindView(R.id.exchange_code_tv)
    public SingleLineZoomTextView exchangeCodeTv;

    private OrderConfirmBean mDataBean;
    private String exchangeCode;

    /**
     * Despite the parameter name, this carries the exchange code string, which selects code mode.
     */
    public static void startCodeExchange(Context context, String orderConfirmBean) {
        Intent intent = new Intent(context.getApplicationContext(), ExchangeSuccessActivity.class);
        intent.putExtra(EXCHANGE_SUCCESS_DATA_CODE, orderConfirmBean);
        context.startActivity(intent);
    }

    public static void startLessonExchange(Context context, OrderConfirmBean orderConfirmBean) {
        Intent intent = new Intent(context.getApplicationContext(), ExchangeSuccessActivity.class);
        intent.putExtra(EXCHANGE_SUCCESS_DATA_BEAN, orderConfirmBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        mDataBean = getIntent().getParcelableExtra(EXCHANGE_SUCCESS_DATA_BEAN);
        exchangeCode = getIntent().getStringExtra(EXCHANGE_SUCCESS_DATA_CODE);
        // A missing code becomes an empty string so the formatting below can run without a null
        // check.
        exchangeCode = exchangeCode == null ? "" : exchangeCode;
        if (mDataBean == null) {
            // Puts two spaces after every group of four characters except a group that ends the
            // string: "ABCDEFGHIJ" becomes "ABCD  EFGH  IJ", and "ABCDEFGH" becomes "ABCD  EFGH"
            // with no trailing spaces.
            exchangeCodeTv.setSingleLineText(exchangeCode.replaceAll(".{4}(?!$)", "$0  "));
        }
        startTv.setText(mDataBean == null ? getString(R.string.string_use_now) : getString(R.string.string_start_learning));
        exchangeCodeLayout.setVisibility(mDataBean == null ? View.VISIBLE : View.GONE);
        productCt.setVisibility(mDataBean != null ? View.VISIBLE : View.GONE);
        if (mDataBean != null) {
            LoadImageUtils.loadImage(mDataBean.getImg(), mImageView);
            nameTv.setText(mDataBean.getCourseName());
            // Only type 0 shows a date; other types use INVISIBLE, so the row keeps its place in
            // the layout.
            if (Integer.parseInt(mDataBean.getTypeId()) != 0) {
                dateTv.setVisibility(View.INVISIBLE);
                dateTagTv.setVisibility(View.INVISIBLE);
            } else {
                dateTv.setText(mDataBean.getDate());
                dateTv.setVisibility(View.VISIBLE);
                dateTagTv.setVisibility(View.VISIBLE);
            }
            teacherTv.setText(mDataBean.getTeacher());
        }
    }

    @OnClick({R.id.product_ct, R.id.copy_tv, R.id.start_tv})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check for this view id ends handling of the click here.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.copy_tv:
                showCenterToast(getString(R.string.string_copy_success));
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                String s = exchangeCodeTv.getText().toString().trim();
                // Copies from the displayed text and strips the spaces added for display, so "ABCD
                // EFGH" goes to the clipboard as "ABCDEFGH".
                ClipData mClipData = ClipData.newPlainText("Label", s.replaceAll(" ", ""));
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                break;
            case R.id.start_tv:
                // In code mode there is no course to open, so the user goes back to the code list.
                if (mDataBean == null) {
                    ExchangeCodeListActivity.startThis(this);
                    finish();
                    return;
                }
                Integer integer = Integer.parseInt(mDataBean.getTypeId());
                if (StrUtil.isEmpty(integer, false)) {
                    return;
                }
                // Types 0 and 1 jump to purchased-class tabs 0 and 1; types 2 and 3 set
                // "CourseHomeFragment" and open a web study list. Any other value opens nothing
                // but still closes the screens below.
                if (integer.equals(0)) {
                    KeyWordsHelper.purchasedFragmentJump(
                            0,
                            PurchasedClassFragment.TYPE_IMP,
                            false
                    );
                } else if (integer.equals(1)) {
                    KeyWordsHelper.purchasedFragmentJump(
                            1,
                            PurchasedClassFragment.TYPE_ORDINARY,
                            false
                    );
                } else if (integer.equals(2)) {
                    KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");
                    SelfClassWebActivity.startThis(this, null, "https://controls.example/#/SelfStudyList?id=", null, false);
                } else if (integer.equals(3)) {
                    KeyWordsHelper.setFatherSpecialAndJump("CourseHomeFragment");
                    SelfClassWebActivity.startThis(this, null, "https://controls.example/#/SpeedStudyList?id=", null, false);
                }
                // Closes the activities registered with CacheActivity, such as the code list,
                // before finishing this one.
                CacheActivity.finishActivity();
                finish();
                break;
            // The product card is bound to this handler, but its id reaches this branch and does
            // nothing.
            default:
                break;
        }
    }

}
