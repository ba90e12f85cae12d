/*
 * Requests an SMS login code without any countdown. pSmsCaptcha shows a loading overlay with a
 * sending-code text and calls the model with the number and type. On success it hides the overlay
 * and hands the number and the returned data to the view. On error it prompts the message and
 * hides the overlay.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.VerificationLoginContract;
import com.zenbefen.app6857ug38pd.mvp.model.VerificationLoginModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 验证码发送 P层 具体操作实现类
 *
 */
public class VerificationLoginPresenterImpl extends BasePresenterImpl<VerificationLoginContract.View, VerificationLoginContract.Model> implements VerificationLoginContract.Presenter {

    public VerificationLoginPresenterImpl(VerificationLoginContract.View mView) {
        super(mView);
    }

    @Override
    public VerificationLoginContract.Model createModel() {
        return new VerificationLoginModelImpl();
    }

    /**
     * 短信验证码
     *
     * @param activity activity
     * @param number   number
     * @param type     type
     */
    @Override
    public void pSmsCaptcha(final Context activity, final String number, int type) {
        // The overlay text is read from the passed Context, so the caller must supply one that can
        // resolve resources.
        mView.showLoading(true, 0, false,false,activity.getString(R.string.string_sending_verify_code));
        mModel.mSmsCaptcha(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                mView.hideLoading();
                // The requested number is handed back along with model.data, so the view receives
                // both together.
                mView.vSmsCaptcha(number, model.data);
            }

            @Override
            public void onResultError(int code, String mMessage) {
                mView.doPrompt(mMessage);
                mView.hideLoading();
            }
        }, number, type);
    }


}
