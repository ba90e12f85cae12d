package com.zenbefen.app6857ug38pd.mvp.model;

import com.zenbefen.app6857ug38pd.helper.KeyWordsHelper;
import com.zenbefen.app6857ug38pd.mvp.contract.IntegralOrderListFContract;
import com.elnoto.lib_commom.mvp.BaseModelImpl;
import com.elnoto.lib_commom.net.NetManager;
import com.elnoto.lib_commom.net.RxHelper;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public class IntegralOrderListFModelImpl extends BaseModelImpl
        implements IntegralOrderListFContract.Model {
    @Override
    public void mIntegralOrderOrderList(Observer<ResponseBody> observer, int page, int status) {
        // Page size is fixed at PAGE_SIZE and comes first; page and status are both ints, so
        // swapping them would still compile.
        NetManager.getInstance()
                .getBaseApiService()
                .integralOrderOrderList(KeyWordsHelper.PAGE_SIZE, page,status)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(observer);
    }
}
