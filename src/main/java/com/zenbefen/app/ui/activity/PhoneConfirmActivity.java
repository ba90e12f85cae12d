/*
 * Shows the logged-in user's phone number with its middle digits masked and offers one action
 * whose meaning depends on the int "type" extra. With TYPE_VERIFY_BIND the action opens
 * PhoneVerifyBindActivity. With any other type it asks the presenter to send an SMS code to the
 * unmasked number. The presenter's vSmsCaptcha callback then opens VerificationCodeActivity with
 * the same type. initViews chooses the title, tag and button texts from that type.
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
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.PhoneConfirmContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.PhoneConfirmPresenterImpl;
import com.zenbefen.app6857ug38pd.util.CacheActivity;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;

public class PhoneConfirmActivity extends BaseMVPActivity<PhoneConfirmPresenterImpl> implements PhoneConfirmContract.View {
    @BindView(R.id.title_tv)
            public TextView titleTv;
    @BindView(R.id.phone_tv)
            public TextView phoneTv;
    @BindView(R.id.phone_tag_tv)
            public TextView phoneTagTv;
    @BindView(R.id.change_tv)
            public TextView changeTv;

    /**
     * VerificationCodeActivity.TYPE_VERIFY_BIND is also the value used when the intent carries no
     * "type" extra.
     */
    private int type = VerificationCodeActivity.TYPE_VERIFY_BIND;
    /**
     * Unmasked username set in initViews. Only phoneTv shows the masked form, so SMS requests use
     * this full value.
     */
    private String phoneStr = "";
    public static void startThis(Context context, int type) {
        // The type extra is the only input; initViews reads it back with TYPE_VERIFY_BIND as the
        // default.
        Intent intent = new Intent(context.getApplicationContext(), PhoneConfirmActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.change_tv})
    public void OnClick(View view) {
        // A true result drops the tap, so no code request or screen start happens.
        if (AntiShake.check(view.getId())) {//点击校验
            return;
        }
        switch (view.getId()) {

            case R.id.change_tv:
                // Only TYPE_VERIFY_BIND opens the bind screen. Every other type, listed or not,
                // requests a code for the unmasked number with the same third argument,
                // VER_CODE_TYPE_VERIFY_CHANGE_CELL.
                if(type==VerificationCodeActivity.TYPE_VERIFY_BIND){
                    PhoneVerifyBindActivity.startThis(this,type);
                }else if(type==VerificationCodeActivity.TYPE_BIND){
                    presenter.pSmsCaptcha(this,phoneStr,KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL);
                }else if(type==VerificationCodeActivity.TYPE_DELETE){
                    presenter.pSmsCaptcha(this,phoneStr,KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL);
                }else {
                    presenter.pSmsCaptcha(this,phoneStr,KeyWordsHelper.VER_CODE_TYPE_VERIFY_CHANGE_CELL);
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Read first, because every text choice below depends on it.
        type = getIntent().getIntExtra("type",VerificationCodeActivity.TYPE_VERIFY_BIND);
        // TYPE_DELETE, TYPE_CHANGE_CODE and TYPE_VERIFY_BIND get the verify-phone title. Any other
        // type gets the bind-cellphone title.
        if(type==VerificationCodeActivity.TYPE_DELETE||type==VerificationCodeActivity.TYPE_CHANGE_CODE){
            titleTv.setText(getString(R.string.string_verify_phone));
        }else {
            titleTv.setText(type==VerificationCodeActivity.TYPE_VERIFY_BIND?
                    getString(R.string.string_verify_phone):
                    getString(R.string.string_bind_cellphone));
        }
        // Only TYPE_VERIFY_BIND labels the number as the current phone and the button as change.
        // Every other type uses the send-code tag and the get-code text.
        phoneTagTv.setText(getString(type==VerificationCodeActivity.TYPE_VERIFY_BIND?
                R.string.string_current_phone:
                R.string.sring_will_send_code_tag));
        changeTv.setText(getString(type==VerificationCodeActivity.TYPE_VERIFY_BIND?
                R.string.string_change_cellphone:
                R.string.string_get_verification_code));

        // AppHelper.getUser() is dereferenced directly, so a user must be available when this
        // screen opens.
        phoneStr = AppHelper.getUser().getUsername();
        // Replaces the first eleven consecutive digits with their first three and last four around
        // four asterisks, so "12345678901" becomes "123****8901". A string with fewer than eleven
        // consecutive digits is shown unchanged.
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        String replacement = "$1****$2";
        String result = phoneStr.replaceAll(regex, replacement);
        phoneTv.setText(result);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with CacheActivity, as the order screens do.
        CacheActivity.addActivity(this);
    }

    @Override
    public PhoneConfirmPresenterImpl createPresenter() {
        return new PhoneConfirmPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_confirm;
    }

    /**
     * Retry does nothing on this screen.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void vSmsCaptcha(String phone, String data) {
        // The data argument is not used. VerificationCodeActivity receives the phone passed back
        // by the presenter, an empty third argument and the type kept here.
        VerificationCodeActivity.startThis(this,phone,"",type);
    }
}
