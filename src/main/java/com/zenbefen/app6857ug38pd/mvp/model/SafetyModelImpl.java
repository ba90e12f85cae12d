package com.zenbefen.app6857ug38pd.mvp.model;

import androidx.annotation.Nullable;

import com.zenbefen.app6857ug38pd.mvp.contract.SafetyContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class SafetyModelImpl extends BaseModelImpl implements SafetyContract.Model {
    @Override
    public void mBindThreeLogin(Observer<ResponseBody> observer, @Nullable String bindName, int loginType, String openId, String name) {
        // bindName may be null and is forwarded unchanged; loginType, openId and name also go
        // through as given, with no checks in this model.
        NetManager.getInstance().getBaseApiService().bindThreeLogin(bindName, loginType, openId, name)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
