/*
 * Sends a map of member fields to the model's update request and reports the result to the
 * settings view. Loading is shown before the call, and each callback hides it first. The observer
 * gets the full generic type through a Gson TypeToken, since a plain class literal would lose the
 * String parameter to erasure.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.MineSettingsContract;
import com.zenbefen.app6857ug38pd.mvp.model.MineSettingsModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

import java.util.Map;

public class MineSettingsPresenterImpl extends BasePresenterImpl<MineSettingsContract.View, MineSettingsContract.Model> implements MineSettingsContract.Presenter {
    public MineSettingsPresenterImpl(MineSettingsContract.View view) {
        super(view);
    }

    @Override
    public MineSettingsContract.Model createModel() {
        return new MineSettingsModelImpl();
    }

    @Override
    public void pMemberUpdateById(Map<String, Object> data) {
        this.mView.showLoading(true, 0, false, false, "");
        this.mModel.mMemberUpdateById(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> model) {
                MineSettingsPresenterImpl.this.mView.hideLoading();
                // The view gets model.msg, the response message, not model.data.
                MineSettingsPresenterImpl.this.mView.vMemberUpdateById(model.msg);
            }

            @Override
            public void onResultError(int code, String msg) {
                // The error code is ignored, so every failure becomes the same prompt showing msg.
                MineSettingsPresenterImpl.this.mView.hideLoading();
                MineSettingsPresenterImpl.this.mView.doPrompt(msg);
            }
        }, data);
    }
}
