/*
 * Model with two course order requests: one creates an order from a data id, type, pay way and two
 * optional codes, and the other pays an order by id and pay type. Each goes through the shared API
 * service and RxHelper transformer to the caller's observer, and the model keeps no state between
 * the two.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import androidx.annotation.Nullable;

import com.zenbefen.app6857ug38pd.mvp.contract.OrderConfirmContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class OrderConfirmModelImpl extends BaseModelImpl
    implements OrderConfirmContract.Model {

  /**
   * orderId and payType are forwarded unchanged; nothing here checks that the order exists or that
   * payType is a value the server accepts.
   */
  @Override
  public void mCourseOrderPay(Observer<ResponseBody> observer, String orderId, int payType) {
    NetManager.getInstance()
        .getBaseApiService()
        .courseorderPay(orderId,payType)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  @Override
  public void mCourseorderCreate(Observer<ResponseBody> observer, Long dataId, int typeId, int payWay,
      @Nullable String exchangeCode, @Nullable String applyModeId) {
    // exchangeCode and applyModeId may be null and are forwarded as null rather than replaced with
    // defaults.
    NetManager.getInstance()
        .getBaseApiService()
        .courseorderCreate(dataId,typeId,payWay,exchangeCode,applyModeId)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
