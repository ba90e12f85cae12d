/*
 * Backs a member home page list with two requests: loading a page of home page content and
 * deleting one of the member's works. The page load runs without a loading indicator and, on
 * error, calls the view's fGetHomePage failure hook. Deletion shows an indicator and reports
 * success through vMemberDeleteWork with no data. Both requests report server errors with
 * doPrompt.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.HomePageBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityHomePageListContract;
import com.zenbefen.app6857ug38pd.mvp.model.CommunityHomePageListModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CommunityHomePageListPresenterImpl extends BasePresenterImpl<CommunityHomePageListContract.View, CommunityHomePageListContract.Model> implements CommunityHomePageListContract.Presenter {
    public CommunityHomePageListPresenterImpl(CommunityHomePageListContract.View view) {
        super(view);
    }

    @Override
    public CommunityHomePageListContract.Model createModel() {
        return new CommunityHomePageListModelImpl();
    }

    /**
     * Loads a member's home page without a loading dialog. memberId may be null and is passed
     * on as is.
     */
    @Override
    public void pGetHomePage(int page, @Nullable String memberId, int category) {
        // No showLoading is called here, so neither callback calls hideLoading; page, memberId and
        // category follow the observer in that order.
        mModel.mGetHomePage(new CommonObserver<BaseObjectModel<HomePageBean>>(new TypeToken<BaseObjectModel<HomePageBean>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<HomePageBean> response) {
                mView.vGetHomePage(response.data);
            }

            @Override
            public void onResultError(int code, String message) {
                mView.doPrompt(message);
                // fGetHomePage takes no arguments, so the view learns only that the load failed,
                // after the message has been shown.
                mView.fGetHomePage();
            }
        }, page, memberId, category);
    }

    @Override
    public void pMemberDeleteWork(String jobId) {
        mView.showLoading(true, 0, false, false ,"");
        // The response is typed as BaseObjectModel<String>, but its data is never read; a
        // successful response alone triggers vMemberDeleteWork.
        mModel.mMemberDeleteWork(new CommonObserver<BaseObjectModel<String>>(new TypeToken<BaseObjectModel<String>>(){}.getType()) {
            @Override
            public void onSuccess(BaseObjectModel<String> response) {
                // vMemberDeleteWork runs before the indicator is hidden.
                mView.vMemberDeleteWork();
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String message) {
                mView.doPrompt(message);
                mView.hideLoading();
            }
        }, jobId);
    }
}
