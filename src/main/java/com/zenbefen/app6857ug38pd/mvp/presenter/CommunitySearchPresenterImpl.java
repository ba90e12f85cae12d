/*
 * Fetches the hot-search list for the community search screen, wrapped in a BaseListModel rather
 * than a single object, and shows a loading indicator while the request runs.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.CommunitySearchHotBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseListModel;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunitySearchContract;
import com.zenbefen.app6857ug38pd.mvp.model.CommunitySearchModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CommunitySearchPresenterImpl extends BasePresenterImpl<CommunitySearchContract.View,CommunitySearchContract.Model> implements CommunitySearchContract.Presenter {

        public CommunitySearchPresenterImpl(CommunitySearchContract.View view) {
            super(view);
        }

    @Override
    public CommunitySearchContract.Model createModel() {
        return new CommunitySearchModelImpl();
    }

    @Override
    public void pTopSearch() {
        mView.showLoading(true, 0, false, false, "");
        mModel.mTopSearch((new CommonObserver<BaseListModel<CommunitySearchHotBean>>(new TypeToken<BaseListModel<CommunitySearchHotBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseListModel<CommunitySearchHotBean> commonListResult) {
                // The list is delivered before the loading indicator is hidden, and the error path
                // shows the prompt first, so on both paths hideLoading is the last call made on
                // the view.
                mView.vTopSearch(commonListResult.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String mess) {
                mView.doPrompt(mess);
                mView.hideLoading();
            }
        }));
    }

}
