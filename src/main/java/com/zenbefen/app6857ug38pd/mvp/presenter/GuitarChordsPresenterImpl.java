/*
 * Requests one page of SpectrumResultBean results through the model with a loader shown, passing
 * the parsed result to the view on success or prompting the server's message on failure. As in
 * ExchangeCodeListPresenterImpl, the view receives the result before the loader is hidden, and the
 * error path hides it after the prompt.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.GuitarChordsContract;
import com.zenbefen.app6857ug38pd.mvp.model.GuitarChordsModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class GuitarChordsPresenterImpl extends BasePresenterImpl<GuitarChordsContract.View, GuitarChordsContract.Model> implements GuitarChordsContract.Presenter {
    public GuitarChordsPresenterImpl(GuitarChordsContract.View baseView) {
        super(baseView);
    }

    @Override
    public GuitarChordsContract.Model createModel() {
        return new GuitarChordsModelImpl();
    }

    @Override
    public void pGuitarSpectrumGetList(int page) {
        mView.showLoading(true, 0, false, false, "");
        // The TypeToken preserves BaseObjectModel<SpectrumResultBean> as the parse target.
        mModel.mGuitarSpectrumGetList(new CommonObserver<BaseObjectModel<SpectrumResultBean>>(new TypeToken<BaseObjectModel<SpectrumResultBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<SpectrumResultBean> data) {
                // Only data.data, the SpectrumResultBean, reaches the view; the wrapper's other
                // fields are not passed on.
                mView.vGuitarSpectrumGetList(data.data);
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
