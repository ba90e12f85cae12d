/*
 * Drives two independent requests for the integral screen: one page of integral goods, and the
 * integral introduction settings. Each method follows the same sequence: show loading, then call
 * the model with an observer. On reply it passes o.data to the matching view method, or the error
 * text to doPrompt, with hideLoading last in both branches. The two calls share no state here, so
 * they can be issued in any order.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.IntegralIntroductionBean;
import com.zenbefen.app6857ug38pd.entity.IntegralProductBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralContract;
import com.zenbefen.app6857ug38pd.mvp.model.IntegralModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class IntegralPresenterImpl extends BasePresenterImpl<IntegralContract.View, IntegralContract.Model>
        implements IntegralContract.Presenter {
    public IntegralPresenterImpl(IntegralContract.View view) {
        super(view);
    }

    @Override
    public IntegralContract.Model createModel() {
        return new IntegralModelImpl();
    }

    /**
     * 获取积分分页列表
     *
     * @param pageNo pageNo
     */
    @Override
    public void pIntegralGoodsGetPage(int pageNo) {
        mView.showLoading(true, 0, false, false, "");
        // The TypeToken subclass captures the full generic type
        // BaseObjectModel<IntegralProductBean>, which CommonObserver's erased type parameter
        // cannot supply at runtime.
        mModel.mIntegralGoodsGetPage(new CommonObserver<BaseObjectModel<IntegralProductBean>>(
                new TypeToken<BaseObjectModel<IntegralProductBean>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<IntegralProductBean> o) {
                mView.vIntegralGoodsGetPage(o.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String error) {
                mView.doPrompt(error);
                mView.hideLoading();
            }
        }, pageNo);
    }

    /**
     * 获取积分
     */
    @Override
    public void pSettingGetIntegral() {
        mView.showLoading(true, 0, false, false, "");
        // This request takes no argument, so the observer is the model call's only parameter.
        mModel.mSettingGetIntegral(new CommonObserver<BaseObjectModel<IntegralIntroductionBean>>(
                new TypeToken<BaseObjectModel<IntegralIntroductionBean>>() {
                }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<IntegralIntroductionBean> o) {
                mView.vSettingGetIntegral(o.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String error) {
                mView.doPrompt(error);
                mView.hideLoading();
            }
        });
    }
}
