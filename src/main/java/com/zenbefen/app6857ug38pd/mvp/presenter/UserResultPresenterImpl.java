/*
 * Presenter for a community search. It shows a loading state, asks the UserResultModelImpl to
 * search by page and keyword, then passes the decoded UserResultBean to the view or prompts with
 * the error, hiding the loading state in both cases.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.UserResultBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.UserResultContract;
import com.zenbefen.app6857ug38pd.mvp.model.UserResultModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class UserResultPresenterImpl extends BasePresenterImpl<UserResultContract.View, UserResultContract.Model> implements UserResultContract.Presenter {
    public UserResultPresenterImpl(UserResultContract.View view) {
        super(view);
    }

    @Override
    public UserResultContract.Model createModel() {
        return new UserResultModelImpl();
    }

    @Override
    public void pCommunitySearch(int page, String keyword) {
        // The loading arguments are fixed literals, and both observer callbacks below call
        // hideLoading to undo this.
        view.showLoading(true,0.0f,false,false,"");
        model.mCommunitySearch(new CommonObserver<BaseObjectModel<UserResultBean>>(new TypeToken<BaseObjectModel<UserResultBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<UserResultBean> responseBody) {
                view.vCommunitySearch(responseBody.data);
                view.hideLoading();
            }

            @Override
            public void onResultError(int errorCode, String message) {
                // The numeric error code is dropped, so only the message reaches the user.
                view.doPrompt(message);
                view.hideLoading();
            }
        }, page, keyword);
    }
}
