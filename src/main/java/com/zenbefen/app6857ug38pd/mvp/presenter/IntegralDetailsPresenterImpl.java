/*
 * Fetches one page of points-detail records and shows it in the view. pIntegralDetailGetPage turns
 * the page number into a model request. On success its observer gives the view the response's
 * data, and on error it shows the server message. The loading indicator shown at the start is
 * hidden in either case.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.IntegralDetailsBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralDetailsContract;
import com.zenbefen.app6857ug38pd.mvp.model.IntegralDetailsModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 积分明细页表示层
 */
public class IntegralDetailsPresenterImpl
        extends BasePresenterImpl<IntegralDetailsContract.View , IntegralDetailsContract.Model>
        implements IntegralDetailsContract.Presenter{

    public IntegralDetailsPresenterImpl (IntegralDetailsContract.View baseView){
        super(baseView);
    }

    @Override
    public IntegralDetailsContract.Model createModel() {
        return new IntegralDetailsModelImpl();
    }

    @Override
    public void pIntegralDetailGetPage(int page) {
        mView.showLoading(true, 0.0F, false, false, "");
        // The TypeToken subclass preserves BaseObjectModel<IntegralDetailsBean> as a full generic
        // type for the observer, since erasure would otherwise drop the type argument.
        mModel.mIntegralDetailGetPage(new CommonObserver<BaseObjectModel< IntegralDetailsBean >>(new TypeToken<BaseObjectModel< IntegralDetailsBean >>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel< IntegralDetailsBean > integralDetailsBeanBaseObjectModel) {
                mView.vIntegralDetailGetPage(integralDetailsBeanBaseObjectModel.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        },page);
    }
}
