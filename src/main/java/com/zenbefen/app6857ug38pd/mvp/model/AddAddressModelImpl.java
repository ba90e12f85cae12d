/*
 * Requests area data from the shared API service, applies RxHelper's scheduler transform and
 * subscribes the caller's observer at once, so parsing the raw ResponseBody is left to that
 * observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.AddAddressContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class AddAddressModelImpl extends BaseModelImpl implements AddAddressContract.Model {
    @Override
    public void mGetArea(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().getArea()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
