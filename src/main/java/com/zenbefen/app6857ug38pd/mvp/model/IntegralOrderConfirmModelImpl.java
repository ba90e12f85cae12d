/*
 * Model that creates an integral order by passing a caller-built parameter map to the API service
 * and delivering the raw response to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderConfirmContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public class IntegralOrderConfirmModelImpl extends BaseModelImpl
    implements IntegralOrderConfirmContract.Model {
  /**
   * The map is passed through as given: no key is added, checked or removed here, so the caller
   * must supply every field the order needs.
   */
  @Override
  public void mIntegralOrderCreateOrder(
      Observer<ResponseBody> observer, Map<String, Object> params) {
    NetManager.getInstance()
        .getBaseApiService()
        .integralOrderCreateOrder(params)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
