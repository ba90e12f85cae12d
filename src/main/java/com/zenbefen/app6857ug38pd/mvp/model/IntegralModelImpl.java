/*
 * Model with two independent requests, one for a page of integral goods and one for the integral
 * setting. Each builds its call on the shared API service, applies RxHelper's transformer and
 * subscribes the caller's observer, which receives the raw body.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class IntegralModelImpl extends BaseModelImpl
    implements IntegralContract.Model {
  @Override
  public void mIntegralGoodsGetPage(Observer<ResponseBody> observer, int page) {
    // Same fixed page size of PAGE_SIZE as the other point lists; only the page number varies.
    NetManager.getInstance()
        .getBaseApiService()
        .integralGoodsGetPage(KeyWordsHelper.PAGE_SIZE, page)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * Sends the request with no arguments; the two methods share no state, so they can be called in
   * either order.
   */
  @Override
  public void mSettingGetIntegral(Observer<ResponseBody> observer) {
    NetManager.getInstance()
        .getBaseApiService()
        .settingGetIntegral()
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
