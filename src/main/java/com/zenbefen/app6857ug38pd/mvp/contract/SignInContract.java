package com.zenbefen.app6857ug38pd.mvp.contract;

import com.zenbefen.app6857ug38pd.entity.SignInBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface SignInContract {
    /**
     * Each request has its own success and failure callback. Neither failure passes a reason, and
     * date is a String.
     */
    interface View extends BaseContract.BaseView{
        void vCreateSignIn();
        void fCreateSignIn();
        void vGetSignDate(SignInBean signInBean);
        void fGetSignDate();
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pCreateSignIn();
        void pGetSignDate(String date);
    }

    interface Model extends BaseContract.BaseModel{
        void mCreateSignIn(Observer<ResponseBody> observer);
        void mGetSignDate(Observer<ResponseBody> observer, String date);
    }
}
