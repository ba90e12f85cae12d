/*
 * Makes two requests through getOneApiService instead of the base service. mAccessToken sends the
 * caller's map as its parameters, and mUserInfo sends a token and an id. Both go through
 * RxHelper's scheduler transformer to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.WXEntryContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

public class WXEntryModelImpl extends BaseModelImpl implements WXEntryContract.Model {
    @Override
    public void mUserInfo(Observer<ResponseBody> observer, String token, String oppid) {
        NetManager.getInstance().getOneApiService().userinfo(token, oppid)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }

    @Override
    public void mAccessToken(Observer<ResponseBody> observer, Map<String, Object> splice) {
        // The map is passed on exactly as the caller built it; this model adds no keys and checks
        // none.
        NetManager.getInstance().getOneApiService().wxAccessToken(splice)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
