/*
 * Handles two account requests for this screen: setting a password for a mobile number, and
 * exchanging a phone and code for a UserBean. pSetPassword shows loading and passes mobile,
 * password and passwordRepeat to the model. It hands the Boolean in model.data to vSetPassword,
 * and on error it prompts and hides loading. pTokenSms saves the returned user and its access
 * token through AppHelper before calling vTokenSms.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.NewCodeContract;
import com.zenbefen.app6857ug38pd.mvp.model.NewCodeModelImpl;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class NewCodePresenterImpl extends BasePresenterImpl<NewCodeContract.View, NewCodeContract.Model> implements NewCodeContract.Presenter {
    public NewCodePresenterImpl(NewCodeContract.View view) {
        super(view);
    }

    @Override
    public NewCodeContract.Model createModel() {
        return new NewCodeModelImpl();
    }

    @Override
    public void pSetPassword(Context context, String mobile, String password, String passwordRepeat) {
        this.mView.showLoading(true, 0, false, false, "");
        this.mModel.mSetPassword(new CommonObserver<BaseObjectModel<Boolean>>(new TypeToken<BaseObjectModel<Boolean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Boolean> model) {
                // model.data is passed as a Boolean object rather than a primitive, so the view
                // receives whatever the response held, including null.
                NewCodePresenterImpl.this.mView.vSetPassword(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                NewCodePresenterImpl.this.mView.doPrompt(msg);
                NewCodePresenterImpl.this.mView.hideLoading();
            }
        }, mobile, password, passwordRepeat);
    }

    /**
     * This exchanges phone and code for a UserBean. No showLoading is called here, yet both
     * callbacks call hideLoading.
     */
    @Override
    public void pTokenSms(String phone, String code) {
        this.mModel.mTokenSms(new CommonObserver<BaseObjectModel<UserBean>>(new TypeToken<BaseObjectModel<UserBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<UserBean> model) {
                NewCodePresenterImpl.this.mView.hideLoading();
                // The user is stored before the token, and both are stored before vTokenSms. This
                // means both writes have been made by the time the view is notified.
                AppHelper.putUser(model.data);
                AppHelper.putToken(model.data.getAccess_token());
                NewCodePresenterImpl.this.mView.vTokenSms(model.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                NewCodePresenterImpl.this.mView.doPrompt(msg);
                NewCodePresenterImpl.this.mView.hideLoading();
                // fTokenSms runs after the prompt and hideLoading, giving the view a separate
                // failure hook beyond the message.
                NewCodePresenterImpl.this.mView.fTokenSms();
            }
        }, phone, code);
    }
}
