/*
 * Model with two independent requests, a sign date lookup keyed by a date string and a user-info
 * fetch; each is built on the shared API service, wrapped by RxHelper's transformer and subscribed
 * with the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MineContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class MineModelImpl extends BaseModelImpl
    implements MineContract.Model {
  @Override
  public void mGetSignDate(Observer<ResponseBody> observer, String date) {
    // date is forwarded as a String in whatever format the caller built; nothing here parses
    // or checks it.
    NetManager.getInstance()
        .getBaseApiService()
        .getSignDate(date)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * Takes no arguments; the purchased-class model sends the same user-info request.
   */
  @Override
  public void mMemberUserInfo(Observer<ResponseBody> observer) {
    NetManager.getInstance()
        .getBaseApiService()
        .memberUserInfo()
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
