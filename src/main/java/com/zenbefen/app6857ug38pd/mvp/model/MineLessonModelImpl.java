package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.MineLessonContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class MineLessonModelImpl extends BaseModelImpl
    implements MineLessonContract.Model {

  @Override
  public void mMemberCourseList(Observer<ResponseBody> observer,int size,int page) {
    // Arguments go in as size then page; both are ints, so swapping them compiles but asks for
    // the wrong data.
    NetManager.getInstance()
        .getBaseApiService()
        .memberCourseList(size,page)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

  @Override
  public void mGetApplyList(Observer<ResponseBody> observer) {
    // Takes no arguments; PurchasedClassModelImpl makes the same call.
    NetManager.getInstance()
        .getBaseApiService()
        .getApplyList()
        .compose(RxHelper.rxSchedulerHelper())
        .subscribe(observer);
  }

}
