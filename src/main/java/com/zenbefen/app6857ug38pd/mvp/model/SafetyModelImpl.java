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
    public void mBindThreeLogin(Observer<ResponseBody> observer, @Nullable String openId, int type, String avatar, String nickname) {
        // openId may be null and is forwarded unchanged; type, avatar and nickname also go
        // through as given, with no checks in this model.
        NetManager.getInstance().getBaseApiService().bindThreeLogin(openId, type, avatar, nickname)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(observer);
    }
}
