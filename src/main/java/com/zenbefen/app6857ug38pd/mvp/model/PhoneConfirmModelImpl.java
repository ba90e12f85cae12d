/*
 * Model that requests an SMS captcha for a phone and type and passes the raw response to the
 * caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.PhoneConfirmContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class PhoneConfirmModelImpl extends BaseModelImpl
    implements PhoneConfirmContract.Model {
  /**
   * The phone is sent as given, without the prefix that the token request adds; type is an int
   * forwarded unchanged.
   */
  @Override
  public void mSmsCaptcha(Observer<ResponseBody> observer, String phone, int type) {
    NetManager.getInstance()
        .getBaseApiService()
        .smsCaptcha(phone,type)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
