/*
 * Model that fetches one page of the user's works filtered by a create type, passing the raw body
 * to the observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MineWorksContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class MineWorksModelImpl extends BaseModelImpl
    implements MineWorksContract.Model {
  /**
   * No page size is sent; createType comes before pageNum and both are ints, so swapping them
   * still compiles.
   */
  @Override
  public void mGetMyWorkInfo(Observer<ResponseBody> observer, int createType,int pageNum) {
    NetManager.getInstance()
        .getBaseApiService()
        .getMyWorkInfo(createType,pageNum)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
