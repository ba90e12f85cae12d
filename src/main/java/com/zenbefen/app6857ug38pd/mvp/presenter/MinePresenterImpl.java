/*
 * Fetches the signed-in user's profile and sign-in data through a MineModelImpl. pMemberUserInfo
 * stores the fetched profile through AppHelper and then passes it to the view. pGetSignDate
 * requests sign-in details for a date and shows a loading indicator while it runs. Errors from
 * either request are shown with doPrompt.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.SignInBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.MineContract;
import com.zenbefen.app6857ug38pd.mvp.model.MineModelImpl;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class MinePresenterImpl extends BasePresenterImpl<MineContract.View, MineContract.Model> implements
        MineContract.Presenter {

    public MinePresenterImpl(MineContract.View view) {
        super(view);
    }

    @Override
    public MineContract.Model createModel() {
        return new MineModelImpl();
    }

    @Override
    public void pMemberUserInfo() {
        mModel.mMemberUserInfo(new CommonObserver<BaseObjectModel<UserBean>>(new TypeToken<BaseObjectModel<UserBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<UserBean> model) {
                UserBean user = model.data;
                // The fetched profile replaces the stored one, so the access token is first copied
                // over from the current AppHelper user. This needs AppHelper.getUser() and
                // model.data to be non-null; otherwise a NullPointerException is thrown inside the
                // callback.
                user.setAccess_token(AppHelper.getUser().getAccess_token());
                AppHelper.putUser(user);
                // Storing the profile before notifying the view means anything the view reads from
                // AppHelper already holds the new profile.
                mView.vMemberUserInfo(user);
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
            }
        });
    }

    @Override
    public void pGetSignDate(String date) {
        mView.showLoading(true, 0.0f, false, false, "");
        mModel.mGetSignDate(new CommonObserver<BaseObjectModel<SignInBean>>(new TypeToken<BaseObjectModel<SignInBean>>() {
        }.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<SignInBean> model) {
                mView.vGetSignDate(model.data);
                mView.hideLoading();
            }

            @Override
            public void onResultError(int code, String msg) {
                mView.doPrompt(msg);
                mView.hideLoading();
            }
        }, date);
    }
}
