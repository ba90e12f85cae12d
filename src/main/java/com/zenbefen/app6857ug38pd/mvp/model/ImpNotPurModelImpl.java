/*
 * Three independent requests for one screen: the member's user info, a course price by courseType,
 * and an apply list. Each is built on NetManager's API service, gets RxHelper's scheduler
 * transform and subscribes the caller's observer at once, with no state kept between calls.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.ImpNotPurContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class ImpNotPurModelImpl extends BaseModelImpl implements ImpNotPurContract.Model {
    @Override
    public void mMemberUserInfo(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().memberUserInfo()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    @Override
    public void mGetCoursePrice(Observer<ResponseBody> observer, final int courseType) {
        // courseType is sent alone, unlike checkBuyCourse, which also takes a second argument.
        NetManager.getInstance().getBaseApiService().getCoursePrice(courseType)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    /**
     * This method takes no filter or page, so each call fetches the whole list as the server
     * returns it.
     */
    @Override
    public void mGetApplyList(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().getApplyList()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
