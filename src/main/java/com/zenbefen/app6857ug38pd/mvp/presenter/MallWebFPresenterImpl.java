/*
 * Binds the mall web view to a MallWebFModelImpl and adds no requests of its own, so its behaviour
 * comes from BasePresenterImpl and the model that createModel returns.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.zenbefen.app6857ug38pd.mvp.contract.MallWebFContract;
import com.zenbefen.app6857ug38pd.mvp.model.MallWebFModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class MallWebFPresenterImpl extends  BasePresenterImpl<MallWebFContract.View, MallWebFContract.Model> implements
        MallWebFContract.Presenter {

    public MallWebFPresenterImpl(MallWebFContract.View view) {
        super(view);
    }

    @Override
    public MallWebFContract.Model createModel() {
        return new MallWebFModelImpl();
    }
}
