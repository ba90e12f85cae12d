/*
 * Model, view and presenter roles for requesting an SMS code: the presenter takes a Context, phone
 * and type, the model sends the phone and type with an observer, and the view receives the phone
 * and a data string.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface VerificationLoginContract {
    interface Model extends BaseContract.BaseModel {

        void mSmsCaptcha(Observer<ResponseBody> observer,final String phone, final int type);

    }
    interface View extends BaseContract.BaseView {

        void vSmsCaptcha(String phone, String data);
    }
    interface Presenter extends BaseContract.BasePresenter {

        void pSmsCaptcha(Context context,final String phone, final int type);

    }
}
