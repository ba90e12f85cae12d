/*
 * Sends one request, messageNotice, with no parameters to the base API service, applies RxHelper's
 * scheduler transformer, and subscribes the caller's observer, which receives the raw
 * ResponseBody.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.SettingsContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class SettingsModelImpl extends BaseModelImpl implements SettingsContract.Model {
    @Override
    public void mMessageNotice(Observer<ResponseBody> observer) {
        NetManager.getInstance().getBaseApiService().messageNotice()
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
