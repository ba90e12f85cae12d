/*
 * Loads one page of exchange codes and redeems a chosen code, both through the model with a loader
 * shown while the request runs. Results go to the view before the loader is hidden, the reverse of
 * CourseHomePresenterImpl; on error the message is prompted first and the loader is then hidden.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.ExchangeCodeDetailBean;
import com.zenbefen.app6857ug38pd.entity.ExchangeCodeListBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.ExchangeCodeListContract;
import com.zenbefen.app6857ug38pd.mvp.model.ExchangeCodeListModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class ExchangeCodeListPresenterImpl extends BasePresenterImpl<ExchangeCodeListContract.View, ExchangeCodeListContract.Model> implements ExchangeCodeListContract.Presenter {
    public ExchangeCodeListPresenterImpl(ExchangeCodeListContract.View baseView) {
        super(baseView);
    }

    @Override
    public ExchangeCodeListContract.Model createModel() {
        return new ExchangeCodeListModelImpl();
    }

    @Override
    public void pGetCodeList(int page) {
        mView.showLoading(true, 0, false, false, "");
        mModel.mGetCodeList(new CommonObserver<BaseObjectModel<ExchangeCodeListBean>>(new TypeToken<BaseObjectModel<ExchangeCodeListBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<ExchangeCodeListBean> data) {
                // The parsed ExchangeCodeListBean is delivered first and the loader hidden
                // afterwards, so the view updates its list while the loader is still showing.
                mView.vGetCodeList(data.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, page);
    }

    @Override
    public void pCodeBuy(String codeId, String exchangeCode) {
        mView.showLoading(true, 0, false, false, "");
        mModel.mCodeBuy(new CommonObserver<BaseObjectModel<ExchangeCodeDetailBean>>(new TypeToken<BaseObjectModel<ExchangeCodeDetailBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<ExchangeCodeDetailBean> data) {
                // The view receives the detail together with the exchangeCode string it started
                // from, as the response alone does not supply it here.
                mView.vCodeBuy(data.data, exchangeCode);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                // Failure shows the server message and hides the loader; exchangeCode is not
                // passed to the view on this path.
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, codeId);
    }
}
