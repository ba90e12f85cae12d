/*
 * Drives the community screen's network calls. Each presenter method asks the model for one
 * request and wraps the result in a CommonObserver: its success branch unwraps the data field for
 * the view, and its error branch shows the server message. The two lookups that take a music id or
 * course type show a loading indicator first and hide it on both outcomes; the page and user-info
 * loads do not. The user-info call also writes the refreshed user into AppHelper's stored user.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.CommunityBannerBean;
import com.zenbefen.app6857ug38pd.entity.CommunityTopBean;
import com.zenbefen.app6857ug38pd.entity.MusicDetailBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.helper.AppHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityContract;
import com.zenbefen.app6857ug38pd.mvp.model.CommunityModelImpl;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CommunityPresenterImpl extends BasePresenterImpl<CommunityContract.View, CommunityContract.Model> implements CommunityContract.Presenter {

    public CommunityPresenterImpl(CommunityContract.View view) {
        super(view);
    }

    @Override
    public CommunityContract.Model createModel() {
        return new CommunityModelImpl();
    }

    @Override
    public void pCommunityGetPage() {
        mModel.mCommunityGetPage(new CommonObserver<BaseObjectModel<CommunityTopBean>>(new TypeToken<BaseObjectModel<CommunityTopBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<CommunityTopBean> commonDataResult) {
                mView.vCommunityGetPage(commonDataResult.data);
            }

            @Override
            public void onResultError(int code, String mess) {
                // After the prompt, fCommunityGetPage gives the view its own failure callback,
                // separate from the success path, so it can react when no page data arrives.
                mView.doPrompt(mess);
                mView.fCommunityGetPage();
            }
        });
    }

    @Override
    public void pMemberUserInfo() {
        mModel.mMemberUserInfo(new CommonObserver<BaseObjectModel<UserBean>>(new TypeToken<BaseObjectModel<UserBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<UserBean> commonDataResult) {
                UserBean user = commonDataResult.data;
                // keep the current session token on the refreshed user
                user.setAccess_token(AppHelper.getUser().getAccess_token());
                AppHelper.putUser(user);
                mView.vMemberUserInfo(user);
            }

            @Override
            public void onResultError(int code, String mess) {
                mView.doPrompt(mess);
            }
        });
    }

    @Override
    public void pGetByIdCollect(Context context, String musicId) {
        // The loading indicator shown here is hidden on both the success and the error path. The
        // observer captures musicId and hands it back, so the view knows which item the result
        // belongs to.
        mView.showLoading(true, 0, false, false, "");
        mModel.mGetByIdCollect(new CommonObserver<BaseObjectModel<MusicDetailBean>>(new TypeToken<BaseObjectModel<MusicDetailBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<MusicDetailBean> commonDataResult) {
                mView.hideLoading();
                mView.vGetByIdCollect(commonDataResult.data, musicId);
            }

            @Override
            public void onResultError(int code, String mess) {
                mView.doPrompt(mess);
                mView.hideLoading();
            }
        }, musicId);
    }

    @Override
    public void pCheckBuyImportant(Context context, CommunityBannerBean bannerBean, int courseType) {
        // Only courseType is sent to the model; bannerBean reaches the callback solely through the
        // anonymous observer's capture.
        mView.showLoading(true, 0, false, false, "");
        // courseType and bannerBean are passed back to the view unchanged, and the server's Integer
        // is passed through as is.
        mModel.mCheckBuyImportant((new CommonObserver<BaseObjectModel<Integer>>(new TypeToken<BaseObjectModel<Integer>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<Integer> commonDataResult) {
                mView.hideLoading();
                mView.vCheckBuyImportant(courseType, bannerBean, commonDataResult.data);
            }

            @Override
            public void onResultError(int code, String mess) {
                mView.doPrompt(mess);
                mView.hideLoading();
            }
        }), courseType);
    }

}
