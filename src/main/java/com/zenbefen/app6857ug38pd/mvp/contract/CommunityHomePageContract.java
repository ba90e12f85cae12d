/*
 * Ties together the pieces for loading a member's home data. The uid given to pGetMemberHomeDate
 * is what the Model's request takes, and the View receives the answer as a single MemberInfoBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.MemberInfoBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface CommunityHomePageContract {
    interface View extends BaseContract.BaseView {
        void vGetMemberHomeDate(MemberInfoBean memberInfoBean);
    }

    interface Model extends BaseContract.BaseModel {
        void mGetMemberHomeDate(Observer<ResponseBody> observer, String uid);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void pGetMemberHomeDate(String uid);
    }
}
