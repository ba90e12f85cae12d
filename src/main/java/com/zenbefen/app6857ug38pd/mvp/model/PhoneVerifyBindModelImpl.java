/*
 * Model that requests an SMS captcha with the same call as the phone-confirm model, delivering the
 * raw body to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.PhoneVerifyBindContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class PhoneVerifyBindModelImpl extends BaseModelImpl
    implements PhoneVerifyBindContract.Model {
  /**
   * Takes phone and type in that order and forwards both unchanged; the phone format is not
   * checked here.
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
