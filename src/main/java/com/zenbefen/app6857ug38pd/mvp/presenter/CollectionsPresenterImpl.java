/*
 * Loads one page of the user's collected items. The page number goes to the model, and the parsed
 * SpectrumResultBean goes to the view. A loading indicator is shown for the length of the request,
 * and errors are reported as a prompt.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.SpectrumResultBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.CollectionsContract;
import com.zenbefen.app6857ug38pd.mvp.model.CollectionsModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CollectionsPresenterImpl extends BasePresenterImpl<CollectionsContract.View, CollectionsContract.Model> implements CollectionsContract.Presenter{

    public CollectionsPresenterImpl(CollectionsContract.View view) {
        super(view);
    }

    @Override
    public CollectionsContract.Model createModel() {
        return new CollectionsModelImpl();
    }

    @Override
    public void pGetCollect(int page) {
        // The page is not checked here; any int, including zero or a negative value, reaches the
        // model as given.
        mView.showLoading(true, 0, false, false ,"");
        mModel.mGetCollect(new CommonObserver<BaseObjectModel<SpectrumResultBean>>(new TypeToken<BaseObjectModel<SpectrumResultBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<SpectrumResultBean> response) {
                // The view gets the result before the indicator is hidden.
                mView.vGetCollect(response.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String message) {
                mView.doPrompt(message);
                mView.hideLoading();
            }
        }, page);
    }
}
