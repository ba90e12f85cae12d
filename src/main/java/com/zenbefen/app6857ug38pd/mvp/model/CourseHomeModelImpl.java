/*
 * Two requests for a course home screen: all class types, and a purchase check by courseType. Both
 * use NetManager's shared API service, apply RxHelper's scheduler transform and subscribe the
 * caller's observer inside the call.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.CourseHomeContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CourseHomeModelImpl extends BaseModelImpl implements CourseHomeContract.Model {
    /**
     * This method takes no parameters, so every call requests the same full type list.
     */
    @Override
    public void mClassAllType(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().classAllType()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }

    @Override
    public void mCheckBuyImportant(Observer<ResponseBody> observer, int courseType) {
        // courseType goes first and the second argument is always null, matching the call in
        // CommunityModelImpl.
        NetManager.getInstance().getBaseApiService().checkBuyCourse(courseType,null)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
