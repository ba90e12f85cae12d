/*
 * Loads one member's home-page data and hands it to the view. The presenter passes the member id
 * to the model along with a Gson-typed observer, then forwards the parsed payload on success, or
 * only a prompt message on error.
 */
package com.zenbefen.app6857ug38pd.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.zenbefen.app6857ug38pd.entity.MemberInfoBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseObjectModel;
import com.zenbefen.app6857ug38pd.mvp.contract.CommunityHomePageContract;
import com.zenbefen.app6857ug38pd.mvp.model.CommunityHomePageModelImpl;
import com.elnoto.lib_commom.mvp.BasePresenterImpl;

public class CommunityHomePagePresenter extends BasePresenterImpl<CommunityHomePageContract.View, CommunityHomePageContract.Model> implements CommunityHomePageContract.Presenter {

    public CommunityHomePagePresenter(CommunityHomePageContract.View view) {
        super(view);
    }

    @Override
    public CommunityHomePageContract.Model createModel() {
        return new CommunityHomePageModelImpl();
    }

    @Override
    public void pGetMemberHomeDate(String memberId) {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseObjectModel<MemberInfoBean>, which erasure would otherwise lose. memberId goes to
        // the model after the observer, and no loading indicator is shown or hidden for this
        // request.
        mModel.mGetMemberHomeDate(new CommonObserver<BaseObjectModel<MemberInfoBean>>(new TypeToken<BaseObjectModel<MemberInfoBean>>() {}.getType()) {
            @Override
            public void onResultSuccess(BaseObjectModel<MemberInfoBean> commonDataResult) {
                mView.vGetMemberHomeDate(commonDataResult.data);
            }

            @Override
            public void onResultError(int code, String mess) {
                mView.doPrompt(mess);
            }
        }, memberId);
    }

}
