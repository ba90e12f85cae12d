/*
 * Runs the sign-in screen's two requests: creating a sign-in and fetching sign-in data for a date.
 * Neither request shows a loading indicator. On success each request reports to its v-method. On
 * failure it shows the error message and then calls the matching f-method, so the view gets a
 * separate callback for each outcome.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.SignInBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.SignInContract;
import com.zenbefen.app6857ug38pd.mvp.model.SignInModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 功能：签到
 */
public class SignInPresenterImpl extends BasePresenterImpl<SignInContract.View,SignInContract.Model> implements SignInContract.Presenter {
    public SignInPresenterImpl(SignInContract.View view) {
        super(view);
    }

    @Override
    public SignInContract.Model createModel() {
        return new SignInModelImpl();
    }

    @Override
    public void pCreateSignIn() {
        model.mCreateSignIn(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> body) {
                // The response body is ignored; the view learns only that the request succeeded.
                baseView.vCreateSignIn();
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.doPrompt(msg);
                baseView.fCreateSignIn();
            }
        });
    }

    @Override
    public void pGetSignDate(String signDate) {
        // signDate is forwarded to the model unchanged after the observer, and only body.data, a
        // SignInBean, reaches the view.
        model.mGetSignDate(new CommonObserver<BaseObjectModel<SignInBean>>(new TypeToken<BaseObjectModel<SignInBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<SignInBean> body) {
                baseView.vGetSignDate(body.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.doPrompt(msg);
                baseView.fGetSignDate();
            }
        },signDate);
    }

}
