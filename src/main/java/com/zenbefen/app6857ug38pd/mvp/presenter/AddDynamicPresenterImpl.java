/*
 * Publishes a community post. The caller's parameter map goes to the model unchanged, and the
 * created entry comes back to the view as a single object. A loading indicator covers the request
 * and is hidden on success and on failure.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.CommunityTopBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.AddDynamicContract;
import com.zenbefen.app6857ug38pd.mvp.model.AddDynamicModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

import java.util.Map;

public class AddDynamicPresenterImpl extends BasePresenterImpl<AddDynamicContract.View, AddDynamicContract.Model> implements AddDynamicContract.Presenter {

    public AddDynamicPresenterImpl(AddDynamicContract.View view) {
        super(view);
    }

    @Override
    public AddDynamicContract.Model createModel() {
        return new AddDynamicModelImpl();
    }

    @Override
    public void pPublishDynamic(Map<String, Object> input) {
        mView.showLoading(true, 0, false, false ,"");
        // The response is parsed as BaseObjectModel, a single data object, where the area and QR
        // code requests expect a list.
        mModel.mPublishDynamic(new CommonObserver<BaseObjectModel<CommunityTopBean>>(new TypeToken<BaseObjectModel<CommunityTopBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<CommunityTopBean> response) {
                mView.vPublishDynamic(response.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String message) {
                mView.doPrompt(message);
                mView.hideLoading();
            }
        }, input);
    }
}
