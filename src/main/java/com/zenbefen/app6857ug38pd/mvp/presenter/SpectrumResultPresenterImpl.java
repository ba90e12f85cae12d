/*
 * Performs a paged community search. The presenter shows a loading state and passes the page
 * number and keyword to the model. When the request ends, it hands the parsed result to the view
 * or shows the error message, and hides the loading state in either case.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.SpectrumResultContract;
import com.zenbefen.app6857ug38pd.mvp.model.SpectrumResultModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 功能：搜索结果
 */
public class SpectrumResultPresenterImpl extends BasePresenterImpl<SpectrumResultContract.View,SpectrumResultContract.Model> implements SpectrumResultContract.Presenter {
    public SpectrumResultPresenterImpl(SpectrumResultContract.View view) {
        super(view);
    }

    @Override
    public SpectrumResultContract.Model createModel() {
        return new SpectrumResultModelImpl();
    }

    @Override
    public void pCommunitySearch(int page, String keyword) {
        //显示加载框
        baseView.showLoading(true,0, false, false, "");
        model.mCommunitySearch(new CommonObserver<BaseObjectModel<SpectrumResultBean>>(new TypeToken<BaseObjectModel<SpectrumResultBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<SpectrumResultBean> body) {
                // On success the results are delivered before the loading state is hidden, the
                // reverse of the order used for errors, so the view gets the data while the
                // indicator is still showing.
                baseView.vCommunitySearch(body.data);
                baseView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                baseView.doPrompt(msg);
                baseView.hideLoading();
            }
        },page,keyword);
    }
}
