/*
 * Logs a user in with a username and password. It shows a loading indicator with a localized
 * logging-in message, and the model performs the request. On success the returned user and its
 * access token are stored through AppHelper before the view is told. Errors appear as a prompt and
 * clear the indicator.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CodeLoginContract;
import com.zenbefen.app6857ug38pd.mvp.model.CodeLoginModelImpl;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CodeLoginPresenterImpl extends BasePresenterImpl<CodeLoginContract.View, CodeLoginContract.Model> implements CodeLoginContract.Presenter{

    public CodeLoginPresenterImpl(CodeLoginContract.View view) {
        super(view);
    }

    @Override
    public CodeLoginContract.Model createModel() {
        return new CodeLoginModelImpl();
    }

    @Override
    public void pLogin(Context context, String username, String password) {
        // Unlike the other requests, this loading text comes from a string resource, which is why
        // the method needs a Context.
        mView.showLoading(true, 0, false, false ,context.getString(R.string.string_logining));
        mModel.mLogin(new CommonObserver<BaseObjectModel<UserBean>>(new TypeToken<BaseObjectModel<UserBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<UserBean> response) {
                mView.hideLoading();
                // The user and token are saved before vLogin runs, so code started by the view's
                // callback can already read them from AppHelper.
                AppHelper.putUser(response.data);
                AppHelper.putToken(response.data.getAccess_token());
                mView.vLogin(response.data);
            }

            @Override
            public void onResultError(int code, String message) {
                mView.doPrompt(message);
                mView.hideLoading();
            }
        }, username, password);
    }
}
