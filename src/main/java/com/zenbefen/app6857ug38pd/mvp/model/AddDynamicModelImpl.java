/*
 * Publishes a dynamic post by handing the caller's map to the API service unchanged. The request
 * gets RxHelper's scheduler transform and starts when the observer subscribes, which happens
 * inside this call.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.AddDynamicContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public class AddDynamicModelImpl extends BaseModelImpl implements AddDynamicContract.Model {
    @Override
    public void mPublishDynamic(Observer<ResponseBody> observer, Map<String, Object> mapData) {
        NetManager.getInstance().getBaseApiService().publishDynamic(mapData)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
