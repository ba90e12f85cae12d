/*
 * Model, view and presenter roles for phone verification-code flows: sending a code, checking it,
 * binding a phone, exchanging a code for a user, and logging out. Each presenter method has a
 * model method with the same data minus the Observer. The model passes raw ResponseBody results
 * on, and the view receives them as strings, flags or a UserBean.
 */
package com.zenbefen.app6857ug38pd.mvp.contract;

import android.content.Context;

import com.elnoto.lib_commom.entity.UserBean;
import com.elnoto.lib_commom.mvp.BaseContract;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface VerificationCodeContract {
    interface Model extends BaseContract.BaseModel {

        void mRegisterCheckVerifyCode(Observer<ResponseBody> observer, final String phone, final String code);

        void mBindUsername(Observer<ResponseBody> observer,final String phone);

        void mSmsCaptcha(Observer<ResponseBody> observer,final String phone, final int type);

        void mTokenSms(Observer<ResponseBody> observer,final String phone, final String code);

        void mCheckVerifyCode(Observer<ResponseBody> observer,final String phone, final String code);

        void mUserLogout(Observer<ResponseBody> observer);
    }
    interface View extends BaseContract.BaseView {

        void fRegisterCheckVerifyCode(String msg);

        /**
         * This callback receives the phone, uid, dspUserId and an isBindPhone flag, whereas
         * fRegisterCheckVerifyCode receives only a message string.
         */
        void vRegisterCheckVerifyCode(final String phone, final String uid, final String dspUserId, final boolean isBindPhone);

        void fBindUsername();

        void vBindUsername();

        void vCheckVerifyCode(final String phone, final String code, final boolean is);

        void fCheckVerifyCode(String msg);

        void vSmsCaptcha(String phone,String data);

        void fTokenSms();

        void vTokenSms(UserBean data);

        void vUserLogout(String msg);

        /**
         * showCodeTime takes an int and has no matching model or presenter method in this
         * contract.
         */
        void showCodeTime(int time);
    }
    interface Presenter extends BaseContract.BasePresenter {

        void pRegisterCheckVerifyCode(final String phone, final String code, boolean isBind);

        void pBindUsername(final String phone);

        /**
         * Unlike its model counterpart, this method takes a Context along with the phone and type.
         */
        void pSmsCaptcha(Context context,final String phone, final int type);

        void pTokenSms(final String phone, final String code);

        void pCheckVerifyCode(final String phone, final String code);

        void pUserLogout();
    }
}
