/*
 * Model gathering six independent requests: class grades by course type, the apply list, all class
 * types, a course price, member user info and free learning for a grade. Each builds its call on
 * the shared API service, applies RxHelper's transformer and subscribes the caller's observer, so
 * results come back only through it. The model keeps no fields, so the requests may be made in any
 * order.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.PurchasedClassContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class PurchasedClassModelImpl extends BaseModelImpl
    implements PurchasedClassContract.Model {
  /**
   * courseType is forwarded unchanged, with no range check here.
   */
  @Override
  public void mGetClassGrade(Observer<ResponseBody> observer, int courseType) {
    NetManager.getInstance()
        .getBaseApiService()
        .getClassGrade(courseType)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * The same argument-free apply-list request as in the mine-lesson model.
   */
  @Override
  public void mGetApplyList(Observer<ResponseBody> observer) {
    NetManager.getInstance()
        .getBaseApiService()
        .getApplyList()
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * Takes no filter; the grade list filtered by course type is the separate method above.
   */
  @Override
  public void mClassAllType(Observer<ResponseBody> observer) {
    NetManager.getInstance()
        .getBaseApiService()
        .classAllType()
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  @Override
  public void mGetCoursePrice(Observer<ResponseBody> observer, long id,int type) {
    // id is a primitive long, so it can never be null here, unlike the boxed Long taken when
    // creating an order.
    NetManager.getInstance()
        .getBaseApiService()
        .getCoursePrice(id,type)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * The same user-info request as in the mine model.
   */
  @Override
  public void mMemberUserInfo(Observer<ResponseBody> observer) {
    NetManager.getInstance()
        .getBaseApiService()
        .memberUserInfo()
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  /**
   * gradeId is a primitive long here, while the lesson-list model passes a grade id as a String.
   */
  @Override
  public void mFreeLearning(Observer<ResponseBody> observer, long gradeId) {
    NetManager.getInstance()
        .getBaseApiService()
        .freeLearning(gradeId)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }
}
