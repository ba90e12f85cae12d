/*
 * Sends one SMS captcha request for a phone and type on the base API service, the same call as
 * VerificationCodeModelImpl.mSmsCaptcha, and subscribes the caller's observer after RxHelper's
 * scheduler transformer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.VerificationLoginContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class VerificationLoginModelImpl extends BaseModelImpl implements VerificationLoginContract.Model {
    @Override
    public void mSmsCaptcha(Observer<ResponseBody> observer, String phone, int type) {
        NetManager.getInstance().getBaseApiService().smsCaptcha(phone, type)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
