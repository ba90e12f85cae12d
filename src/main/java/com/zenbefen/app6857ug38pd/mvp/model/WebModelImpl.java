/*
 * Makes two requests on the base API service, checkBuyCourse by course type and getByIdCollect by
 * id. Both match the calls in SelfClassWebModelImpl and are routed through RxHelper's scheduler
 * transformer to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.WebContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class WebModelImpl extends BaseModelImpl implements WebContract.Model {

    @Override
    public void mCheckBuyImportant(Observer<ResponseBody> observer, int courseType) {
        // The second argument to checkBuyCourse is always null here, so only courseType reaches
        // the service as a value.
        NetManager.getInstance().getBaseApiService().checkBuyCourse(courseType, null)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mGetByIdCollect(Observer<ResponseBody> observer, String id) {
        // id is forwarded as given, with no null check.
        NetManager.getInstance().getBaseApiService().getByIdCollect(id)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
