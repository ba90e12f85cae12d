/*
 * Binds a third-party login through SafetyModelImpl, created by createModel. pBindThreeLogin shows
 * a loading state and sends the binding values with a CommonObserver. On success, loading is
 * hidden and the result goes back to the view; on error, the message is prompted and loading is
 * hidden.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.SafetyContract;
import com.zenbefen.app6857ug38pd.mvp.model.SafetyModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class SafetyPresenterImpl extends BasePresenterImpl<SafetyContract.View, SafetyContract.Model>
        implements SafetyContract.Presenter {

    public SafetyPresenterImpl(SafetyContract.View baseView) {
        super(baseView);
    }

    @Override
    public SafetyContract.Model createModel() {
        return new SafetyModelImpl();
    }

    /**
     * openId may be null. All four binding values go to the model. On success the view gets the
     * response message with openId, nickname and type; avatar is only sent.
     */
    @Override
    public void pBindThreeLogin(@Nullable String openId, int type, String avatar, String nickname) {
        mView.showLoading(true, 0f, false, false, "");
        // The observer parses the reply as BaseObjectModel<String>; the four values follow it in
        // the order openId, type, avatar, nickname.
        mModel.mBindThreeLogin(new CommonObserver<BaseObjectModel<String>>(
                new TypeToken<BaseObjectModel<String>>() {
                }.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<String> model) {
                mView.hideLoading();
                // openId, nickname and type here are the method's own arguments captured by the
                // observer, not values from the response.
                mView.vBindThreeLogin(model.msg, openId, nickname, type);
            }

            @Override
            public void onResultError(int errNo, String errMsg) {
                mView.doPrompt(errMsg);
                mView.hideLoading();
            }
        }, openId, type, avatar, nickname);
    }
}
