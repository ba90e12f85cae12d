/*
 * Fetches one page of integral orders for a given status and hands the decoded result to the view.
 * The presenter shows loading, then asks the model for the list. The anonymous CommonObserver
 * routes the reply: data goes to vIntegralOrderOrderList and an error text goes to doPrompt.
 * hideLoading runs in both branches, so the indicator is cleared whatever the outcome.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.IntegralOrdersBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderListFContract;
import com.zenbefen.app6857ug38pd.mvp.model.IntegralOrderListFModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class IntegralOrderListFPresenterImpl
        extends BasePresenterImpl<IntegralOrderListFContract.View, IntegralOrderListFContract.Model>
        implements IntegralOrderListFContract.Presenter {
    public IntegralOrderListFPresenterImpl(IntegralOrderListFContract.View view) {
        super(view);
    }

    @Override
    public IntegralOrderListFContract.Model createModel() {
        return new IntegralOrderListFModelImpl();
    }

    /**
     * 积分订单列表
     *
     * @param page   page
     * @param status status
     */
    @Override
    public void pIntegralOrderOrderList(int page, int status) {
        mView.showLoading(true, 0, false, false, "");
        mModel.mIntegralOrderOrderList(new CommonObserver<BaseObjectModel<IntegralOrdersBean>>(
                new TypeToken<BaseObjectModel<IntegralOrdersBean>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<IntegralOrdersBean> o) {
                mView.vIntegralOrderOrderList(o.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String error) {
                mView.doPrompt(error);
                mView.hideLoading();
            }
        }, page, status);
    }
}
