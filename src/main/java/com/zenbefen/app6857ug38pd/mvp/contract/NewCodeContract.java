/*
 * Two requests: logging in with a phone number and SMS code, which yields a UserBean on success or
 * a data-free fTokenSms call on failure, and setting a password, reported to the View as a
 * boolean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface NewCodeContract {
    interface View extends BaseContract.BaseView{
        void vTokenSms(UserBean userBean);
        void vSetPassword(boolean isTrue);
        void fTokenSms();
    }

    interface Presenter extends BaseContract.BasePresenter{
        /**
         * Unlike pSetPassword, this takes no Context; phoneNumber and code go to the Model in the
         * same order.
         */
        void pTokenSms(String phoneNumber, String code);
        /**
         * The mobile and both password entries go to the Model. Only the Presenter takes a Context.
         */
        void pSetPassword(Context context, String mobile, String password,String passwordRepeat);
    }

    interface Model extends BaseContract.BaseModel{
        void mTokenSms(Observer<ResponseBody> observer, String phoneNumber, String code);
        void mSetPassword(Observer<ResponseBody> observer, String mobile, String password,String passwordRepeat);
    }
}
