/*
 * Model exposing two independent requests: one sends a like for an id and type, and the other
 * fetches detail and work count for an id. Both go through the shared API service and RxHelper
 * transformer to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.LessonDetailContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class LessonDetailModelImpl extends BaseModelImpl
    implements LessonDetailContract.Model {
  /**
   * id is a boxed Long here, while the detail fetch takes a String id, so callers must hold or
   * convert both forms.
   */
  @Override
  public void mDetailGiveALike(Observer<ResponseBody> observer, Long id,
      int type) {
    NetManager.getInstance()
        .getBaseApiService()
        .detailGiveALike(id, type)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  @Override
  public void mGetDetailAndWorkNum(Observer<ResponseBody> observer, String id) {
    NetManager.getInstance()
        .getBaseApiService()
        .getDetailAndWorkNum(id)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
