/*
 * Presenter for binding a phone number after verification, covering only the step that requests an
 * SMS code. It shows a loading indicator with a string resource and calls the model with the phone
 * and type. A success callback hides the indicator and passes the phone and the response data to
 * vSmsCaptcha. A failure callback prompts the message, then hides the indicator.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.PhoneVerifyBindContract;
import com.zenbefen.app6857ug38pd.mvp.model.PhoneVerifyBindModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class PhoneVerifyBindPresenterImpl extends BasePresenterImpl<PhoneVerifyBindContract.View, PhoneVerifyBindContract.Model> implements PhoneVerifyBindContract.Presenter {


    public PhoneVerifyBindPresenterImpl(PhoneVerifyBindContract.View view) {super(view);}

    @Override
    public PhoneVerifyBindContract.Model createModel() {
        // A new PhoneVerifyBindModelImpl is built on each call.
        return new PhoneVerifyBindModelImpl();
    }

    @Override
    public void pSmsCaptcha(Context context, String phone, int type) {
        mView.showLoading(true, 0, false, false, context.getString(R.string.string_sending_verify_code));
        // The TypeToken keeps the parameterized BaseObjectModel<String> type at runtime for the
        // observer.
        mModel.mSmsCaptcha(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {

            @Override
            public void onResultSuccess(BaseObjectModel<String> entity) {
                mView.hideLoading();
                // The data field, not msg, is what the view receives here.
                mView.vSmsCaptcha(phone, entity.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                // On failure, the prompt comes before hideLoading, the reverse of the success
                // order.
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, phone, type);
    }

}
