/*
 * Model that looks up one integral goods item by id through the shared API service and passes the
 * raw body to the caller's observer.
 */
package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.mvp.contract.IntegralProductContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class IntegralProductModelImpl extends BaseModelImpl
        implements IntegralProductContract.Model {
    /**
     * goodsId is a String forwarded unchanged; any parsing of the result is left to the observer.
     */
    @Override
    public void mIntegralGoodsGetById(Observer<ResponseBody> observer, String goodsId) {
        NetManager.getInstance()
                .getBaseApiService()
                .integralGoodsGetById(goodsId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
