/*
 * Model that fetches one integral order by id and hands the raw response body to the caller's
 * observer after the shared RxHelper transformer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderDetailContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class IntegralOrderDetailModelImpl extends BaseModelImpl
    implements IntegralOrderDetailContract.Model {
  /**
   * orderId is forwarded unchanged, and a null id is not caught here.
   */
  @Override
  public void mIntegralOrderOrderDetail(Observer<ResponseBody> observer, String orderId) {
    NetManager.getInstance()
        .getBaseApiService()
        .integralOrderOrderDetail(orderId)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
