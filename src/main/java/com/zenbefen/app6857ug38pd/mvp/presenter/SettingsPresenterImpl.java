/*
 * Sends the settings screen's message-notice request through the model. A loading state shows
 * while it runs and hides once a result or an error arrives, and any error appears as a prompt.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.SettingsContract;
import com.zenbefen.app6857ug38pd.mvp.model.SettingsModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 功能：设置
 */
public class SettingsPresenterImpl extends BasePresenterImpl<SettingsContract.View,SettingsContract.Model> implements SettingsContract.Presenter {
    public SettingsPresenterImpl(SettingsContract.View view) {
        super(view);
    }

    @Override
    public SettingsContract.Model createModel() {
        return new SettingsModelImpl();
    }

    @Override
    public void pMessageNotice() {
        //展示加载状态
        baseView.showLoading(true,0, false, false, "");
        // The model gets only the observer; the request takes no other arguments.
        model.mMessageNotice(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<String> body) {
                baseView.hideLoading();
                // The view receives the response's msg field, not its data, even though the
                // payload is declared as a String.
                baseView.vMessageNotice(body.msg);
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.doPrompt(msg);
                baseView.hideLoading();
            }
        });
    }
}
