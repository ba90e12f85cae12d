/*
 * Model, view and presenter roles for a paged search: the presenter takes a page and a key, the
 * model sends them and hands the raw response to an observer, and the view gets a UserResultBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.UserResultBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface UserResultContract {
    interface Model extends BaseContract.BaseModel {

        void mCommunitySearch(Observer<ResponseBody> observer,int page,final String key);

    }
    interface View extends BaseContract.BaseView {
        void vCommunitySearch(UserResultBean data);
    }
    interface Presenter extends BaseContract.BasePresenter {

        void pCommunitySearch(final int page,final String key);

    }
}
