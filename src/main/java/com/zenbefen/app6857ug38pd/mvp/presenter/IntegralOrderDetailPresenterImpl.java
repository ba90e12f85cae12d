/*
 * Loads the detail of a single points order by its id and passes it to the view.
 * pIntegralOrderOrderDetail shows the loading indicator and forwards the id to the model. Through
 * its observer, it hands the response's data to the view on success or prompts with the server
 * message on error. The indicator is hidden afterwards in both cases.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.IntegralOrderDetailBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderDetailContract;
import com.zenbefen.app6857ug38pd.mvp.model.IntegralOrderDetailModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 *积分订单详情表示层
 */
public class IntegralOrderDetailPresenterImpl extends BasePresenterImpl <IntegralOrderDetailContract.View,IntegralOrderDetailContract.Model>
        implements IntegralOrderDetailContract.Presenter{

    public IntegralOrderDetailPresenterImpl (IntegralOrderDetailContract.View baseView){
        super(baseView);
    }

    @Override
    public IntegralOrderDetailContract.Model createModel(){
        return new IntegralOrderDetailModelImpl();
    }

    @Override
    public void pIntegralOrderOrderDetail(String id){
        mView.showLoading(true, 0.0F, false, false, "");
        mModel.mIntegralOrderOrderDetail(new CommonObserver<BaseObjectModel<IntegralOrderDetailBean>>(new TypeToken<BaseObjectModel<IntegralOrderDetailBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<IntegralOrderDetailBean> integralOrderDetailBeanBaseObjectModel) {
                mView.vIntegralOrderOrderDetail(integralOrderDetailBeanBaseObjectModel.data);
                // The indicator is hidden only after the view has received the detail, so any work
                // the view does in that call runs while the indicator is still showing.
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();

            }
        },id);
    }
}
