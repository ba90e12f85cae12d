/*
 * Binds the InputD contract's view to a new InputDModelImpl. Beyond the base-class constructor and
 * the model factory, it adds no requests or callbacks of its own.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.zenbefen.app6857ug38pd.mvp.contract.InputDContract;
import com.zenbefen.app6857ug38pd.mvp.model.InputDModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class InputDPresenterImpl extends BasePresenterImpl<InputDContract.View, InputDContract.Model>
        implements InputDContract.Presenter {
    public InputDPresenterImpl(InputDContract.View baseView) {
        super(baseView);
    }

    @Override
    public InputDContract.Model createModel() {
        return new InputDModelImpl();
    }
}
