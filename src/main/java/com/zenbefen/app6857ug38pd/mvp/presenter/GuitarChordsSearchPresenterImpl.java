/*
 * Loads a page of guitar chord search results for a name and passes them to the view.
 * pGuitarSpectrumGetList shows the loading indicator and asks the model for the list with an
 * observer. The observer then either hands the response's data to the view or shows the server
 * message, and both outcomes end by hiding the indicator.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.GuitarChordsSearchContract;
import com.zenbefen.app6857ug38pd.mvp.model.GuitarChordsSearchModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

/**
 * 【和弦搜索页表示层】
 * 负责——向模型层发起请求、接收模型层返回数据、调用视图层显示。
 */
public class GuitarChordsSearchPresenterImpl
        extends BasePresenterImpl<GuitarChordsSearchContract.View, GuitarChordsSearchContract.Model>
        implements GuitarChordsSearchContract.Presenter {

    public GuitarChordsSearchPresenterImpl(GuitarChordsSearchContract.View baseView) {
        super(baseView);
    }

    @Override
    public GuitarChordsSearchContract.Model createModel() {
        return new GuitarChordsSearchModelImpl();
    }

    @Override
    public void pGuitarSpectrumGetList(int page, String name) {
        mView.showLoading(true, 0.0F, false, false, "");
        // The anonymous TypeToken subclass keeps the full type BaseObjectModel<SpectrumResultBean>
        // at runtime, which a class literal cannot express because of erasure.
        mModel.mGuitarSpectrumGetList(new CommonObserver<BaseObjectModel<SpectrumResultBean>>(new TypeToken<BaseObjectModel<SpectrumResultBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<SpectrumResultBean> spectrumResultBean) {
                mView.vGuitarSpectrumGetList(spectrumResultBean.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, page, name);
    }
}
