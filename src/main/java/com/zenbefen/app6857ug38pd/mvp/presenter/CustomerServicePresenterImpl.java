/*
 * Fetches a list of ContactServiceBean entries through the model and gives the list to the view,
 * or shows the server's message on failure. Unlike the other requests in these presenters, this
 * one shows no loader, so neither callback has a loader to hide.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.CustomerServiceContract;
import com.zenbefen.app6857ug38pd.mvp.model.CustomerServiceModelImpl;
import com.elnoto.lib_commom.entity.ContactServiceBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CustomerServicePresenterImpl extends BasePresenterImpl<CustomerServiceContract.View, CustomerServiceContract.Model> implements CustomerServiceContract.Presenter {
    public CustomerServicePresenterImpl(CustomerServiceContract.View baseView) {
        super(baseView);
    }

    @Override
    public CustomerServiceContract.Model createModel() {
        return new CustomerServiceModelImpl();
    }

    @Override
    public void pGetServiceMsg() {
        // The TypeToken keeps the generic type BaseListModel<ContactServiceBean> so the response
        // can be parsed as a list of those beans.
        mModel.mGetServiceMsg(new CommonObserver<BaseListModel<ContactServiceBean>>(new TypeToken<BaseListModel<ContactServiceBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<ContactServiceBean> data) {
                // data.data is passed on unchanged, so an empty list reaches the view as it came.
                mView.vGetServiceMsg(data.data);
            }

            @Override
            public void onResultError(int code, String msg) {
                // The error code is dropped; only the text is prompted.
                mView.doPrompt(msg);
            }
        });
    }
}
