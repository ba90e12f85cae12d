/*
 * Links the account-deletion view to a DeleteAccountModelImpl; the class holds only a constructor
 * and the model factory and starts no request itself.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.zenbefen.app6857ug38pd.mvp.contract.DeleteAccountContract;
import com.zenbefen.app6857ug38pd.mvp.model.DeleteAccountModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class DeleteAccountPresenterImpl extends BasePresenterImpl<DeleteAccountContract.View, DeleteAccountContract.Model> implements DeleteAccountContract.Presenter {
    public DeleteAccountPresenterImpl(DeleteAccountContract.View baseView) {
        super(baseView);
    }

    @Override
    public DeleteAccountContract.Model createModel() {
        return new DeleteAccountModelImpl();
    }
}
