/*
 * Logs in with a username and password through the shared API service and subscribes the caller's
 * observer to the raw response.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.CodeLoginContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class CodeLoginModelImpl extends BaseModelImpl implements CodeLoginContract.Model {
    @Override
    public void mLogin(Observer<ResponseBody> observer,String username, String password) {
        // Two fixed string literals follow the credentials, and callers cannot change them.
        NetManager.getInstance().getBaseApiService().passwordLogin(username,password,"password","server")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
