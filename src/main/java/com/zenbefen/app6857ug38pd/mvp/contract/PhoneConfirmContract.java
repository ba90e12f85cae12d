/*
 * Requests an SMS captcha for a phone number and an int type; the Presenter also takes a Context,
 * and the View gets the phone number back together with a data String.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface PhoneConfirmContract {

    interface View extends BaseContract.BaseView{
        void vSmsCaptcha(String phoneNumber,String data);
    }

    interface Presenter extends BaseContract.BasePresenter{
        void pSmsCaptcha(Context context, String phoneNumber, int type);
    }

    interface Model extends BaseContract.BaseModel{
        void mSmsCaptcha(Observer<ResponseBody> observer, String phoneNumber, int type);
    }
}
