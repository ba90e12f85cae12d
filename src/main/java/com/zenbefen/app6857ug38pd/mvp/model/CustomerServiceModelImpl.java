/*
 * Fetches the service message with no parameters. The request on NetManager's API service gets
 * RxHelper's scheduler transform and is subscribed at once, passing the raw ResponseBody to the
 * caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.CustomerServiceContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CustomerServiceModelImpl extends BaseModelImpl implements CustomerServiceContract.Model {
    @Override
    public void mGetServiceMsg(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().getServiceMsg()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
