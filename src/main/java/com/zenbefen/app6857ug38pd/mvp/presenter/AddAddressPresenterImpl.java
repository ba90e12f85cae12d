/*
 * Loads the area list used when adding an address. A loading indicator is shown, and the model is
 * called with an observer typed for a list of area beans. The result or the error message then
 * goes back to the view.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.AreaVoListBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.AddAddressContract;
import com.zenbefen.app6857ug38pd.mvp.model.AddAddressModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class AddAddressPresenterImpl extends BasePresenterImpl<AddAddressContract.View, AddAddressContract.Model> implements AddAddressContract.Presenter{

    public AddAddressPresenterImpl(AddAddressContract.View view) {
        super(view);
    }

    @Override
    public AddAddressContract.Model createModel() {
        return new AddAddressModelImpl();
    }

    @Override
    public void pGetArea() {
        mView.showLoading(true, 0, false, false ,"");
        mModel.mGetArea(new CommonObserver<BaseListModel<AreaVoListBean>>(new TypeToken<BaseListModel<AreaVoListBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseListModel<AreaVoListBean> response) {
                // Here the data reaches the view first and the indicator is hidden afterward, the
                // reverse of the QR code request.
                mView.vGetArea(response.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String message) {
                // On failure the message is shown and the indicator is still hidden, so both
                // outcomes clear it.
                mView.doPrompt(message);
                mView.hideLoading();
            }
        });
    }
}
