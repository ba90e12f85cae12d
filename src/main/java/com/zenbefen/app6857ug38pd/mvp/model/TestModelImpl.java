/*
 * Requests data through getTwoApiService rather than the base API service that most models here
 * use, and passes day and changeCount on unchanged.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.TestContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class TestModelImpl extends BaseModelImpl implements TestContract.Model {

    @Override
    public void mGetData(Observer<ResponseBody> observer, int day, int changeCount) {
        // Both ints go through as given, with no range check here, so zero or negative values
        // reach the service.
        NetManager.getInstance().getTwoApiService().getData(day, changeCount)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mRequestDefault(Observer<ResponseBody> observer) {

    }

    @Override
    public void mGetUsers(Observer<ResponseBody> observer, int lastIdQueried, int perPage) {

    }
}
