/*
 * Model with two requests, a purchase check keyed only by course type and an argument-free
 * read-flag fetch; each is sent on the shared API service, passed through RxHelper's transformer
 * and subscribed with the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MainContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class MainModelImpl extends BaseModelImpl
    implements MainContract.Model {
  @Override
  public void mCheckBuyImportant(Observer<ResponseBody> observer, int courseType) {
    // The second argument of checkBuyCourse is always null from this model; only the course type
    // varies.
    NetManager.getInstance()
        .getBaseApiService()
        .checkBuyCourse(courseType,null)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * Takes no input beyond the observer and shares no state with the purchase check, so the two can
   * run in any order.
   */
  @Override
  public void mGetReadFlag(Observer<ResponseBody> observer) {
    NetManager.getInstance()
        .getBaseApiService()
        .getReadFlag()
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
