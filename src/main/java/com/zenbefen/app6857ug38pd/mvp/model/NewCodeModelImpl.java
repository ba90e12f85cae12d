/*
 * Model with two independent requests, setting a password for a mobile number and requesting a
 * token from a phone and code, each sent on the shared API service and subscribed with the
 * caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.NewCodeContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class NewCodeModelImpl extends BaseModelImpl
    implements NewCodeContract.Model {
  @Override
  public void mSetPassword(Observer<ResponseBody> observer, String mobile, String password, String passwordRepeat) {
    // mobile, password and passwordRepeat are forwarded unchanged and in this order.
    NetManager.getInstance()
        .getBaseApiService()
        .setPassword(mobile,password,passwordRepeat)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  @Override
  public void mTokenSms(Observer<ResponseBody> observer, String phone, String code) {
    // The phone is prefixed before sending; for example, phone 12345 becomes SMS@12345.
    String formatPhone = "SMS@"+phone;
    // The last two arguments are fixed to social and server; only the formatted phone and the code
    // come from the caller.
    NetManager.getInstance()
        .getBaseApiService()
        .tokenSms(formatPhone,code,"social","server")
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
