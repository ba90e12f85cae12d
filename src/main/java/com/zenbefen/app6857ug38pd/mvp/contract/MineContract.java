/*
 * Two independent requests, each with its own View callback: member info is answered with a
 * UserBean from the shared lib_commom entity package, and sign dates are answered with a
 * SignInBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.SignInBean;
import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

/**
 * User info and sign-in dates. date is a String here, so callers decide its format.
 */
public interface MineContract {
    interface View extends BaseContract.BaseView{
        void vMemberUserInfo(UserBean userBean);
        void vGetSignDate(SignInBean signInBean);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pMemberUserInfo();
        /**
         * Same signature as pGetSignDate in SignInContract, which also yields a SignInBean.
         */
        void pGetSignDate(String date);
    }

    interface Model extends BaseContract.BaseModel{
        void mMemberUserInfo(Observer<ResponseBody> observer);
        void mGetSignDate(Observer<ResponseBody> observer, String date);
    }
}
