/*
 * Wraps two sign-in requests on the base API service: mCreateSignIn sends no arguments, and
 * mGetSignDate sends a date string. Both apply RxHelper's scheduler transformer and hand the raw
 * ResponseBody to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.SignInContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class SignInModelImpl extends BaseModelImpl implements SignInContract.Model {
    @Override
    public void mCreateSignIn(Observer<ResponseBody> observer) {
        // No arguments are sent, so this model adds nothing that identifies the user.
        NetManager.getInstance().getBaseApiService().createSignIn()
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mGetSignDate(Observer<ResponseBody> observer, String date) {
        // date is forwarded as given; a null date is not caught here.
        NetManager.getInstance().getBaseApiService().getSignDate(date)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
