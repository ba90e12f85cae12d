/*
 * Requests one page of the community work list for a given sort order and sends it to the view. On
 * error it shows the message and then calls the view's failure hook, fCommunityGetWorkList.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.CommunityListBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityRecommendContract;
import com.zenbefen.app6857ug38pd.mvp.model.CommunityRecommendModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CommunityRecommendPresenterImpl extends BasePresenterImpl<CommunityRecommendContract.View, CommunityRecommendContract.Model> implements CommunityRecommendContract.Presenter {

    public CommunityRecommendPresenterImpl(CommunityRecommendContract.View view) {
        super(view);
    }

    @Override
    public CommunityRecommendContract.Model createModel() {
        return new CommunityRecommendModelImpl();
    }

    @Override
    public void pCommunityGetWorkList(int page, int sort) {
        // The model takes the observer first, then page and sort in that order. Neither value
        // is checked here.
        mModel.mCommunityGetWorkList(new CommonObserver<BaseObjectModel<CommunityListBean>>(new TypeToken<BaseObjectModel<CommunityListBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<CommunityListBean> commonDataResult) {
                mView.vCommunityGetWorkList(commonDataResult.data);
            }

            @Override
            public void onResultError(int code, String mess) {
                mView.doPrompt(mess);
                // The failure hook runs after the prompt on every error, giving the view a
                // separate signal when a page request fails. This presenter shows and hides no
                // loading indicator.
                mView.fCommunityGetWorkList();
            }
        }, page, sort);
    }

}
