/*
 * Model that adds an item to the collection by id and hands the raw response to the caller's
 * observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MusicListContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class MusicListModelImpl extends BaseModelImpl
    implements MusicListContract.Model {
  /**
   * Only an add request exists here; the String id is forwarded unchanged, and each call sends a
   * fresh request, including repeats.
   */
  @Override
  public void mAddCollect(Observer<ResponseBody> observer, String id) {
    NetManager.getInstance()
        .getBaseApiService()
        .addCollect(id)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
