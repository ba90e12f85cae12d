package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.LessonListContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class LessonListModelImpl extends BaseModelImpl
    implements LessonListContract.Model {
  @Override
  public void mGetCourseDetail(Observer<ResponseBody> observer, String gradeId) {
    // The grade id is forwarded unchanged as a String; the observer receives the raw body to
    // parse.
    NetManager.getInstance()
            .getBaseApiService()
            .getCourseDetail(gradeId)
            .compose(RxHelper.rxSchedulerHelper())
            .subscribe(observer);
  }
}
