/*
 * Groups SMS-code and account requests on the base API service: sending a captcha, checking a code
 * in two variants, exchanging a number and code for a token, binding a username, and logging out.
 * Each method composes its call with RxHelper's scheduler transformer and subscribes the caller's
 * observer, so results arrive as raw ResponseBody.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.VerificationCodeContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class VerificationCodeModelImpl extends BaseModelImpl implements VerificationCodeContract.Model {
    @Override
    public void mSmsCaptcha(Observer<ResponseBody> observer, String phone, int type) {
        // type is a plain int and is not checked; VerificationLoginModelImpl sends the same
        // request.
        NetManager.getInstance().getBaseApiService().smsCaptcha(phone, type)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mRegisterCheckVerifyCode(Observer<ResponseBody> observer, String phone, String code) {
        NetManager.getInstance().getBaseApiService().registerCheckVerifyCode(phone, code)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mCheckVerifyCode(Observer<ResponseBody> observer, String phone, String code) {
        NetManager.getInstance().getBaseApiService().checkVerifyCode(phone, code)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mTokenSms(Observer<ResponseBody> observer, String number, String code) {
        // The number gets the literal prefix "SMS@", so "123" is sent as "SMS@123". The last two
        // arguments are the fixed strings "social" and "server", which callers cannot change.
        NetManager.getInstance().getBaseApiService().tokenSms("SMS@" + number, code, "social", "server")
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mBindUsername(Observer<ResponseBody> observer, String phone) {
        NetManager.getInstance().getBaseApiService().bindUsername(phone)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mUserLogout(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().userLogout()
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
