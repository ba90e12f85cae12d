/*
 * Model for a course order list that can also delete orders; both requests go through the shared
 * API service and RxHelper transformer, and results reach only the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MineOrdersFContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class MineOrdersFModelImpl extends BaseModelImpl
    implements MineOrdersFContract.Model {
  /**
   * orderId is forwarded unchanged; deleting does not reload the list, so a caller that wants
   * fresh data must request it again.
   */
  @Override
  public void mCourseOrderDelete(Observer<ResponseBody> observer,String orderId) {
    NetManager.getInstance()
        .getBaseApiService()
        .courseOrderDelete(orderId)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * Unlike the integral lists, page size is a caller argument here, sent after status and page
   * number; all three are ints, so a wrong order still compiles.
   */
  @Override
  public void mCourseOrderList(Observer<ResponseBody> observer,int status,int pageNum,int pageSize) {
    NetManager.getInstance()
        .getBaseApiService()
        .courseOrderList(status,pageNum,pageSize)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
