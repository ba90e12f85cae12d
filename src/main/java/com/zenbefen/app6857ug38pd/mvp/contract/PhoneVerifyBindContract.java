/*
 * Same shape as PhoneConfirmContract: an SMS captcha request by phone number and int type, with
 * the phone number handed back to the View alongside a data String.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface PhoneVerifyBindContract {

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
