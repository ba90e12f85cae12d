/*
 * Three requests: a no-argument default call with an empty View callback, and two paged calls
 * taking page and pageSize that hand the View a plain String rather than a bean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface TestContract {
    interface View extends BaseContract.BaseView{
        void vRequestDefault();
        void vGetUsers(String user);
        void vGetData(String data);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pRequestDefault();
        void pGetUsers(int page,int pageSize);
        void pGetData(int page,int pageSize);
    }

    interface Model extends BaseContract.BaseModel{
        void mRequestDefault(Observer<ResponseBody> observer);
        /**
         * The Model takes page then pageSize, in the same order as the Presenter.
         */
        void mGetUsers(Observer<ResponseBody> observer, int page, int pageSize);
        void mGetData(Observer<ResponseBody> observer, int page, int pageSize);
    }
}
