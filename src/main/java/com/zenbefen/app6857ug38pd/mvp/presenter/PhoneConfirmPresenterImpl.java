/*
 * Presenter that asks the model to send an SMS verification code to a phone number. While the
 * request runs, a loading indicator shows a localized sending message. On success the indicator is
 * hidden and the view gets the phone number together with the response data. On error the server
 * message is prompted.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.PhoneConfirmContract;
import com.zenbefen.app6857ug38pd.mvp.model.PhoneConfirmModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class PhoneConfirmPresenterImpl extends BasePresenterImpl<PhoneConfirmContract.View, PhoneConfirmContract.Model> implements PhoneConfirmContract.Presenter {

    public PhoneConfirmPresenterImpl(PhoneConfirmContract.View view) {super(view);}

    @Override
    public PhoneConfirmContract.Model createModel() {
        return new PhoneConfirmModelImpl();
    }

    @Override
    public void pSmsCaptcha(Context context, String phone, int type) {
        // context is dereferenced before any request is made, so a null context throws here.
        mView.showLoading(true, 0, false, false, context.getString(R.string.string_sending_verify_code));
        // The phone and type arguments are passed to the model after the observer.
        mModel.mSmsCaptcha(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {

            @Override
            public void onResultSuccess(BaseObjectModel<String> entity) {
                mView.hideLoading();
                // The captured phone argument is returned with entity.data, so the view learns
                // which number the code was sent to.
                mView.vSmsCaptcha(phone, entity.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, phone, type);
    }

}
