/*
 * Links the login view to a DefaultLoginModelImpl; only a constructor and the model factory are
 * defined, so no request is started from this class.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.zenbefen.app6857ug38pd.mvp.contract.DefaultLoginContract;
import com.zenbefen.app6857ug38pd.mvp.model.DefaultLoginModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class DefaultLoginPresenterImpl extends BasePresenterImpl<DefaultLoginContract.View, DefaultLoginContract.Model> implements DefaultLoginContract.Presenter {
    public DefaultLoginPresenterImpl(DefaultLoginContract.View baseView) {
        super(baseView);
    }

    @Override
    public DefaultLoginContract.Model createModel() {
        return new DefaultLoginModelImpl();
    }
}
