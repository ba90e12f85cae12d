/*
 * Loads one integral product by id and shows it. The presenter raises the loading indicator and
 * asks the model for the product. The observer forwards o.data to vIntegralGoodsGetById on
 * success, or the error text to doPrompt on failure, and clears loading afterwards in both cases.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.ProductBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralProductContract;
import com.zenbefen.app6857ug38pd.mvp.model.IntegralProductModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class IntegralProductPresenterImpl
        extends BasePresenterImpl<IntegralProductContract.View, IntegralProductContract.Model>
        implements IntegralProductContract.Presenter {
    public IntegralProductPresenterImpl(IntegralProductContract.View view) {
        super(view);
    }

    @Override
    public IntegralProductContract.Model createModel() {
        return new IntegralProductModelImpl();
    }

    /**
     * 获取积分商品信息
     *
     * @param id id
     */
    @Override
    public void pIntegralGoodsGetById(String id) {
        mView.showLoading(true, 0, false, false, "");
        // The reply is decoded through the TypeToken as the general ProductBean entity, and the id
        // string goes to the model unchanged as its last argument.
        mModel.mIntegralGoodsGetById(new CommonObserver<BaseObjectModel<ProductBean>>(
                new TypeToken<BaseObjectModel<ProductBean>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<ProductBean> o) {
                mView.vIntegralGoodsGetById(o.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String error) {
                mView.doPrompt(error);
                mView.hideLoading();
            }
        }, id);
    }
}
