/*
 * Forwards three course-related requests to the base API service. Each method composes its call
 * with RxHelper's scheduler transformer and then subscribes the caller's observer, which receives
 * the raw ResponseBody.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.SelfClassWebContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class SelfClassWebModelImpl extends BaseModelImpl implements SelfClassWebContract.Model {
    @Override
    public void mGetCoursePrice(Observer<ResponseBody> observer, long id, int type) {
        // Passes id and type straight through; type is neither checked nor converted here.
        NetManager.getInstance().getBaseApiService().getCoursePrice(id, type)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mCheckBuyImportant(Observer<ResponseBody> observer, int courseType) {
        // The second argument of checkBuyCourse is always null in this model, so only courseType
        // varies; WebModelImpl makes the identical call.
        NetManager.getInstance().getBaseApiService().checkBuyCourse(courseType, null)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mGetByIdCollect(Observer<ResponseBody> observer, String id) {
        // id is a String here and is forwarded without a null or format check.
        NetManager.getInstance().getBaseApiService().getByIdCollect(id)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
