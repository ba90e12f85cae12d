/*
 * Submits a points order built from a key-value map and reports the outcome to the view.
 * pIntegralOrderCreateOrder passes the map unchanged to the model. Its observer expects a response
 * whose data is a plain String, which the view receives on success; on error the server message is
 * shown instead. The loading indicator shown first is hidden in both branches.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderConfirmContract;
import com.zenbefen.app6857ug38pd.mvp.model.IntegralOrderConfirmModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

import java.util.Map;

/**
 *订单确认页表示层
 */
public class IntegralOrderConfirmPresenterImpl
        extends BasePresenterImpl<IntegralOrderConfirmContract.View, IntegralOrderConfirmContract.Model>
        implements IntegralOrderConfirmContract.Presenter{

    public IntegralOrderConfirmPresenterImpl(IntegralOrderConfirmContract.View baseView){
        super(baseView);

    }

    @Override
    public IntegralOrderConfirmContract.Model createModel() {
        return new IntegralOrderConfirmModelImpl();
    }

    @Override
    public void pIntegralOrderCreateOrder(Map<String, Object> map) {
        mView.showLoading(true, 0.0F, false, false, "");
        mModel.mIntegralOrderCreateOrder(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<String> integralOrderConfirmBeanBaseObjectModel) {
                // The String payload goes to the view as it is; the presenter does not inspect or
                // parse it.
                mView.vIntegralOrderCreateOrder(integralOrderConfirmBeanBaseObjectModel.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();

            }
        },map);

    }
}
